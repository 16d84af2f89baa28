// Stand-in for the Compose Android-view interop, as this code calls it.
package h3

import e1.group

@Suppress("UNCHECKED_CAST")
object j_2 {
    private fun run(content: Function3<*, *, *, *>, modifier: i1.p_2, c: w0.o_2, update: Function1<*, *>) {
        (update as (Any?) -> Any?)((content as Function3<Any?, Any?, Any?, Any?>)(modifier, c, 0))
    }

    /**
     * reset is never invoked here; Compose's AndroidView calls it when the view is reused.
     */
    fun a(content: Function3<*, *, *, *>, modifier: i1.p_2, reset: Function1<*, *>, update: Function1<*, *>, composer: w0.l, changed: Int) =
        group(composer, changed, 0x3a, content, modifier, reset, update) { run(content, modifier, it, update) }

    fun b(content: Function3<*, *, *, *>, modifier: i1.p_2, update: Function1<*, *>, composer: w0.l, changed: Int) =
        group(composer, changed, 0x3b, content, modifier, update) { run(content, modifier, it, update) }
}

open class q_2(context: android.content.Context) : android.view.View(context)
