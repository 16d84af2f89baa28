package app.coroutine

import kotlin.jvm.internal.Lambda

/** Composable content that renders [holder]'s content under [style]; [kind] is its group key. */
class StyledHolderContent(@JvmField val kind: Int, @JvmField val holder: k0.i1_2, @JvmField val style: b0.Style) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, changed: Any?): Any? {
        val composer = p1 as w0.o_2
        if (((changed as Number).toInt() and 3) == 2 && composer.x()) {
            composer.K()
        } else {
            composer.Q(kind)
            composer.h(style)
            holder.a?.invoke(composer, 0)
            composer.p(false)
        }
        return Unit
    }
}
