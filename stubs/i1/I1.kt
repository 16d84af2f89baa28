// Stand-in for the Compose UI modifier and modifier-node types, as this code calls them.
package i1

object a_2 {
    fun c(modifier: p_2, composer: w0.l): Any = modifier
}

class Bias(val x: Float, val y: Float?)

object b_2 {
    val u: Any = Bias(-1f, null)
    val a: Any = Bias(-1f, -1f)
}

interface d_2

object m : p_2 {
    val a: p_2 = this
}

open class o_2(@JvmField var c: Int = 0) {
    @JvmField var d = c
    @JvmField var e: o_2? = null
    @JvmField var f: o_2? = null
    @JvmField var u = false
    @JvmField var invalid = false
    @JvmField var layoutNode: h2.e0_2? = null
}

interface p_2

open class Then(@JvmField val outer: p_2, @JvmField val element: Any?) : p_2
