/*
 * Forwards four captured values to one of four calls, chosen by the tag stored last in the primary
 * constructor. Each branch casts p1 to a w0.l composer, ignores p2 and returns Unit.
 */
package b0

import i3.x_2
import k0.i1_2
import kotlin.jvm.internal.Lambda

/** Composable lambda with four captured values whose body is selected by [first]. */
@Suppress("UNCHECKED_CAST")
class SwitchLambdaTwo(
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val changed: Int,
    @JvmField val first: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(source: x_2, action: Function0<Unit>, style: Style, holder: i1_2, changed: Int) :
        this(source, action, style, holder, changed, 1)

    /**
     * Tag 3 stores function in third and target in fourth; the else branch swaps them back when it
     * calls h3.j_2.a.
     */
    constructor(
        content: Function3<Any?, Any?, Any?, Unit>,
        target: i1.p_2,
        function: Function1<Any?, Unit>,
        function1: Function1<Any?, Unit>,
        changed: Int,
    ) : this(content, function, target, function1, changed, 3)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (first) {
        0 -> {
            val composer = p1 as w0.l
            android.support.v4.media.session.a_2.a(
                second as n_2,
                third as Function0<Unit>,
                fourth as i1.p_2,
                fifth as i1_2,
                composer,
                w0.d_2.W(changed or 1)
            )
            Unit
        }

        1 -> {
            val composer = p1 as w0.l
            Components.c(second as x_2, third as Function0<Unit>, fourth as Style, fifth as i1_2, composer, w0.d_2.W(changed or 1))
            Unit
        }

        2 -> {
            // The low bit is set on the result of W rather than on changed before the call.
            val composer = p1 as w0.l
            (second as e1.c_2).c(
                third,
                fourth,
                fifth,
                composer,
                w0.d_2.W(changed) or 1
            )
            Unit
        }

        else -> {
            // Tag 3 and every tag not matched above run this branch.
            val composer = p1 as w0.l
            h3.j_2.a(
                second as Function3<Any?, Any?, Any?, Unit>,
                fourth as i1.p_2,
                third as Function1<Any?, Unit>,
                fifth as Function1<Any?, Unit>,
                composer,
                w0.d_2.W(changed or 1)
            )
            Unit
        }
    }
}
