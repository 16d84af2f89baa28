/*
 * Plain holders and small callbacks that coroutine bodies read from. Awaitable turns a channel
 * receive into a call on an explicit continuation. FlowCollectStateCollector tallies emitted
 * values into shared IntRefs and copies the totals into a FlowCollectState after every value. The
 * other classes carry constructor values or supply a value when called.
 */
package app.coroutine

import app.support.start
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

open class Awaitable(val channel: Channel<Any?>) {
    /**
     * Answers the received element at once, or the suspension marker when the receive has to wait.
     */
    fun await(continuation: Continuation<*>): Any? = continuation.start { channel.receive() }
}

open class ChannelController(val channel: Awaitable?, var frameHandler: Any? = null)

open class FlowCollectState(val source: Any?) {
    var latest: Any? = null
    var count = 0
    var changes = 0
    var nulls = 0
}

// Counts values, changes from the previous value and nulls into the shared refs and the state.
class FlowCollectStateCollector(
    private val count: kotlin.jvm.internal.Ref.IntRef,
    private val changes: kotlin.jvm.internal.Ref.IntRef,
    private val nulls: kotlin.jvm.internal.Ref.IntRef,
    private val state: FlowCollectState,
    kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The count check makes the first value a change even when it equals latest's initial
        // null; for 1, 1, null, 3 this gives 3 changes, since the repeated 1 is not one.
        if (count.element == 0 || value != state.latest) changes.element++
        count.element++
        if (value == null) nulls.element++
        state.latest = value
        state.count = count.element
        state.changes = changes.element
        state.nulls = nulls.element
    }
}

fun interface FrameHandler {
    fun onFrame()
}

open class FrameStep {
    open fun onFrame(frameTimeNanos: Long): Any? = frameTimeNanos

    companion object {
        @JvmField
        val DEFAULT = FrameStep()
    }
}

fun interface FloatReader {
    fun read(): Float
}

class EdgeState(val start: FloatReader, val end: FloatReader)

open class OwnerState(val state: EdgeState)

fun interface ValueReader {
    fun read(): Any
}

open class ReadableHolder(val source: ValueReader)

open class RetryTask(val attempts: Int, val block: suspend () -> Any?)
