// Stand-in for the Compose text-field internals, as this code calls them.
package k0

import e1.group
import kotlin.math.ceil

class c1_2(val a: q2.c_2)

open class e1_2

object h1_2 {
    fun b(fontSize: Any, density: Any, lineHeight: Any): Long {
        val px = (fontSize as Number).toFloat() * (density as Number).toFloat()
        return (ceil(px).toLong() shl 32) or ceil(px * (lineHeight as Number).toFloat()).toLong()
    }
}

open class i1_2(val a: Function2<Any?, Any?, Any?>? = null)

enum class j0_2 { Cursor, SelectionStart, SelectionEnd }

class m1_2(val a: kotlinx.coroutines.CoroutineScope, val b: w0.w0_2, val c: d0.k_2, val d: kotlin.coroutines.Continuation<*>?) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        b.value = p2
        return Unit
    }
}

object r0 {
    fun e(modifier: i1.p_2, manager: o0.d0_2, content: e1.c_2, composer: w0.l, changed: Int) =
        group(composer, changed, 0x40, modifier, manager) { content(it, 0) }

    fun i(state: w0_2) {
        state.session = null
    }
}

class s1_2(val a: TextLayout)

class TextLayout(val a_3: LayoutInput, val charWidth: Float, val lineHeight: Float) {
    /**
     * Boxes assume fixed-width characters on a single line: offset 3 with charWidth 10 and
     * lineHeight 20 gives (30, 0, 40, 20), with no glyph measuring.
     */
    fun b(offset: Int) = o1.d_2(offset * charWidth, 0f, (offset + 1) * charWidth, lineHeight)
}

class LayoutInput(val a: LayoutText)

class LayoutText(val a: String)

class v1_2(val a: Any) {
    val d = ArrayList<Any?>()
    var c: q2.f_2? = null
    fun b(keys: Array<Any?>, block: Function1<*, *>, composer: w0.l, changed: Int) = group(composer, changed, 0x41) { c ->
        var changedKeys = c.O
        for (k in keys) changedKeys = c.h(k) or changedKeys
        if (changedKeys && block !in d) d.add(block)
    }
}

class w0_2(val a: TextMetrics, val u: Function1<Any?, Unit>, var session: Any? = null)

class TextMetrics(val b: Any, val g: Any, val h: Any)
