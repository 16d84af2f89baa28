// Stand-in for the AndroidX Lifecycle owner/holder types, as this code calls them.
package androidx.lifecycle

object f1_2 {
    @JvmStatic
    fun i(owner: r1_2): Any? = owner.store.getOrPut("SavedStateHandlesVM") { HashMap<String, Any?>() }
}

open class g_2(var b: Any? = null)

open class r1_2 {
    val store = HashMap<String, Any?>()
}
