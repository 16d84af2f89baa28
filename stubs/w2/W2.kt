// Stand-in for Compose text-input types (text field value, IME options, offset mapping), as this code calls them.
package w2

open class a0_2(@JvmField val b: Long, @JvmField val c: Any? = null)

interface b0_2

class m(@JvmField val a: Any)

open class n_2(@JvmField val e: Any)

interface u_2 {
    fun originalToTransformed(offset: Int): Int
}
