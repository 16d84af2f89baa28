// Stand-in for the Compose UI modifier-local change tracker, as this code calls it.
package tracking

import node.LayoutNode
import node.LayoutNodeUtils
import node.UpdateNode
import ui.NodeLink
import vector.NodeVector

open class ChangeKey(val name: String)

open class ChangeSet {
    val nodeKeys = NodeVector(arrayOfNulls<ChangeKey>(4))
    val nodes = NodeVector(arrayOfNulls<UpdateNode>(4))
    val layoutKeys = NodeVector(arrayOfNulls<ChangeKey>(4))
    val layoutNodes = NodeVector(arrayOfNulls<LayoutNode>(4))
    var invalidated = false

    companion object {
        @JvmStatic
        fun collect(from: NodeLink, key: ChangeKey, out: HashSet<UpdateNode>) = LayoutNodeUtils.visit(from) {
            if (it is UpdateNode && key in it.reads) out.add(it)
            !(it is UpdateNode && key in it.provides)
        }
    }
}
