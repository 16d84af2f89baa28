@file:Suppress("UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.yield

// Runs the press handler for a down at its position.
class PressHandlerBlock(
    private val onPress: Function3<*, *, *, *>,
    private val scope: PressGestureScope,
    private val down: b2.t_2,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p: CoroutineScope) {
        (onPress as suspend (Any?, Any?) -> Any?)(scope, o1.c_2(down.c))
    }
}

// Waits for the pointer to go up (the up change) or for a consumed change (null).
class WaitForUpOrCancel(arity: Int, completion: Continuation<*>?) : suspend (b2.h0_2) -> Any? {
    override suspend fun invoke(events: b2.h0_2): Any? {
        while (true) {
            val change = events.next()
            if (change.consumed) return null
            if (!change.pressed) return change
        }
    }
}

// Second press of a double tap: its up reports a double tap, a cancel reports the first tap.
class DoubleTapSecondPress(
    private val scope: CoroutineScope,
    private val onDoubleTap: Function1<*, *>,
    private val onTap: Function1<*, *>,
    private val firstUp: Ref.ObjectRef<*>,
    private val pressScope: PressGestureScope,
    completion: Continuation<*>?,
) : suspend (b2.h0_2) -> Any? {
    override suspend fun invoke(events: b2.h0_2): Any? {
        val up = WaitForUpOrCancel(2, null)(events) as b2.t_2?
        if (up != null) {
            up.a()
            scope.launch(block = PressEndBlock(pressScope, null, 4))
            (onDoubleTap as (Any?) -> Any?)(o1.c_2(up.c))
        } else {
            scope.launch(block = PressEndBlock(pressScope, null, 3))
            (onTap as (Any?) -> Any?)(o1.c_2((firstUp.element as b2.t_2).c))
        }
        return Unit
    }
}

object DefaultBringIntoView {
    val spec: Any? = BringIntoViewSpec()
}

// Bring-into-view spec: how far to scroll so that a child at offset with size shows in the
// container. pivot < 0: minimal scroll; otherwise the child's leading edge goes to pivot * container.
open class BringIntoViewSpec(@JvmField val pivot: Float = -1f) {
    open fun distance(offset: Float, size: Float, container: Float): Float {
        val end = offset + size
        if (pivot >= 0f) {
            val target = pivot * container
            return offset - if (size <= container && container - target < size) container - size else target
        }
        return when {
            offset >= 0f && end <= container -> 0f
            offset < 0f && end > container -> 0f
            abs(offset) < abs(end - container) -> offset
            else -> end - container
        }
    }
}

private val pressNoOp: suspend (Any?, Any?) -> Unit = { _, _ -> }

object TapGestures {
    val noPress: Function3<*, *, *, *>? = pressNoOp as Function3<*, *, *, *>

    // Awaits the first unconsumed down.
    suspend fun awaitFirstDown(scope: b2.b_2): Any? {
        while (true) {
            val change = (scope as b2.h0_2).next()
            if (change.pressed && !change.consumed) return change
        }
    }

    // Consumes every change until the pointer goes up.
    suspend fun consumeUntilUp(scope: b2.b_2) {
        do {
            val change = (scope as b2.h0_2).next()
            change.a()
        } while (change.pressed)
    }
}

object PivotBringIntoView {
    val spec: Any? = BringIntoViewSpec(0.3f)
}

open class DragEventNode {
    @JvmField var sink: EventSink? = null
}

class EventSink {
    @JvmField val items = ArrayList<DragOffsetEvent>()
    fun j(event: DragOffsetEvent) {
        items.add(event)
    }
}

// Value animated towards zero; every frame hands the step to beforeFrame, then runs afterFrame.
open class ZeroingAnimation {
    @JvmField var value: Any? = 0f

    suspend fun animateToZero(beforeFrame: androidx.lifecycle.u1_2, afterFrame: a0.l) {
        while (value as Float != 0f) {
            yield()
            val current = value as Float
            val step = if (abs(current) < 1f) current else current / 2
            beforeFrame(step)
            value = current - step
            afterFrame()
        }
    }
}

