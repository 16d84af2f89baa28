// Stand-in for the Compose snapshot system's global state, as this code calls it.
@file:Suppress("UNCHECKED_CAST")

package g1

import java.util.concurrent.atomic.AtomicReference

// Objects modified in a snapshot.
class Modified : HashSet<Any?>() {
    fun h(): Boolean = isNotEmpty()
}

// Global snapshot with its modified set.
class c_2 {
    val h = Modified()
}

object m {
    val c: Any = { _: Any? -> }
}

object o_2 {
    val b = Any()
    var g: Any? = emptyList<Any?>()
    val i = AtomicReference(c_2())

    // Advances the global snapshot: runs block with the previous one, then hands its modified set
    // to every apply observer (changed, snapshot).
    fun f(block: Any) {
        val previous = synchronized(b) { i.getAndSet(c_2()) }
        (block as (Any?) -> Any?)(previous)
        val modified = previous.h
        if (modified != null && modified.h()) {
            for (observer in synchronized(b) { g as List<Any?> }) (observer as (Any?, Any?) -> Any?)(modified, previous)
        }
    }

    fun a() = f(m.c)
}
