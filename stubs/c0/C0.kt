// Stand-in for Compose foundation drag states and bring-into-view requests, as this code calls them.
package c0

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Feeds each drag delta to the given (Any?) -> Unit.
fun interface h0_2 {
    fun invoke(onDelta: Any)
}

class Cont(@JvmField val c: CancellableContinuation<Unit>) {
    fun k(cause: Throwable) {
        c.cancel(cause)
    }
}

class h_2(@JvmField val a: Function0<*>, continuation: CancellableContinuation<Unit>) {
    @JvmField val b = Cont(continuation)
}

// Applies a delta to a drag scope.
fun interface m0_2 {
    fun a(scope: Any?, delta: Any?)
}

// Mutator mutex: a new mutation cancels the running one unless that has a higher priority.
class Mutator {
    private val mutex = Mutex()
    private var current: Pair<a0.m1_2, Job>? = null

    suspend fun mutateWith(receiver: Any?, priority: a0.m1_2, block: suspend (Any?) -> Any?): Any? = coroutineScope {
        val mine = priority to coroutineContext[Job]!!
        synchronized(this@Mutator) {
            val old = current
            if (old != null && priority < old.first) throw CancellationException("Current mutation had a higher priority")
            old?.second?.cancel()
            current = mine
        }
        mutex.withLock {
            try {
                block(receiver)
            } finally {
                synchronized(this@Mutator) { if (current === mine) current = null }
            }
        }
    }
}

// Draggable state: b drag scope, c mutex, d isDragging.
open class o_2(@JvmField val b: Any?) {
    @JvmField val c = Mutator()
    @JvmField val d = MutableStateFlow(false)
}

fun interface r1_2 : m0_2

open class t0_2

// Anchored-drag state: h current drag target, i scope handed to drag blocks.
open class t1_2(@JvmField val i: Any?) {
    @JvmField var h: y0_2? = null
}

open class y0_2
