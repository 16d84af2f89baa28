/*
 * Records created activities in a shared reference cell and stops listening when an activity is
 * destroyed. In mode 0 the cell holds only the latest created activity. Any other mode treats the
 * cell as a mutable list and appends to it. On destruction the cell is cleared or reset to an
 * empty list. The callback then unregisters itself from the application reached through the
 * owner's context.
 */
package app.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ec.AppHost
import gc.HostOwner
import kotlin.jvm.internal.Ref

class ActivityTracker(
    @JvmField val holder: Ref.ObjectRef<Any?>,
    @JvmField val owner: HostOwner,
    @JvmField val mode: Int
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Any non-zero mode requires holder.element to already be a MutableList<Activity>, or the
        // cast throws.
        when (mode) {
            // Overwriting keeps only the most recently created activity.
            0 -> holder.element = activity
            else -> (holder.element as MutableList<Activity>).add(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0 -> {
                holder.element = null
                // In mode 0 the owner must be an ActivityHost, or this cast throws.
                val activityHost = owner as ActivityHost
                val context = activityHost.context
                val application = context.activity?.application
                // Unregistering is skipped when no activity or application can be reached.
                application?.unregisterActivityLifecycleCallbacks(this)
            }
            else -> {
                // A fresh empty list keeps the list cast in onActivityCreated valid if callbacks
                // still arrive.
                holder.element = ArrayList<Activity>()
                val appHost = owner as AppHost
                val context = appHost.context
                val application = context?.activity?.application
                application?.unregisterActivityLifecycleCallbacks(this)
            }
        }
    }

    /**
     * The remaining lifecycle callbacks are intentionally empty.
     */
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
