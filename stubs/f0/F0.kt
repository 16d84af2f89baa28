// Stand-in for the Compose lazy-layout item provider and a state-reading function, as this code calls them.
package f0

// Items by key: c() count, d(index) key, d.c(key) index or -1.
open class m(keys: List<Any?>) {
    @JvmField val d = KeyIndex(keys)

    fun c(): Int = d.keys.size
    fun d(index: Int): Any? = d.keys[index]
}

class KeyIndex(@JvmField val keys: List<Any?>) {
    fun c(key: Any): Int = keys.indexOf(key)
}

// Reads the state's value.
class o_2(private val state: w0.w0_2, kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
