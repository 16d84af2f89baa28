// Stand-in for Compose interaction sources, handing on to a kotlinx SharedFlow.
@file:Suppress("UNCHECKED_CAST")

package d0

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

interface i_2

open class n_2 : i_2

open class l {
    val a = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    suspend fun a(interaction: i_2) = a.emit(interaction)
}

open class k_2 : l()

// kind 6: animate the Animatable target to each value in the scope; kind 7: record each
// interaction on the node target.
class f_2(private val kind: Int, private val target: Any, private val scope: CoroutineScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 6) {
            scope.launch {
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    z.d_2.c(target as z.d_2, (value as Number).toFloat(), z.r1_2(), null, it, 12)
                }
            }
        } else {
            (target as t0.a_2).F.add(value)
        }
    }
}