// A child at offset with size inside a container of length container, scrolled through logic.
open class ContentInView(@JvmField val logic: ScrollingLogic, @JvmField var offset: Float, @JvmField val size: Float, @JvmField val container: Float) {
    companion object {
        fun scrollDistance(content: ContentInView, spec: BringIntoViewSpec): Any? = spec.distance(content.offset, content.size, content.container)
    }
}

// Apply observer of a recomposer: changes re-derive its state while it is not shut down.
class RecomposerApplyObserver(private val recomposer: w0.p1_2, kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(changed: Any?, snapshot: Any?) {
        synchronized(recomposer.b) {
            if ((recomposer.r.value as w0.m1_2) > w0.m1_2.ShuttingDown) recomposer.t()
        }
    }
}

// onTap: runs the click function held by the state.
class ClickOnTap(private val onClick: w0.w0_2, kind: Int) : (Any?) -> Any? {
    override fun invoke(position: Any?): Any? {
        (onClick.value as () -> Any?)()
        return Unit
    }
}

class DragOffsetEvent(@JvmField val offset: Long)

open class ScrollNodeScope(@JvmField val node: ScrollNode)

// h consumes a packed offset and answers the consumed part.
open class ScrollNode(@JvmField val h: (Long) -> Long)

// Press gesture scope of a pointer-input scope: reset locks, release or cancel unlocks.
class PressGestureScope(@JvmField val pointerScope: b2.x_2) {
    private val mutex = Mutex()
    @JvmField var released = false
    @JvmField var canceled = false

    suspend fun reset() {
        mutex.lock()
        released = false
        canceled = false
    }

    fun release() {
        released = true
        if (mutex.isLocked) mutex.unlock()
    }

    fun cancel() {
        canceled = true
        if (mutex.isLocked) mutex.unlock()
    }

    suspend fun tryAwaitRelease(): Boolean {
        if (!released && !canceled) {
            mutex.lock()
            mutex.unlock()
        }
        return released
    }
}

// Scroll logic along one axis, optionally reversed.
open class ScrollingLogic(@JvmField val vertical: Boolean, @JvmField val reverse: Boolean) {
    fun reverseIfNeeded(v: Float): Float = if (reverse) -v else v
    fun toOffset(v: Float): Long = if (vertical) o1.c_2.b(0f, v) else o1.c_2.b(v, 0f)
    fun toFloat(offset: Long): Float = if (vertical) o1.c_2.e(offset) else o1.c_2.d(offset)

    companion object {
        fun scroll(node: ScrollNode, consumer: Any, offset: Long, source: Int): Long =
            (consumer as (Long) -> Long)(offset)
    }
}

// Awaits the second down of a double tap.
class WaitForSecondDown(firstUp: b2.t_2, completion: Continuation<*>?) : suspend (b2.h0_2) -> Any? {
    override suspend fun invoke(events: b2.h0_2): Any? = TapGestures.awaitFirstDown(events)
}

class PressResetBlock(private val scope: PressGestureScope, completion: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p: CoroutineScope) = scope.reset()
}

fun interface DeltaConsumer {
    fun consume(delta: Float): Float
}

// Kind 3 cancels the press, any other kind releases it.
class PressEndBlock(private val scope: PressGestureScope, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p: CoroutineScope) = if (kind == 3) scope.cancel() else scope.release()
}

// One tap-and-press gesture: reset, press at the down, then release and tap at the up, or cancel.
class TapAndPressGesture(
    private val scope: CoroutineScope,
    private val onPress: Function3<*, *, *, *>,
    private val onTap: Function1<*, *>,
    private val pressScope: PressGestureScope,
    completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(pointerScope: Any?) {
        val events = pointerScope as b2.h0_2
        scope.launch(block = PressResetBlock(pressScope, null, 0))
        val down = TapGestures.awaitFirstDown(events) as b2.t_2
        down.a()
        if (onPress !== TapGestures.noPress) scope.launch(block = PressHandlerBlock(onPress, pressScope, down, null, 0))
        val up = WaitForUpOrCancel(2, null)(events) as b2.t_2?
        if (up == null) {
            scope.launch(block = PressEndBlock(pressScope, null, 3))
        } else {
            up.a()
            scope.launch(block = PressEndBlock(pressScope, null, 4))
            (onTap as (Any?) -> Any?)(o1.c_2(up.c))
        }
    }
}
