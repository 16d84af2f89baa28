// Stand-in for the Compose UI layout-node internals (node chain, coordinators, semantics nodes), as this code calls them.
package h2

import i1.o_2

open class b1_2(@JvmField val c: Any, private val tail: o_2) {
    fun R0() = tail
}

class NodeChain(nodes: List<o_2>, owner: e0_2) {
    private val all = nodes + p1_2()
    @JvmField val f: o_2 = all[0]
    @JvmField val e: Any? = all.last()

    init {
        all.forEachIndexed { i, n ->
            n.e = all.getOrNull(i - 1)
            n.f = all.getOrNull(i + 1)
            n.layoutNode = owner
        }
        for (n in all.asReversed()) n.d = n.c or (n.f?.d ?: 0)
    }
}

/**
 * These are fixed values, while a Compose layout node takes its view configuration from the
 * platform.
 */
data class ViewConfig(val longPressTimeoutMillis: Long = 400, val doubleTapTimeoutMillis: Long = 300, val touchSlop: Float = 8f)

open class e0_2(nodes: List<o_2> = emptyList()) {
    @JvmField val E = NodeChain(nodes, this)
    @JvmField var B: Any = ViewConfig()
    @JvmField var owner: Any? = null
    @JvmField var modifier: Any? = null
    @JvmField var locals: Any? = null
    @JvmField var measurePolicy: Any? = null
    @JvmField var keyHash = 0
}

object f_2 {
    fun v(node: b2.i0_2): e0_2 = (node as? o_2)?.layoutNode ?: e0_2()
    fun n(node: t0.c_2) {
        node.invalid = true
    }
    fun f(stack: y0.d_2<o_2>?): o_2? =
        if (stack == null || stack.size == 0) null else stack.content[--stack.size].also { stack.content[stack.size] = null }
    fun i(node: a0.r0, local: Any): Any? =
        w0.d_2.M((node as Any as? o_2)?.layoutNode?.locals as? w0.g1_2 ?: w0.g1_2(), local)
}

object h0_2 {
    fun a(layoutNode: Any): Any? = (layoutNode as e0_2).owner
}

interface h1_2

object j_2 {
    private fun set(block: (e0_2, Any?) -> Unit): Function2<*, *, *> = { n: Any?, v: Any? -> block(n as e0_2, v) }
    val b: Any = { e0_2() }
    val d = set { n, v -> n.modifier = v }
    val e = set { n, v -> n.locals = v }
    val f = set { n, v -> n.measurePolicy = v }
    val g = set { n, v -> n.keyHash = v as Int }
}

class k0_2(@JvmField val J: Function1<*, *>?, @JvmField val K: Any?, @JvmField val L: Long, @JvmField val M: Float)

class Slot(@JvmField var value: Any?) {
    fun d() = value
}

class l1_2(value: Any?) {
    @JvmField val a = Slot(value)
}

class Lookahead(@JvmField val q: f2.PlacementScope?)

class Coordinator(@JvmField val e: Long = 0L, @JvmField val v: Lookahead? = null) {
    @JvmField var scope: f2.PlacementScope? = null
    @JvmField var position = 0L
    @JvmField var zIndex = 0f
    @JvmField var layer: Any? = null

    fun j0(position: Long, zIndex: Float, layer: Any) = i0(position, zIndex, layer)
    fun i0(position: Long, zIndex: Float, layer: Any?) {
        this.position = position
        this.zIndex = zIndex
        this.layer = layer
    }
}

class m0_2(@JvmField val a: Any, private val coordinator: Coordinator) {
    fun a() = coordinator
}

open class n_2(delegates: List<o_2>) : o_2(delegates.fold(0) { k, n -> k or n.c }) {
    @JvmField val w: o_2? = delegates.firstOrNull()

    init {
        delegates.zipWithNext { a, b -> a.f = b }
    }
}

class o0_2(@JvmField val a: p0_2)

open class o1_2(private val clear: Boolean, private val merge: Boolean, private val apply: (o2.j_2) -> Unit) : o_2(8) {
    fun F() = clear
    fun t0() = merge
    fun U(config: o2.j_2) = apply(config)
}

interface p0_2

class p1_2 : o_2()
