// Stand-in for helpers the build placed in the Glide package (velocity sample, composables, alpha modifier), as this code calls them.
package com.bumptech.glide

import e1.group

object c_2 {
    fun j(tracker: c2.c_2, change: b2.t_2) {
        tracker.positions.add(change.c)
    }

    fun e(modifier: i1.p_2, content: e1.c_2, composer: w0.l, changed: Int) = group(composer, changed, 0x6e, modifier) { content(it, 0) }

    fun c(onDismiss: Function0<*>, properties: i3.q_2, content: e1.c_2, composer: w0.l, changed: Int) =
        group(composer, changed, 0x6c, onDismiss, properties) { content(it, 0) }
}

object e_2 {
    fun m(modifier: i1.p_2, alpha: Float): i1.p_2 = AlphaModifier(modifier, alpha)
}

class AlphaModifier(val base: i1.p_2, val alpha: Float) : i1.p_2
