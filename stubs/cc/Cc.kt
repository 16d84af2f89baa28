// Stand-in for Compose apply-observer handles and selection gesture blocks, as this code calls them.
@file:Suppress("UNUSED_PARAMETER")

package cc

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Handle of a registered apply observer: c() unregisters it and advances the global snapshot.
class h_2(private val observer: Any, kind: Int) {
    fun c() {
        synchronized(g1.o_2.b) { g1.o_2.g = (g1.o_2.g as List<Any?>) - observer }
        g1.o_2.a()
    }
}

// Launches the selection gesture loop on the pointer scope: it consumes each change and keeps the
// manager's drag position at the pointer while pressed, clearing it on release.
class s1_2(
    private val pointer: b2.x_2,
    observer: k0.e1_2,
    private val manager: o0.d0_2,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = scope.launch {
        for (e in (pointer as b2.h0_2).events) { e.a(); manager.drag = if (e.pressed) o1.c_2(e.c) else null }
    }
}
