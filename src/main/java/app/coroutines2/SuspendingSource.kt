@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Each *Result call starts the block in its own resume frame; a resume of that frame comes back
// here with the frame's label sign bit set and answers the block's result.
open class SuspendingSource(private val block: suspend (String) -> Any?) {
    fun fetchResult(c: Continuation<*>): Any? {
        val f = if (c is SuspendStateA && c.label < 0) c.apply { label -= Int.MIN_VALUE } else SuspendStateA(this, frame(c))
        if (f.label == 1) return value(f.result)
        f.savedA = this
        f.label = 1
        return call("fetch", f)
    }

    fun refreshResult(c: Continuation<*>): Any? {
        val f = if (c is SuspendStateB && c.label < 0) c.apply { label -= Int.MIN_VALUE } else SuspendStateB(this, frame(c))
        if (f.label == 1) return value(f.result)
        f.savedA = this
        f.label = 1
        return call("refresh", f)
    }

    fun loadResult(c: Continuation<*>): Any? {
        val f = if (c is SuspendStateC && c.label < 0) c.apply { label -= Int.MIN_VALUE } else SuspendStateC(this, frame(c))
        if (f.label == 1) return value(f.result)
        f.label = 1
        return call("load", f)
    }

    // A plain continuation gets a frame that passes its result on to it.
    @Suppress("UNCHECKED_CAST")
    private fun frame(c: Continuation<*>) = c as? ContinuationImpl ?: object : ContinuationImpl(c as Continuation<Any?>) {
        override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
    }

    @Suppress("UNCHECKED_CAST")
    private fun call(op: String, f: Continuation<*>) =
        suspend { block(op) }.startCoroutineUninterceptedOrReturn(f as Continuation<Any?>)

    private fun value(r: Any?): Any? {
        if (r is Result.Failure) throw r.exception
        return r
    }
}
