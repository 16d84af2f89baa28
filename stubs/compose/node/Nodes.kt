// Stand-in for the Compose UI layout node tree and its depth-sorted sets, as this code calls them.
package compose.node

import compose.collection.NodeVector
import compose.modifier.NodeLink
import java.util.TreeSet

open class DelegatingNode(kindSet: Int, var delegate: NodeLink? = null) : NodeLink(kindSet)

class DepthComparator(private val direction: Int) : Comparator<LayoutNode> {
    override fun compare(a: LayoutNode, b: LayoutNode): Int {
        val diff = a.depth.compareTo(b.depth) * direction
        return if (diff != 0) diff else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}

class DepthMapFactory private constructor() : () -> MutableMap<LayoutNode, Int> {
    override fun invoke(): MutableMap<LayoutNode, Int> = HashMap()

    companion object {
        @JvmField val INSTANCE = DepthMapFactory()
    }
}

class DepthTreeSet(comparator: DepthComparator) : TreeSet<LayoutNode>(comparator)

class LayoutDelegate {
    var layoutState = 5
    var layoutPending = false
    var measurePending = false
}

class NodeChain {
    var head: NodeLink = NodeLink(0)
}

open class LayoutNode(var depth: Int = 0) {
    var attached = true
    var placed = true
    var isDeactivated = false
    var needsOnPositionedDispatch = false
    val layoutDelegate = LayoutDelegate()
    val nodes = NodeChain()
    private val children = NodeVector(arrayOfNulls<LayoutNode>(4))

    fun isAttached() = attached
    fun isPlaced() = placed
    fun childrenVector() = children

    /**
     * Unlike Compose's LayoutNode.insertAt, this records no parent and never rejects a child that
     * already has one, and it sets depth on insert rather than on attach.
     */
    fun insertChild(child: LayoutNode) {
        child.depth = depth + 1
        children.add(child)
    }
}

object LayoutNodeUtils {
    fun requireCoordinator(node: NodeLink, kind: Int): Any {
        require(node.kindSet and kind != 0) { "Node lacks kind $kind" }
        return checkNotNull(node.coordinator) { "Node is not attached" }
    }

    fun pop(stack: NodeVector<NodeLink>?): NodeLink? = stack?.removeLast()
}

open class PositionAwareNode(private val onPositioned: (Any) -> Unit) : NodeLink(0x100) {
    fun onGloballyPositioned(coordinates: Any) = onPositioned(coordinates)
}
