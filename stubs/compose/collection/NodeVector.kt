// Stand-in for Compose's MutableVector, as this code calls it.
package compose.collection

class NodeVector<T>(var content: Array<T?>) {
    var size = 0

    fun add(item: T) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = item
    }

    fun removeLast(): T? {
        if (size == 0) return null
        val item = content[--size]
        content[size] = null
        return item
    }
}
