// Stand-in for a selection gesture block, as this code calls it.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package je

import kotlin.coroutines.Continuation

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
