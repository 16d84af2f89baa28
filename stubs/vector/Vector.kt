// Stand-in for the Compose runtime's mutable vector, as this code calls it.
package vector

@Suppress("UNCHECKED_CAST")
class NodeVector<T>(content: Array<T?>) {
    var content: Array<Any?> = content as Array<Any?>
    var size = 0

    fun add(item: T) {
        if (size == content.size) content = content.copyOf(maxOf(4, size * 2))
        content[size++] = item
    }

    fun isNotEmpty() = size > 0

    fun removeAt(index: Int): T {
        val item = content[index] as T
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return item
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

class VectorList<T>(val vector: NodeVector<T>)
