// Stand-in for Compose geometry packing, modifiers and state-holder composables, as this code calls them.
package z1

import e1.group
import e1.runIn

@Suppress("UNCHECKED_CAST")
object c_2 {
    fun b0(modifier: i1.p_2, insets: a0.e2): i1.p_2 = i1.Then(modifier, insets)
    fun j(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    fun l(holder: f1.c_2, content: e1.c_2, composer: w0.l, changed: Int) =
        group(composer, changed, 0x1c, holder) { content.runIn(it) }
    fun i(entry: h5.l, holder: f1.c_2, content: e1.c_2, composer: w0.l, changed: Int) =
        group(composer, changed, 0x1d, entry, holder) { content.runIn(it) }
    fun k(scope: p0.e4_2, modifier: i1.p_2, content: Function3<*, *, *, *>, composer: w0.l, changed: Int) =
        group(composer, changed, 0x1e, scope, modifier) { (content as Function3<Any?, Any?, Any?, Any?>)(scope, it, 0) }
}
