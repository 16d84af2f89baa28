// Stand-in for the Compose UI packed Size, as this code calls it.
package geometry

class PackedSize(val packed: Long) {
    constructor(width: Float, height: Float) :
        this((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL))

    companion object {
        @JvmStatic
        fun isEmpty(packed: Long) =
            Float.fromBits((packed shr 32).toInt()) <= 0f || Float.fromBits(packed.toInt()) <= 0f
    }
}
