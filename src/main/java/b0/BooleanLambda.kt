/*
 * Two-argument lambda that casts its first argument to a w0.l composer and forwards its six
 * captured values and that composer to a_2.b. It ignores the second argument and returns Unit.
 */
package b0

import k0.i1_2
import kotlin.jvm.internal.Lambda

class BooleanLambda(
    @JvmField val first: n_2,
    @JvmField val second: Function0<Unit>,
    @JvmField val third: i1_2,
    @JvmField val fourth: i1.p_2,
    @JvmField val sixth: Boolean,
    @JvmField val seventh: e1.c_2,
    @JvmField val changed: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as w0.l
        // changed is passed through w0.d_2.W with its lowest bit set first.
        android.support.v4.media.session.a_2.b(
            first,
            second,
            third,
            fourth,
            sixth,
            seventh,
            composer,
            w0.d_2.W(changed or 1)
        )
        return Unit
    }
}
