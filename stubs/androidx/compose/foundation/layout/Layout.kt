// Stand-in for the Compose foundation layout modifiers and the constraints scope, as this code calls them.
package androidx.compose.foundation.layout

object a_2 {
    fun o(modifier: i1.p_2): i1.p_2 = i1.Then(modifier, "fillMaxWidth")

    // Padding; bit 0 of mask means the horizontal value is the default 0.
    fun l(modifier: i1.p_2, horizontal: Float, vertical: Float, mask: Int): i1.p_2 =
        i1.Then(modifier, Padding(if (mask and 1 != 0) 0f else horizontal, vertical))
}

data class Padding(val horizontal: Float, val vertical: Float)

// Scope of a box with constraints: density scope a, constraints b.
class c_2(@JvmField val a: f2.e1_2, @JvmField val b: Long)
