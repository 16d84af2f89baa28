// Stand-in for the core library's Insets value, as this code prints it.
package insets

import android.graphics.Insets

data class InsetValues(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        fun of(insets: Insets) = InsetValues(insets.left, insets.top, insets.right, insets.bottom)
    }
}
