/*
 * Dispatches on the tag in first to one of twelve forwarding calls. Each branch casts p1 to a w0.l
 * composer, casts the three captured values to the callee's parameter types and returns Unit; p2
 * is never read. The tag is the last primary constructor parameter. The secondary constructors
 * cover only tags 0, 1 and 7, so any other tag needs the primary one.
 */
package b0

import f2.a1_2
import f2.d1_2
import g0.s0
import i3.q_2
import i3.x_2
import k0.i1_2
import k0.v1_2
import kd.z_2
import kotlin.jvm.internal.Lambda
import p0.e4_2

/** Composable lambda whose body is selected by [first]; [changed] carries the caller's change flags. */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val changed: Int,
    @JvmField val first: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Tag 0, with owner, action and holder kept in order.
     */
    constructor(owner: n_2, action: Function0<Unit>, holder: i1_2, changed: Int) :
        this(owner, action, holder, changed, 0)

    constructor(source: x_2, action: Function0<Unit>, holder: i1_2, changed: Int) :
        this(source, action, holder, changed, 1)

    /**
     * The source goes into second and the action into third, which is the order branch 7 reads
     * them back in.
     */
    constructor(action: Function0<Unit>, source: q_2, content: e1.c_2, changed: Int) :
        this(source, action, content, changed, 7)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (first) {
        0 -> {
            val composer = p1 as w0.l
            // Branch 0 inserts the fixed i1.m.a between the action and the holder.
            android.support.v4.media.session.a_2.a(
                second as n_2,
                third as Function0<Unit>,
                i1.m.a,
                fourth as i1_2,
                composer,
                w0.d_2.W(changed or 1)
            )
            Unit
        }

        1 -> {
            val composer = p1 as w0.l
            Components.d(
                second as x_2,
                third as Function0<Unit>,
                fourth as i1_2,
                composer,
                w0.d_2.W(changed or 1)
            )
            Unit
        }

        2 -> {
            // Here W receives changed as is and the low bit is set on its result; the other
            // branches set the bit before calling W.
            val composer = p1 as w0.l
            (second as e1.c_2).d(
                third,
                fourth,
                composer,
                w0.d_2.W(changed) or 1
            )
            Unit
        }

        3 -> {
            val composer = p1 as w0.l
            (second as f1.h_2).e(
                third,
                fourth as e1.c_2,
                composer,
                w0.d_2.W(changed or 1)
            )
            Unit
        }

        4 -> {
            val composer = p1 as w0.l
            a1_2.b(
                second as d1_2,
                third as i1.p_2,
                fourth as Function2<Any?, Any?, Any?>,
                composer,
                w0.d_2.W(changed or 1)
            )
            Unit
        }

        5 -> {
            val composer = p1 as w0.l
            (second as s0).e(
                third,
                fourth as e1.c_2,
                composer,
                w0.d_2.W(changed or 1)
            )
            Unit
        }

        6 -> {
            val composer = p1 as w0.l
            h3.j_2.b(
                second as Function3<Any?, Any?, Any?, Unit>,
                third as i1.p_2,
                fourth as Function1<Any?, Unit>,
                composer,
                w0.d_2.W(changed or 1)
            )
            Unit
        }

        7 -> {
            val composer = p1 as w0.l
            com.bumptech.glide.c_2.c(
                third as Function0<Unit>,
                second as q_2,
                fourth as e1.c_2,
                composer,
                w0.d_2.W(changed or 1)
            )
            Unit
        }

        8 -> {
            val composer = p1 as w0.l
            z1.c_2.i(
                second as h5.l,
                third as f1.c_2,
                fourth as e1.c_2,
                composer,
                w0.d_2.W(changed or 1)
            )
            Unit
        }

        9 -> {
            val composer = p1 as w0.l
            val holder = second as v1_2
            val inputs = third as Array<Any?>
            // copyOf gives the callee a fresh array, so the captured inputs array itself is not
            // passed on.
            holder.b(
                inputs.copyOf(),
                fourth as Function1<Any?, Unit>,
                composer,
                w0.d_2.W(changed or 1)
            )
            Unit
        }

        10 -> {
            val composer = p1 as w0.l
            z_2.d(
                second as o0.k_2,
                third as i1.d_2,
                fourth as e1.c_2,
                composer,
                w0.d_2.W(changed or 1)
            )
            Unit
        }

        else -> {
            // Tag 11 and any other tag not matched above run this branch.
            val composer = p1 as w0.l
            z1.c_2.k(
                second as e4_2,
                third as i1.p_2,
                fourth as Function3<Any?, Any?, Any?, Unit>,
                composer,
                w0.d_2.W(changed or 1)
            )
            Unit
        }
    }
}
