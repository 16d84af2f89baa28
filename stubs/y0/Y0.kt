// Stand-in for the Compose runtime's mutable vector, as this code calls it.
package y0

class d_2<T>(@JvmField var content: Array<T?>) {
    @JvmField var size = 0

    fun b(item: T) {
        if (size == content.size) content = content.copyOf(size * 2 + 1)
        content[size++] = item
    }
}
