// Stand-in for Compose bring-into-view requesters and responders, as this code calls them.
package h0

import kotlin.coroutines.resume

interface b_2

// Requester: records each rect it was asked to bring into view.
open class d_2 : b_2 {
    @JvmField val a = ArrayList<o1.d_2>()

    open suspend fun b(rect: o1.d_2) {
        a += rect
    }
}

// Local rect of the coordinates: the provider's rect while they are attached, else null.
class f_2(private val node: h_2, private val coordinates: h2.b1_2, private val rect: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = if (coordinates.R0().u) rect() else null
}

open class h_2(@JvmField val v: Responder)

// Pending bring-into-view requests, oldest first.
class Requests {
    private val list = ArrayList<Any?>()
    val c: Int get() = list.size
    val a: Array<Any?> get() = list.toTypedArray()

    fun a(index: Int, request: Any) = list.add(index, request)

    fun remove(request: Any?) = list.remove(request)
}

// Responder of a viewport rect C: a rect inside it is visible; L0 serves the queue (newest
// first) while D is set, resuming each request.
open class Responder(@JvmField var C: Any) {
    val y: Responder get() = this
    @JvmField val a = Requests()
    @JvmField var D = false

    fun K0(rect: o1.d_2, viewport: Any): Boolean = rect.d(viewport as o1.d_2) == rect

    fun L0() {
        D = true
        while (a.c > 0) {
            val request = a.a[a.c - 1] as c0.h_2
            a.remove(request)
            request.b.c.resume(Unit)
        }
        D = false
    }
}
