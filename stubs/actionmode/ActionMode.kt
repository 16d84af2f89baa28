// Stand-in for the support library's action mode callback, as this code calls it.
package actionmode

import android.view.Menu
import android.view.MenuItem

open class ActionModeHandle

interface ActionModeCallback {
    fun onCreateActionMode(mode: ActionModeHandle, menu: Menu): Boolean
    fun onPrepareActionMode(mode: ActionModeHandle, menu: Menu): Boolean
    fun onActionItemClicked(mode: ActionModeHandle, item: MenuItem): Boolean
    fun onDestroyActionMode(mode: ActionModeHandle)
}
