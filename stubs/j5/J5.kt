// Stand-in for Compose navigation (controller, destinations, back-progress collectors), as this code calls it.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package j5

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Reads a state's value.
class a0_2(private val state: w0.g2_2, kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}

open class h_2(val a: (Any?, Any?, Any?, Any?) -> Any?)

// Controller: b back stack; c entries prepared for a transition.
open class i_2 : n_2() {
    @JvmField val c = ArrayList<Any?>()

    fun a(entry: h5.l) {
        c += entry
    }
}

open class m(val b: (Any?, Any?, Any?) -> Any?)

open class n_2 {
    @JvmField val b = ArrayList<Any?>()

    // Pops entry and everything above it.
    fun popBackStack(entry: h5.l, saveState: Boolean) {
        val index = b.lastIndexOf(entry)
        if (index >= 0) b.subList(index, b.size).clear()
    }
}

// kind 0: each back event (its progress) marks the gesture in progress and sets the progress;
// kind 3: each value cancels the previous block and launches block(value) in the scope.
class s : FlowCollector<Any?> {
    private val kind: Int
    private val a: Any
    private val b: Any
    private val c: Any

    constructor(entries: w0.w0_2, inProgress: w0.w0_2, progress: w0.t0_2, kind: Int) {
        this.kind = kind
        a = entries
        b = inProgress
        c = progress
    }

    constructor(latest: kotlin.jvm.internal.Ref.ObjectRef<Any?>, scope: CoroutineScope, block: Any, kind: Int) {
        this.kind = kind
        a = latest
        b = scope
        c = block
    }

    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            (b as w0.w0_2).value = true
            (c as w0.z0_2).i((value as? android.window.BackEvent)?.progress ?: (value as Number).toFloat())
        } else {
            val latest = a as kotlin.jvm.internal.Ref.ObjectRef<Any?>
            (latest.element as Job?)?.cancel()
            latest.element = (b as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                (c as suspend (Any?) -> Any?)(value)
            }
        }
    }
}

// Seeks the transition state to the fraction on the way to entry.
class u_2(private val fraction: Float, private val state: z.v0_2, private val entry: h5.l, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.t(fraction, entry)
    }
}
