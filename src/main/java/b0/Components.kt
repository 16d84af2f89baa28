/*
 * Composable entry points. Each function passes its arguments to group under its own fixed key, so
 * every call that is not skipped opens one group. That group records the arguments in parameter
 * order and then runs any content with changed 0.
 */
package b0

open class Style

open class StyledContent(val content: Function2<Any?, Any?, Any?>? = null) {
    fun a(style: Style, composer: w0.l, changed: Int) = group(composer, changed, 0xb00, style) { content?.invoke(it, 0) }
}

open class n_2

object Components {
    fun a(style: Style, content: e1.c_2, composer: w0.l, changed: Int) = group(composer, changed, 0xb0a, style) { content(it, 0) }

    fun b(text: String, flag: Boolean, style: Style, action: Function0<*>, composer: w0.l, changed: Int) =
        group(composer, changed, 0xb0b, text, flag, style, action)

    fun c(source: i3.x_2, action: Function0<*>, style: Style, holder: k0.i1_2, composer: w0.l, changed: Int) =
        group(composer, changed, 0xb0c, source, action, style, holder) { holder.a?.invoke(it, 0) }

    fun d(source: i3.x_2, action: Function0<*>, holder: k0.i1_2, composer: w0.l, changed: Int) =
        group(composer, changed, 0xb0d, source, action, holder) { holder.a?.invoke(it, 0) }
}

// Skips when the composer allows it, else opens a group keyed by `key`, records the values and runs the body.
private inline fun group(composer: w0.l, changed: Int, key: Int, vararg values: Any?, body: (w0.o_2) -> Unit = {}) {
    val impl = composer as w0.o_2
    // Only changed values whose low two bits are exactly 2, such as 2 or 6 but not 3, can take the
    // K branch, and then only when x() returns true.
    if ((changed and 3) == 2 && impl.x()) impl.K() else {
        impl.Q(key)
        for (value in values) impl.h(value)
        body(impl)
        impl.p(false)
    }
}
