// Stand-in for kotlinx.coroutines flow internals (combine, channel flow, collect-in-context), handing on to kotlinx.coroutines.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package ne

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.produceIn

object b_2 {
    // combineInternal: collects the latest values of all flows and hands each array to transform.
    fun a(collector: FlowCollector<*>, continuation: Continuation<*>, arrayFactory: Any, transform: me.k0_2, flows: Array<out Flow<*>?>): Any? {
        val block: suspend () -> Unit = {
            combine(flows.map { it as Flow<Any?> }) { it }.collect { transform.a(collector, it) }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

// Channel flow over a flow: g(scope) produces its values into a channel.
open class d_2(private val flow: Flow<Any?>) : Flow<Any?> by flow {
    fun g(scope: CoroutineScope): Any = flow.produceIn(scope)
}

// Collects the flow into the producer's state.
class y_2(private val flow: Flow<*>, private val producer: w0.h1_2, completion: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        (flow as Flow<Any?>).collect(w0.e2(producer, 0))
        return Unit
    }
}
