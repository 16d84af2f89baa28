// Stand-in for the Compose color value type, as this code calls it.
package p1

class w_2(@JvmField val a: Any) {
    companion object {
        fun d(value: Any): Any = w_2(value)
    }
}
