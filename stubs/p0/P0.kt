// Stand-in for Compose material components and their state types, as this code calls them.
package p0

import e1.group
import e1.runIn

open class b4_2(val a: Any?)

open class d1_2

object d3_2 {
    val a: Any? = 1.0f
}

open class e4_2

object f0_2 {
    fun a(first: e1.c_2, modifier: i1.p_2, second: e1.c_2, composer: w0.l, changed: Int) =
        group(composer, changed, 0xf0, modifier) { first(it, 0); second(it, 0) }
}

object f_2 {
    fun a(first: Function2<*, *, *>?, second: Function2<*, *, *>?, composer: w0.l, changed: Int) =
        group(composer, changed, 0xf2) { first.runIn(it); second.runIn(it) }
}

open class g2_2

object i2_2 {
    val c = 8.0f
}

class k0_2(val a: e0.v0_2, val b: Function3<*, *, *, *>, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as w0.o_2
        @Suppress("UNCHECKED_CAST")
        if (((p2 as Number).toInt() and 3) == 2 && c.x()) c.K() else (b as Function3<Any?, Any?, Any?, Any?>)(a, c, 0)
        return Unit
    }
}

object k5 {
    fun a(value: Any, content: e1.c_2, composer: w0.l, changed: Int) = group(composer, changed, 0x55, value) { content(it, 0) }
}

open class l5_2(val i: Any)

open class n_2(val a: SliderValues)

object o0_2 {
    fun b(checked: Boolean, value: p2.a_2, modifier: i1.p_2, style: d1_2, composer: w0.l, changed: Int) =
        group(composer, changed, 0x0b, checked, value, modifier, style)
}

open class p_2

open class q_2(val m: SliderThumb, private val delta: SliderDelta) {
    var pressed: Any? = null
    var dragged: Any? = null
    fun d() = delta
    fun h(value: Any?) {
        pressed = value
    }
    fun g(value: Any?) {
        dragged = value
    }
}

object y0_2 {
    val a = w0.CompositionLocal { null }
}

object z3 {
    val a = w0.CompositionLocal { null }
}

class FloatCell(var value: Float = 0f) {
    fun i(v: Float) {
        value = v
    }
}

class SliderValues(val i: FloatCell = FloatCell(), val j: FloatCell = FloatCell())

class SliderThumb(val a: SliderValues)

fun interface SliderDelta {
    fun d(delta: Any?): Float
}
