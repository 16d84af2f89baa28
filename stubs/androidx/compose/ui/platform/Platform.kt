// Stand-in for the Compose Android composition locals, as this code calls them.
package androidx.compose.ui.platform

val LocalContext = w0.CompositionLocal { throw IllegalStateException("CompositionLocal LocalContext not present") }

object AndroidCompositionLocals_androidKt {
    // Provides the owner view's context as LocalContext to content.
    fun a(owner: i2.t_2, content: Function2<*, *, *>, composer: w0.l, changed: Int) {
        val c = composer as w0.o_2
        if ((changed and 3) == 2 && c.x()) {
            c.K()
        } else {
            c.Q(1396852028)
            w0.d_2.a(LocalContext.b(owner.context), content, c, 0)
            c.p(false)
        }
    }
}
