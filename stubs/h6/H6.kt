// Stand-in for the window layout backend, as this code calls it.
package h6

import android.app.Activity

open class a_2 {
    @JvmField val listeners = LinkedHashMap<g6.i_2, Activity>()

    fun a(listener: g6.i_2) {
        listeners.remove(listener)
    }

    fun b(activity: Activity, executor: p5.c_2, listener: g6.i_2) {
        listeners[listener] = activity
    }
}
