/*
 * Runs suspend work for callers that pass an explicit Continuation. Each run, collect or await
 * helper hands one operation to start: a delay, a scope, a flow collection, a deferred await or a
 * retry loop. start then answers either the operation's result or the suspension marker.
 * FrameClock is a coroutine context element found through its Key; its default waits 16 ms and
 * then answers System.nanoTime.
 */
package app.support

import androidx.lifecycle.w_2
import app.coroutine.FlowCollectStateCollector
import app.coroutine.FrameStep
import app.coroutine.RetryTask
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The block starts on the caller's thread without a dispatcher; if it suspends, this continuation
 * is resumed later with the block's result.
 */
@Suppress("UNCHECKED_CAST")
internal fun Continuation<*>.start(block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)

object CoroutinesKt {
    fun delay(millis: Long, continuation: Continuation<*>): Any? = continuation.start { kotlinx.coroutines.delay(millis) }

    fun withScope(block: w_2, continuation: Continuation<*>): Any? = continuation.start { coroutineScope { block(this) } }
}

class DefaultCollector private constructor() : FlowCollector<Any?> {
    /**
     * Drops every value, so a flow collected with it runs only for its side effects.
     */
    override suspend fun emit(value: Any?) {}

    companion object {
        @JvmField
        val INSTANCE = DefaultCollector()
    }
}

open class DelayedTask(val delayMillis: Long, val action: () -> Unit) {
    companion object {
        fun run(task: DelayedTask, continuation: Continuation<*>): Any? =
            continuation.start { kotlinx.coroutines.delay(task.delayMillis); task.action() }
    }
}

open class FlowHolder(val op: FlowOp)

class FlowOp(val flow: Flow<Any?>) {
    fun collect(collector: FlowCollectStateCollector, continuation: Continuation<*>): Any? = continuation.start { flow.collect(collector) }
}

object FrameClocks {
    /**
     * A context without a FrameClock gets a new default clock on each call, not a shared one.
     */
    fun frameClock(context: CoroutineContext): FrameClock = context[FrameClock] ?: FrameClock()
}

open class FrameClock : AbstractCoroutineContextElement(FrameClock) {
    companion object Key : CoroutineContext.Key<FrameClock>

    open suspend fun nextFrame(): Long {
        kotlinx.coroutines.delay(16)
        return System.nanoTime()
    }

    fun awaitFrame(onFrame: FrameLambda, continuation: Continuation<*>): Any? = continuation.start { onFrame(nextFrame()) }
}

class FrameLambda(val step: FrameStep, kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long) = step.onFrame(frameTimeNanos)
}

open class LiveDataHolder {
    var disposed = false

    open fun dispose() {
        disposed = true
    }
}

fun interface ObservedData {
    fun hasActiveObservers(): Boolean
}

open class ObserverJob(val liveData: ObservedData, var job: Job?)

class RequestLoader(val load: suspend () -> Any?) {
    fun y(continuation: Continuation<*>): Any? = continuation.start(load)
}

open class RequestHolder(val loader: RequestLoader)

object RetryTaskKt {
    /**
     * Answers the block's first success within attempts tries. A CancellationException is rethrown
     * at once, so cancellation is never retried. After every try fails, the last exception is
     * thrown. With zero attempts, the passed-in failure is thrown.
     */
    fun run(task: RetryTask, failure: Throwable?, continuation: Continuation<*>): Any? = continuation.start {
        var last = failure
        repeat(task.attempts) {
            try {
                return@start task.block()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                last = e
            }
        }
        throw last!!
    }
}

open class Suspendable(val deferred: Deferred<*>) {
    fun await(continuation: Continuation<*>): Any? = continuation.start { deferred.await() }
}

@Suppress("UNCHECKED_CAST")
open class SuspendAction(block: suspend (SuspendAction) -> Any?) {
    /**
     * On the JVM a suspend function of one parameter is a two-argument function that takes the
     * continuation second, so the block can be called without suspend syntax.
     */
    val block = block as Function2<Any?, Any?, Any?>
}

open class ValueFlow(val flow: Flow<Any?>) {
    fun collect(collector: DefaultCollector, continuation: Continuation<*>): Any? = continuation.start { flow.collect(collector) }
}
