// Stand-in for the Compose runtime's composable lambdas and composable-group helper, as this code calls them.
package e1

@Suppress("UNCHECKED_CAST")
class c_2(val key: Int, var block: Any, val tracked: Boolean) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    private inline fun run(composer: Any?, call: (w0.o_2) -> Any?): Any? {
        val c = composer as w0.o_2
        c.Q(key)
        return call(c).also { c.p(false) }
    }

    override fun invoke(p1: Any?, p2: Any?) = run(p1) { (block as Function2<Any?, Any?, Any?>)(it, p2) }
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = run(p2) { (block as Function3<Any?, Any?, Any?, Any?>)(p1, it, p3) }
    fun c(a: Any?, b: Any?, d: Any?, composer: w0.l, changed: Int) {
        run(composer) { (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(a, b, d, it, changed) }
    }
    fun d(a: Any?, b: Any?, composer: w0.l, changed: Int) {
        run(composer) { (block as Function4<Any?, Any?, Any?, Any?, Any?>)(a, b, it, changed) }
    }
}

object d_2 {
    fun c(key: Int, block: Any, composer: w0.l): c_2 {
        val c = composer as w0.o_2
        val v = c.G()
        if (v is c_2) return v.also { it.block = block }
        return c_2(key, block, true).also { c.a0(it) }
    }
}

// Composer protocol shared by the composable stand-ins: skip, or open a group, record the values, run the body.
internal inline fun group(composer: w0.l, changed: Int, key: Int, vararg values: Any?, body: (w0.o_2) -> Unit = {}) {
    val c = composer as w0.o_2
    if ((changed and 3) == 2 && c.x()) c.K() else {
        c.Q(key)
        for (v in values) c.h(v)
        body(c)
        c.p(false)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun Any?.runIn(c: w0.o_2) {
    (this as Function2<Any?, Any?, Any?>?)?.invoke(c, 0)
}
