// Stand-in for the Compose UI layout-node tree and coordinators, as this code calls them.
package node

import graphics.CoordinatorEntryBuilder
import ui.NodeLink
import vector.NodeVector
import vector.VectorList

open class DelegatingNode(kinds: Int, var delegate: NodeLink? = null) : NodeLink(kinds)

open class GraphicsLayerBlock(node: LayoutNode, val placeChildren: (PlaceHolderState) -> Unit) {
    val holder = PlaceHolderState(node)
    fun coordinator() = this
    fun placement() = Runnable { placeChildren(holder) }
}

class PlaceHolderState(val node: LayoutNode) {
    var nextIndex = 0

    fun place(child: LayoutNode) {
        child.layoutState.mainPass.placeIndex = nextIndex++
        child.layoutState.mainPass.placed = true
    }
}

open class LayoutNode(vararg links: NodeLink) {
    var parent: LayoutNode? = null
    val children = NodeVector(arrayOfNulls<LayoutNode>(4))
    val locals = HashMap<Any, Any?>()
    val layoutState = LayoutState()
    val nodeChain = NodeChain(links.firstOrNull())
    var orderValid = true
    var relayouts = 0

    init {
        links.forEachIndexed { i, link -> link.child = links.getOrNull(i + 1) }
        own(links.firstOrNull())
    }

    // Every link, and each DelegatingNode's delegate chain, belongs to this layout node.
    private fun own(first: NodeLink?) {
        var n = first
        while (n != null) { n.owner = this; if (n is DelegatingNode) own(n.delegate); n = n.child }
    }

    fun add(child: LayoutNode) {
        child.parent = this
        children.add(child)
    }

    fun index() = layoutState.mainPass.placeIndex
    fun childVector() = children
    fun childrenList(): Any? = VectorList(children)
    fun invalidateOrder() { orderValid = false }
    /**
     * Here requestRelayout only counts its calls, unlike Compose's LayoutNode, where the same
     * request asks the node's owner to schedule a new layout pass for it.
     */
    fun requestRelayout() { relayouts++ }

    inner class LayoutState {
        val mainPass = MainPass()
        var secondaryPass: MainPass? = null
        var pending = false
        var updates = 0
    }

    inner class MainPass {
        var invalidated = false
        var previousIndex = Int.MAX_VALUE
        var placeIndex = Int.MAX_VALUE
        var placed = false
        var usage = 0
        val alignment = Alignment()

        fun markUnplaced() {
            placed = false
            for (i in 0 until children.size) (children.content[i] as LayoutNode).layoutState.mainPass.markUnplaced()
        }
    }

    class Alignment {
        var used = false
        var previouslyUsed = false
    }

    class NodeChain(var head: NodeLink?)

    companion object {
        @JvmStatic
        fun scheduleUpdate(node: LayoutNode, force: Boolean, mask: Int) {
            if (force || !node.layoutState.pending) {
                node.layoutState.pending = true
                node.layoutState.updates++
            }
        }
    }
}

object LayoutNodeUtils {
    @JvmStatic
    fun addChildren(stack: NodeVector<NodeLink>, link: NodeLink) {
        val kids = link.owner?.children ?: return
        for (i in kids.size - 1 downTo 0) (kids.content[i] as LayoutNode).nodeChain.head?.let(stack::add)
    }

    @JvmStatic
    fun pop(stack: NodeVector<NodeLink>?): NodeLink? =
        if (stack == null || !stack.isNotEmpty()) null else stack.removeAt(stack.size - 1)

    @JvmStatic
    fun readLocal(link: NodeLink, key: Any): Any? {
        var n = link.owner
        while (n != null) {
            if (key in n.locals) return n.locals[key]
            n = n.parent
        }
        return null
    }

    @JvmStatic
    fun invalidate(remeasurement: Any) {
        val n = remeasurement as LayoutNode
        n.layoutState.mainPass.invalidated = true
        LayoutNode.scheduleUpdate(n, true, 0)
    }

    @JvmStatic
    fun visit(from: NodeLink, block: (NodeLink) -> Boolean) {
        val stack = NodeVector(arrayOfNulls<NodeLink>(16))
        val next = { n: NodeLink -> n.child?.let(stack::add) ?: addChildren(stack, n) }
        next(from)
        while (stack.isNotEmpty()) {
            val n = stack.removeAt(stack.size - 1)
            if (block(n)) next(n)
        }
    }
}

open class MeasureScopeHolder(val state: Any, private val owner: MeasureOwner) {
    fun owner() = owner
}

fun interface MeasureOwner {
    fun update(state: Any)
}

open class NodeCoordinator(val wrapped: NodeCoordinator? = null) {
    var refreshes = 0
    fun refresh() { refreshes++ }

    companion object {
        @JvmField val sharedBuilder = CoordinatorEntryBuilder()
    }
}

open class UpdateNode(val reads: Set<Any?>, val provides: Set<Any?> = emptySet()) : NodeLink(0x20) {
    var updates = 0
    open fun onChanged() { updates++ }
}
