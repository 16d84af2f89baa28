// Stand-in for Compose's Modifier.Node chain link, as this code calls it.
package compose.modifier

open class NodeLink(val kindSet: Int, var coordinator: Any? = null) {
    var child: NodeLink? = null
    val aggregateKindSet: Int get() = kindSet or (child?.aggregateKindSet ?: 0)
}
