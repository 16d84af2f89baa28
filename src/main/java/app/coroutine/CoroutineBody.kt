/*
 * Eleven separate coroutine bodies share one arity-2 SuspendLambda; the integer kind picks the
 * body, and subject is cast to the type that body expects. Callers call it as a (CoroutineScope,
 * Continuation) function, and invoke builds a fresh copy through create before running
 * invokeSuspend from label 0. Each body is a small state machine. It stores its resume point in
 * label before a suspending call and rethrows a failed Result when resumed. Returning
 * COROUTINE_SUSPENDED hands control back until the callee resumes this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.support.CoroutinesKt
import app.support.DefaultCollector
import app.support.DelayedTask
import app.support.FlowHolder
import app.support.FrameClocks
import app.support.FrameLambda
import app.support.LiveDataHolder
import app.support.ObserverJob
import app.support.RequestHolder
import app.support.RetryTaskKt
import app.support.SuspendAction
import app.support.Suspendable
import app.support.ValueFlow

/**
 * Thrown when invokeSuspend meets a label value that its body never sets.
 */
private const val CALL_RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

/** Suspend lambda shared by several call sites; [kind] selects which body runs on [subject]. */
class CoroutineBody(
    @JvmField val subject: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 means not yet started. Kind 2 uses 0, 1 and 2, and every other kind uses
     * only 0 and 1.
     */
    @JvmField
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The [value] argument is ignored. The copy takes this instance's subject and kind, so a
        // subject of the wrong type for its kind fails here with ClassCastException.
        return when (kind) {
            0 -> CoroutineBody(this.subject as FlowCollectState,            completion as Continuation<Any?>, 0)
            1 -> CoroutineBody(this.subject as RetryTask,                   completion as Continuation<Any?>, 1)
            2 -> CoroutineBody(this.subject as ChannelController,           completion as Continuation<Any?>, 2)
            3 -> CoroutineBody(this.subject as ObserverJob,                 completion as Continuation<Any?>, 3)
            4 -> CoroutineBody(this.subject as SuspendAction,               completion as Continuation<Any?>, 4)
            5 -> CoroutineBody(this.subject as LiveDataHolder,              completion as Continuation<Any?>, 5)
            6 -> CoroutineBody(this.subject as ValueFlow,                   completion as Continuation<Any?>, 6)
            7 -> CoroutineBody(this.subject as RequestHolder,               completion as Continuation<Any?>, 7)
            8 -> CoroutineBody(this.subject as Suspendable,                 completion as Continuation<Any?>, 8)
            // Generic casts are erased at runtime, so this checks only that subject is some
            // Function1, and kind 9 later calls it with a Long argument.
            9 -> CoroutineBody(this.subject as Function1<Any?, Unit>,       completion as Continuation<Any?>, 9)
            else -> CoroutineBody(this.subject as DelayedTask,              completion as Continuation<Any?>, 10)
        }
    }

    /**
     * Each call runs on a new copy from create, so this instance's own label never advances; the
     * scope argument reaches create, which ignores it.
     */
    override operator fun invoke(scope: CoroutineScope?, completion: Continuation<Unit>): Any? {
        val value = ((create(scope, completion)) as CoroutineBody).invokeSuspend(Result.success(Unit))
        // Kind 2's body loops without end and leaves only by suspending or throwing, so its
        // first-run result is reported as COROUTINE_SUSPENDED.
        return if (kind == 2) COROUTINE_SUSPENDED else value
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Branches are not in numeric order; any kind outside 0 to 9 runs the final DelayedTask
        // branch.
        return when (kind) {
            // Trace: wait on the channel if there is one, then loop forever. Each pass waits for a
            // frame and calls onFrame while a frameHandler is set, then waits on the channel while
            // one is set.
            2 -> {
                val controller = subject as ChannelController
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        controller.channel
                    }
                    // Resumed after a channel wait: null skips the let below and goes straight
                    // into the loop.
                    1 -> {
                        result.throwOnFailure()
                        null
                    }
                    // Resumed after awaitFrame suspended, so onFrame runs here and the channel
                    // wait follows, just as in a loop pass.
                    2 -> {
                        result.throwOnFailure()
                        (controller.frameHandler as FrameHandler?)?.onFrame()
                        controller.channel
                    }
                    else -> throw IllegalStateException(CALL_RESUME_BEFORE_INVOKE)
                }?.let { channel ->
                    label = 1
                    // When the wait completes at once the code falls through to the loop;
                    // otherwise the resume re-enters at label 1.
                    if (channel.await(this) === COROUTINE_SUSPENDED)
                        return COROUTINE_SUSPENDED
                }
                while (true) {
                    // frameHandler and channel are reread on every pass, so setting or clearing
                    // either takes effect on the next iteration.
                    if (controller.frameHandler != null) {
                        label = 2
                        // The frame clock comes from this coroutine's context; label 2 makes a
                        // later resume run onFrame in the branch above.
                        if
                            (FrameClocks.frameClock(context).awaitFrame(FrameLambda(FrameStep.DEFAULT, 1), this) === COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    (controller.frameHandler as FrameHandler?)?.let { handler -> handler.onFrame() } }
                    controller.channel?.let { channel ->
                        label = 1
                        if (channel.await(this) === COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                }
            }
            // Runs the RetryTask through RetryTaskKt.run with a null second argument and completes
            // with Unit whichever way that call returns.
            1 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if ((RetryTaskKt.run(subject as RetryTask, null, this)) === COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        result.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException(CALL_RESUME_BEFORE_INVOKE)
                }
            }
            // Waits 5000 ms, then stops the observer's job only if its LiveData has no active
            // observers left by then.
            3 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if ((CoroutinesKt.delay(5000L, this)) === COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> throw IllegalStateException(CALL_RESUME_BEFORE_INVOKE)
                }
                val observer = subject as ObserverJob
                if (observer.liveData.hasActiveObservers().not()) {
                    // Cancels without a cause, and clearing the field leaves no stale job
                    // reference behind.
                    observer.job?.cancel(null)
                    observer.job = null
                }
                Unit
            }
            // Label 0 falls through to start the block; label 1 means the block has already
            // finished, so the body ends.
            4 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException(CALL_RESUME_BEFORE_INVOKE)
                }
                val action = subject as SuspendAction
                label = 1
                // The action passes itself as the block's first argument, with this continuation
                // as the second.
                if ((action.block.invoke(action, this)) === COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED else Unit
            }
            // Collects the flow into DefaultCollector and finishes only once collection completes.
            6 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if ((subject as ValueFlow).collect(DefaultCollector.INSTANCE, this) === COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        result.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException(CALL_RESUME_BEFORE_INVOKE)
                }
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val holder = subject as RequestHolder
                        label = 1
                        // The value from y, including COROUTINE_SUSPENDED, becomes the body's
                        // result unchanged, so a suspension propagates without a separate check.
                        holder.loader.y(this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        // throwOnFailure has already ruled out failure, so getOrNull yields the
                        // resumed success value, which becomes the coroutine's result.
                        result.getOrNull()
                    }
                    else -> throw IllegalStateException(CALL_RESUME_BEFORE_INVOKE)
                }
            }
            // Awaits the Suspendable with this continuation and completes with Unit once it
            // resumes.
            8 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if ((subject as Suspendable).await(this) === COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        result.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException(CALL_RESUME_BEFORE_INVOKE)
                }
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // The value built from the holder is handed to withScope. The let below
                        // passes a suspension through and turns any other result into Unit.
                        CoroutinesKt.withScope(androidx.lifecycle.w_2(subject as LiveDataHolder, null, 1), this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException(CALL_RESUME_BEFORE_INVOKE)
                }.let { if (it === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED else Unit }
            }
            // Waits 16 ms, then calls subject once with the current nanoTime and returns whatever
            // subject returns.
            9 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        if ((CoroutinesKt.delay(16L, this)) === COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> throw IllegalStateException(CALL_RESUME_BEFORE_INVOKE)
                }
                // nanoTime is monotonic and is meaningful only relative to other nanoTime
                // readings.
                val now = System.nanoTime()
                (subject as (Long) -> Any?)(now)
            }
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The three counters are created fresh on each run and are shared only
                        // with the collector below, which can update them across emissions.
                        val count = kotlin.jvm.internal.Ref.IntRef()
                        val changes = kotlin.jvm.internal.Ref.IntRef()
                        val nulls = kotlin.jvm.internal.Ref.IntRef()
                        val state = subject as FlowCollectState
                        val holder = state.source
                        // state.source must be a FlowHolder, or this cast throws
                        // ClassCastException before any collection starts.
                        val op = (holder as FlowHolder).op
                        label = 1
                        // The collector gets the three counters, the state and a trailing 0; the
                        // body ends once the whole flow has been collected.
                        if (op.collect(FlowCollectStateCollector(count, changes, nulls, state, 0), this) === COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                        Unit
                    }
                    1 -> {
                        result.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException(CALL_RESUME_BEFORE_INVOKE)
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // Runs the task through the static DelayedTask.run, and a resume at label
                        // 1 completes with Unit.
                        if (DelayedTask.run(subject as DelayedTask, this) === COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        result.throwOnFailure()
                        Unit
                    }
                    else -> throw IllegalStateException(CALL_RESUME_BEFORE_INVOKE)
                }
            }
        }
    }
}
