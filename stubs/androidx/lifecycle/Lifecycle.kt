// Stand-in for the Lifecycle class (observer registry), as this code calls it.
package androidx.lifecycle

open class s {
    @JvmField val observers = ArrayList<Any>()

    fun b(observer: h5.n_2) {
        observers.remove(observer)
    }
}
