// Stand-in for the Compose geometry value types (offset, rect), as this code calls them.
package o1

// Offset packed into a Long: x in the high 32 bits, y in the low 32 bits (float bits).
data class c_2(@JvmField val a: Long) {
    companion object {
        fun b(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        fun e(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}

data class d_2(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun d(other: d_2): d_2? = d_2(
        maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom)
    )
}

open class f_2(@JvmField val a: Any)
