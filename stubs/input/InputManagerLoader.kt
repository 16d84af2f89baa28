// Stand-in for a lazy InputMethodManager lookup of the UI toolkit, as this code calls it.
package input

import android.content.Context
import android.view.View
import app.support.TaggedHolder

class InputManagerLoader(private val holder: TaggedHolder, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (holder.first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
}
