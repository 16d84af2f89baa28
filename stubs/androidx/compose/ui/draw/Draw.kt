// Stand-in for the Compose draw modifiers, as this code calls them.
package androidx.compose.ui.draw

object a_2 {
    fun c(modifier: i1.p_2, border: g0.s): i1.p_2 = i1.Then(modifier, border)
}
