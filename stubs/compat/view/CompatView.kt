// Stand-in for the core library's ViewCompat / WindowInsetsAnimationCompat helpers, as this code calls them.
package compat.view

import android.view.View
import android.view.WindowInsetsAnimation
import insets.InsetValues

object InsetsAnimationCompat {
    fun lowerBounds(bounds: WindowInsetsAnimation.Bounds): Any? = InsetValues.of(bounds.lowerBound)
    fun upperBounds(bounds: WindowInsetsAnimation.Bounds): Any? = InsetValues.of(bounds.upperBound)
}

object InsetsCompat {
    fun requestApplyInsets(view: Any) = (view as View).requestApplyInsets()
}

object ViewCompatHelper {
    fun animate(view: View?): ViewAnimator = ViewAnimator(view!!)
}

@Suppress("UNCHECKED_CAST")
class ViewAnimator(private val view: View) {
    private var listener: ((View) -> Unit)? = null

    /**
     * Only a normal end reaches the listener here, since withEndAction skips cancelled animations;
     * ViewCompat's listener also hears cancels.
     */
    fun alpha(value: Float) {
        view.animate().alpha(value).withEndAction { listener?.invoke(view) }
    }

    fun setListener(listener: Any?) {
        this.listener = listener as ((View) -> Unit)?
    }

    fun cancel() = view.animate().cancel()
}
