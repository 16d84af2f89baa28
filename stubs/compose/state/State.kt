// Stand-in for Compose's snapshot state holder, as this code calls it.
package compose.state

import compose.layout.LayoutPolicy

@Suppress("UNCHECKED_CAST")
class ValueSource<T>(value: T, private val policy: Any) {
    var value: T = value
        set(v) {
            if (!(policy as (Any?, Any?) -> Boolean)(field, v)) field = v
        }
}

object StatePolicy {
    @JvmField val DEFAULT: Any = { a: Any?, b: Any? -> a == b }
}

object StateFlowKt {
    fun stateOf(value: LayoutPolicy, policy: Any): Any? = ValueSource(value, policy)
}
