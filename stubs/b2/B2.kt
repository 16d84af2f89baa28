// Stand-in for the Compose pointer-input scopes and pointer changes, as this code calls them.
@file:Suppress("UNCHECKED_CAST")

package b2

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.withTimeoutOrNull

interface b_2

// Pointer-event scope fed by a channel of changes; the same object serves as the input scope.
open class h0_2(@JvmField val events: ReceiveChannel<t_2>, private val timeouts: Timeouts = Timeouts()) :
    b_2, i0_2, x_2 {
    fun e(): Timeouts = timeouts

    suspend fun next(): t_2 = events.receive()

    // Runs block on this scope; past timeMillis it throws PointerEventTimeoutCancellationException.
    suspend fun f(timeMillis: Long, block: Any): Any? =
        (withTimeoutOrNull(timeMillis) { arrayOf(call(block)) } ?: throw PointerEventTimeoutCancellationException(timeMillis))[0]

    suspend fun g(timeMillis: Long, block: Any): Any? = withTimeoutOrNull(timeMillis) { call(block) }

    private suspend fun call(block: Any): Any? = (block as suspend (h0_2) -> Any?)(this)
}

class Timeouts(private val doubleTap: Long = 300, private val longPress: Long = 400) {
    fun a(): Long = doubleTap
    fun b(): Long = longPress
}

interface i0_2

// One pointer change: packed position c, pressed or up, pointer type i (2 = mouse).
class t_2(@JvmField val c: Long, @JvmField val pressed: Boolean, @JvmField val i: Int = 1, @JvmField var consumed: Boolean = false) {
    fun a() {
        consumed = true
    }
}

interface x_2
