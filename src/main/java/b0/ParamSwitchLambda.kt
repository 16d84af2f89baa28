/*
 * Two-argument lambda whose private primary constructor is reached only through two secondary
 * constructors, which fix tag 0 for Components.b and tag 1 for o0_2.b. Invoking it casts p1 to the
 * composer, forwards the captured values and passes changed through W with its low bit set.
 */
package b0

import kotlin.jvm.internal.Lambda
import p0.d1_2
import p0.o0_2
import p2.a_2

@Suppress("UNCHECKED_CAST")
class ParamSwitchLambda private constructor(
    @JvmField val first: Int,
    @JvmField val second: Any?,
    @JvmField val third: Boolean,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val changed: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(text: String, flag: Boolean, style: Style, action: Function0<Unit>, changed: Int) :
        this(0, text, flag, style, action, changed)

    /**
     * The value goes into second and the flag into third, and branch 1 reads them back in that
     * order.
     */
    constructor(flag: Boolean, value: a_2, target: i1.p_2, style: d1_2, changed: Int) :
        this(1, value, flag, target, style, changed)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (first) {
        0 -> {
            val composer = p1 as w0.l
            Components.b(second as String, third, fourth as Style, fifth as Function0<Unit>, composer, w0.d_2.W(changed or 1))
            Unit
        }

        else -> {
            val composer = p1 as w0.l
            o0_2.b(third, second as a_2, fourth as i1.p_2, fifth as d1_2, composer, w0.d_2.W(changed or 1))
            Unit
        }
    }
}
