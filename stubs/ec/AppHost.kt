// Stand-in for an application-level plugin host, as the activity tracker calls it.
package ec

import android.app.Activity
import gc.HostOwner

open class AppHost(val context: HostContext?) : HostOwner

class HostContext(val activity: Activity?)
