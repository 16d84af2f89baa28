// Stand-in for kotlinx.coroutines flow operators and collectors, handing on to kotlinx.coroutines.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package me

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

private fun Any.fn() = this as suspend (Any?) -> Any?

// Predicate: the store state is not final.
class e1_2(arity: Int, completion: Continuation<*>?, kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(state: Any?): Any? = state !is n4.j0_2
}

open class h_2(flow: Flow<Any?>) : Flow<Any?> by flow

// Map of store states to their values: a read failure is thrown.
class j_2(upstream: t_2, kind: Int) : Flow<Any?> by upstream.map({
    when (it) {
        is n4.l0_2 -> throw it.b
        is n4.b_2 -> it.b
        else -> throw IllegalStateException("Unexpected store state $it")
    }
})

// Combine transform: hands the latest values to transform(collector, first, second).
class k0_2(unused: Any?, private val transform: Any, kind: Int) {
    suspend fun a(collector: FlowCollector<*>, values: Array<Any?>) {
        (transform as suspend (Any?, Any?, Any?) -> Any?)(collector, values[0], values[1])
    }
}

class k1_2(@JvmField val a: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw a
}

object n0_2 {
    val a: Any = { null }
}

class n_2(upstream: j_2, action: n4.l) : Flow<Any?> by upstream.onCompletion({ action(this, it) })

// kind 0: onStart(a) on flow b; kind 1: takeWhile(predicate b) on flow a.
class p_2(kind: Int, a: Any, b: Any) : Flow<Any?> by (
    if (kind == 0) (b as Flow<Any?>).onStart { a.fn()(this) } else (a as Flow<Any?>).takeWhile { b.fn()(it) == true }
)

// dropWhile(predicate).
class t_2(upstream: p_2, predicate: Any, kind: Int) : Flow<Any?> by upstream.dropWhile({ predicate.fn()(it) == true })

object w0_2 {
    // emitAll of a channel: consumed (cancelled at the end) or only iterated.
    suspend fun j(collector: FlowCollector<*>, channel: Any, consume: Boolean) {
        val c = collector as FlowCollector<Any?>
        if (consume) c.emitAll(channel as ReceiveChannel<Any?>) else for (e in channel as ReceiveChannel<Any?>) c.emit(e)
    }
}
