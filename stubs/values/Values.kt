// Stand-in for the Compose runtime's state holders, as this code calls them.
package values

import node.LayoutNodeUtils
import ui.NodeLink

open class ValueBox(var value: Any? = null)

open class ValueNode(val key: Any) : NodeLink() {
    fun currentValue(): Any? = LayoutNodeUtils.readLocal(this, key)
}
