// Stand-in for the Compose UI subcomposition layout state and text measurer, as this code calls them.
package layout

import node.LayoutNode

open class LayoutStateOwner(private val holder: LayoutStateHolder) {
    fun state() = holder
}

class LayoutStateHolder(val root: LayoutNode) {
    var knownChildCount = 0
    val slots = LinkedHashMap<Any, Any>()
}

open class SlotState {
    var dirty = false
}

open class TextMeasurer
