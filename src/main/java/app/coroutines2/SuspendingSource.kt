@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Each *Result call starts the block in its own resume frame; a resume of that frame comes back
// here with the frame's label sign bit set and answers the block's result.
open class SuspendingSource(private val block: suspend (String) -> Any?) {
    fun fetchResult(continuation: Continuation<*>): Any? {
        val state = if (continuation is SuspendStateA && continuation.label < 0) continuation.apply { label -= Int.MIN_VALUE }
            else SuspendStateA(this, frame(continuation))
        if (state.label == 1) return value(state.result)
        state.savedA = this
        state.label = 1
        return call("fetch", state)
    }

    fun refreshResult(continuation: Continuation<*>): Any? {
        val state = if (continuation is SuspendStateB && continuation.label < 0) continuation.apply { label -= Int.MIN_VALUE }
            else SuspendStateB(this, frame(continuation))
        if (state.label == 1) return value(state.result)
        state.savedA = this
        state.label = 1
        return call("refresh", state)
    }

    fun loadResult(continuation: Continuation<*>): Any? {
        val state = if (continuation is SuspendStateC && continuation.label < 0) continuation.apply { label -= Int.MIN_VALUE }
            else SuspendStateC(this, frame(continuation))
        if (state.label == 1) return value(state.result)
        state.label = 1
        return call("load", state)
    }

    // A plain continuation gets a frame that passes its result on to it.
    @Suppress("UNCHECKED_CAST")
    private fun frame(continuation: Continuation<*>) =
        continuation as? ContinuationImpl ?: object : ContinuationImpl(continuation as Continuation<Any?>) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }

    @Suppress("UNCHECKED_CAST")
    private fun call(op: String, state: Continuation<*>) =
        suspend { block(op) }.startCoroutineUninterceptedOrReturn(state as Continuation<Any?>)

    private fun value(result: Any?): Any? {
        if (result is Result.Failure) throw result.exception
        return result
    }
}
