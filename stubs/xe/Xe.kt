// Stand-in for the kotlinx.serialization decoder and encoder, as this code calls them.
package xe

// Reads the given values in order.
open class c_2(vararg values: Any?) {
    private val input = ArrayDeque(values.asList())

    open fun decodeValue(): Any? = input.removeFirst()

    open fun decodeString() = decodeValue() as String
}

// Collects what is written, in order.
open class d_2 {
    val written = ArrayList<Any?>()

    open fun encodeValue(value: Any?) {
        written += value
    }

    open fun encodeString(value: String) = encodeValue(value)
}
