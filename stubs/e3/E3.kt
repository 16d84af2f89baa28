// Stand-in for Compose unit types (Constraints, IntOffset, IntSize), as this code calls them.
package e3

class a_2(@JvmField val a: Long)

object h_2 {
    fun d(a: Long, b: Long): Long =
        (((a shr 32) + (b shr 32)) shl 32) or ((a.toInt() + b.toInt()).toLong() and 0xFFFFFFFFL)
}

class j_2(@JvmField val a: Long) {
    companion object {
        fun a(x: Long, y: Long) = x == y
    }
}
