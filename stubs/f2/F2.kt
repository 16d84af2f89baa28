// Stand-in for Compose UI layout types (subcompose layout, measure scopes, placement), as this code calls them.
package f2

import e1.group

/**
 * Here the policy is only stored on state; Compose's SubcomposeLayout lays out with it.
 */
object a1_2 {
    fun b(state: d1_2, modifier: i1.p_2, measurePolicy: Function2<*, *, *>, composer: w0.l, changed: Int) =
        group(composer, changed, 0xa1, state, modifier) { state.policy = measurePolicy }
}

open class d1_2 {
    @JvmField var policy: Function2<*, *, *>? = null
}

interface e1_2 {
    fun o(slotId: Any, content: e1.c_2): Any
}

interface i0_2 {
    fun measure_3p2s80s(scope: e1_2, measurables: Any, constraints: Long): Any?
}

interface j0_2

object r0 {
    val a: Any = w0.CompositionLocal { null }
}

class PlacementScope

object s0 {
    fun a(coordinator: h2.Coordinator, scope: PlacementScope) {
        coordinator.scope = scope
    }
}

class Box(@JvmField var value: Any?)

open class w_2(value: Any?) {
    @JvmField val f = Box(value)
}
