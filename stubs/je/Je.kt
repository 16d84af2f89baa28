// Stand-in for kotlinx.coroutines launch and a selection gesture block, handing on to kotlinx.coroutines.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package je

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class c0_2(override val coroutineContext: CoroutineContext) : CoroutineScope

object f0_2 {
    // launch$default: bit 0 of mask = default context.
    fun w(scope: c0_2, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block = block as suspend CoroutineScope.() -> Unit)
}

// One selection gesture: the handler in state.b, a (pointer scope, view configuration,
// drag observer) -> Any?, is told about it.
class m1_2(
    private val state: k7.k_2,
    private val config: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val observer: k0.e1_2,
    completion: Continuation<*>?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? =
        (state.b as (Any?, Any?, Any?) -> Any?)(scope, config.element, observer)
}
