// Stand-in for the AppCompat delegate's action-mode state, as this code calls it.
package compat.app

import android.view.View
import android.view.Window
import app.support.TaggedHolder
import compat.view.InsetsCompat
import compat.view.ViewAnimator

fun interface CompatCallback {
    fun onSupportActionModeFinished(mode: Any?)
}

open class CompatDelegate(val window: Window, val subDecor: Any, val appCompatCallback: Any?) {
    var actionModePopup: Any? = null
    var showActionModePopup: Runnable? = null
    var actionModeView: View? = null
    var fadeAnim: ViewAnimator? = null
    var actionMode: Any? = null
    var backCallbackEnabled = false

    /**
     * This only sets a flag, while AppCompat's delegate also registers or unregisters an
     * OnBackInvokedCallback here.
     */
    fun updateBackCallbackState() {
        backCallbackEnabled = actionMode != null
    }
}

class FadeOutListener(private val holder: TaggedHolder, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val delegate = holder.second as CompatDelegate
        view.visibility = View.GONE
        delegate.fadeAnim?.setListener(null)
        delegate.fadeAnim = null
        InsetsCompat.requestApplyInsets(delegate.subDecor)
    }
}
