package app.coroutine

import kotlin.jvm.internal.Lambda

/** Composable content that renders [holder]'s content under [style]; [kind] is its group key. */
class StyledHolderContent(@JvmField val kind: Int, @JvmField val holder: k0.i1_2, @JvmField val style: b0.Style) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as w0.o_2
        if (((p2 as Number).toInt() and 3) == 2 && c.x()) {
            c.K()
        } else {
            c.Q(kind)
            c.h(style)
            holder.a?.invoke(c, 0)
            c.p(false)
        }
        return Unit
    }
}
