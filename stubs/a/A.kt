// Stand-in for Compose geometry and flow helpers (size conversion, awaitClose), as this code calls them.
package a

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object a_2 {
    fun W(size: Any): Long {
        val s = (size as e3.j_2).a
        return z1.c_2.j((s shr 32).toInt().toFloat(), s.toInt().toFloat())
    }

    suspend fun l(scope: le.q_2, onClose: a0.q0) {
        try {
            suspendCancellableCoroutine { c -> (scope as SendChannel<*>).invokeOnClose { c.resume(Unit) } }
        } finally {
            (onClose as () -> Any?)()
        }
    }
}
