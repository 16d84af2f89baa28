// Stand-in for Kotlin runtime helpers (gesture loop, packed rects).
package zd

@Suppress("UNCHECKED_CAST")
object a_2 {
    // One gesture: runs the block with the pointer scope as its receiver.
    suspend fun o(scope: b2.x_2, block: Any) {
        (block as suspend (Any?) -> Any?)(scope)
    }

    private fun f(packed: Long, high: Boolean) = Float.fromBits((if (high) packed ushr 32 else packed).toInt())

    // Rect from a packed offset and a packed size (two floats each).
    fun h(offset: Long, size: Long): Any? {
        val x = f(offset, true)
        val y = f(offset, false)
        return o1.d_2(x, y, x + f(size, true), y + f(size, false))
    }
}
