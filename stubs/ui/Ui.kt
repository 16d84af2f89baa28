// Stand-in for the Compose UI modifier-node chain and text types, as this code calls them.
package ui

import node.LayoutNode

open class FontFamily(val name: String)

open class NodeLink(val kinds: Int = 0) {
    var attached = false
    var child: NodeLink? = null
    var owner: LayoutNode? = null
    val childKinds: Int get() = kinds or (child?.childKinds ?: 0)
}

open class TextStyle(val fontSize: Float = 14f)
