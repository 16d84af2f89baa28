// Stand-in for helper functions the build placed in this package (composables, a registry, a precondition report), as this code calls them.
package android.support.v4.media.session

import e1.group

object a_2 {
    fun b(owner: b0.n_2, onClick: Function0<*>, holder: k0.i1_2, modifier: i1.p_2, enabled: Boolean, content: e1.c_2, composer: w0.l, changed: Int) =
        group(composer, changed, 0x5b, owner, onClick, holder, modifier, enabled) { holder.a?.invoke(it, 0); content(it, 0) }

    fun a(owner: b0.n_2, onClick: Function0<*>, modifier: i1.p_2, holder: k0.i1_2, composer: w0.l, changed: Int) =
        group(composer, changed, 0x5a, owner, onClick, modifier, holder) { holder.a?.invoke(it, 0) }

    fun S(composer: w0.l): Any? {
        val c = composer as w0.o_2
        val v = c.G()
        return if (v is HashMap<*, *>) v else HashMap<Any?, Any?>().also { c.a0(it) }
    }

    fun b0(message: String): Nothing = throw IllegalStateException(message)
}
