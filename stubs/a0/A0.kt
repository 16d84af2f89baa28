// Stand-in for Compose foundation / lifecycle suspend blocks and callbacks, as this code calls them.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package a0

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

// kind 27: the store actor's consumer, handling messages until the pending count drops to 0;
// kind 19: the text input session's stylus handwriting on API 34+ (see invoke).
class b_2 : suspend (CoroutineScope) -> Any? {
    private val a: Any
    private val kind: Int

    constructor(session: m0.c_2, inputMethod: m0.p_2, completion: Continuation<*>?, kind: Int) {
        a = session
        this.kind = kind
    }

    constructor(actor: Any, completion: Continuation<*>?, kind: Int) {
        a = actor
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 27) {
            val actor = a as n4.StoreActor
            val pending = actor.d.b as AtomicInteger
            do {
                scope.ensureActive()
                actor.e(actor.c.receive())
            } while (pending.decrementAndGet() != 0)
        } // kind 19: plain stand-in, the platform's stylus handwriting (on the input method m0.p_2) is not rebuilt.
        return Unit
    }
}

// Hands each value to the text field state's onValueChange.
class e0_2(private val state: k0.w0_2, b: w2.b0_2, c: o0.d0_2, d: w2.n_2, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (state.u as (Any?) -> Any?)(value)
    }
}

open class e2

// Refreshes target.value from the state and owner.
class l(
    private val state: app.coroutines.ContentInView,
    private val target: app.coroutines.ZeroingAnimation,
    private val owner: app.coroutines.BringIntoViewSpec,
    kind: Int,
) : () -> Unit {
    override fun invoke() {
        target.value = app.coroutines.ContentInView.scrollDistance(state, owner)
    }
}

enum class m1_2 { Default, UserInput, PreventUserInput }

class n0_2(private val block: w0.o1_2, private val info: w0.q0, completion: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = block.invoke(scope, info)
}

// Runs block with receiver under the mutex at the priority.
class o1_2(
    private val priority: m1_2,
    private val mutex: Any,
    private val block: Any,
    private val receiver: Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (mutex as c0.Mutator).mutateWith(receiver, priority, block as suspend (Any?) -> Any?)
}

// Unregisters the listener from the tracker's backend.
class q0(kind: Int, private val tracker: g6.b_2, private val listener: g6.i_2) : () -> Unit {
    override fun invoke() = (tracker.c as h6.a_2).a(listener)
}

// kind 4: remove the request from the queue; kind 6: the node applies the delta to the drag scope;
// kind 7: the anchored-drag scope applies the delta to the state.
class q_2(private val kind: Int, private val b: Any, private val c: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> (b as h0.Responder).a.remove(c)
            6 -> (c as c0.m0_2).a(b, value)
            else -> (b as c0.m0_2).a(c, value)
        }
    }
}

interface r0

// Disposable effect of an item: disposing leaves the item state, and its cached index, as they are.
class t_2(private val state: g0.a0_2, kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = DisposableHandle {}
}
