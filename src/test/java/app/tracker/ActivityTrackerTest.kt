/*
 * Registers ActivityTracker in two modes against a shared Ref and follows activity creation and
 * destruction. Mode 0 keeps a single activity; mode 1 keeps a list. Each mode is registered with
 * its own host wrapper around the first activity.
 */
package app.tracker

import android.app.Activity
import ec.AppHost
import ec.HostContext
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    private fun start() = Robolectric.buildActivity(Activity::class.java).create()

    @Test
    fun bothModes() {
        val app = RuntimeEnvironment.getApplication()
        val host = start().get()
        val ref = Ref.ObjectRef<Any?>()
        app.registerActivityLifecycleCallbacks(ActivityTracker(ref, ActivityHost(ActivityContext(host)), 0))
        val a = start()
        val b = start()
        // Mode 0 holds the most recently created activity; destroying the older one still clears
        // it to null.
        assertSame(b.get(), ref.element)
        a.destroy()
        assertNull(ref.element)
        start()
        // After that clear, newly created activities are no longer recorded.
        assertNull(ref.element)

        val list = Ref.ObjectRef<Any?>().apply { element = mutableListOf<Activity>() }
        app.registerActivityLifecycleCallbacks(ActivityTracker(list, AppHost(HostContext(host)), 1))
        val c = start()
        val d = start()
        // Mode 1 appends each new activity. Destroying one empties the whole list, and later
        // creations are not added.
        assertEquals(listOf(c.get(), d.get()), list.element)
        d.destroy()
        assertEquals(emptyList<Activity>(), list.element)
        start()
        assertEquals(emptyList<Activity>(), list.element)
    }
}
