// Stand-in for the Compose layout modifiers (layout id, positioned callback), as this code calls them.
package androidx.compose.ui.layout

object a_2 {
    fun c(modifier: i1.p_2, layoutId: String): i1.p_2 = i1.Then(modifier, LayoutId(layoutId))

    fun e(modifier: i1.p_2, onPositioned: Function1<*, *>): i1.p_2 = i1.Then(modifier, onPositioned)
}

data class LayoutId(val id: String)
