// Stand-in for the Compose runtime (composer, composition locals, recomposer), as this code calls it.
@file:Suppress("UNCHECKED_CAST")

package w0

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

object d_2 {
    fun M(locals: g1_2, local: Any): Any? =
        if (locals.map.containsKey(local)) locals.map[local] else (local as? CompositionLocal)?.default?.invoke()

    // Re-reads the block every frame (16 ms) and emits each distinct value, like snapshotFlow.
    fun T(block: Function0<*>): Flow<Any?> = flow {
        var last: Any? = k_2.a
        while (true) {
            val value = block()
            if (value != last) {
                last = value
                emit(value)
            }
            delay(16)
        }
    }

    /**
     * Returns the flags unchanged in this stub, whereas the Compose runtime's version rewrites the
     * per-parameter change bits.
     */
    fun W(flags: Int): Int = flags

    fun S(value: Any?, composer: l, block: Function2<*, *, *>) {
        val c = composer as o_2
        if (c.O || c.G() != value) {
            c.a0(value)
            c.apply(value, block)
        }
    }

    fun a(provided: Any, content: Function2<*, *, *>, composer: l, changed: Int) {
        val c = composer as o_2
        val p = provided as ProvidedValue
        val outer = c.locals
        c.Q(201)
        c.locals = g1_2(outer.map + (p.local to p.value))
        (content as Function2<Any?, Any?, Any?>)(c, (changed shr 3) and 14)
        c.locals = outer
        c.p(false)
    }

    fun x(message: String) {
        throw IllegalStateException("Compose runtime error: $message")
    }

    fun r(invalidations: Any, start: Int, end: Int) {
        (invalidations as MutableList<Int>).removeAll { it in start until end }
    }

    // DisposableEffect(key): runs the effect with the composer as its scope when key changed;
    // a DisposableHandle result is disposed before the next run.
    fun d(key: Any?, effect: Function1<*, *>, composer: o_2) {
        val changed = composer.h(key)
        val previous = composer.G()
        if (changed || previous === k_2.a) {
            (previous as? DisposableHandle)?.dispose()
            composer.a0((effect as Function1<Any?, Any?>)(composer))
        }
    }

    /**
     * Falls back to a new q0 when the context has no clock, whereas Compose throws an
     * IllegalStateException when no frame clock is present.
     */
    fun F(context: CoroutineContext): q0 = context[q0] ?: q0()
}

class CompositionLocal(val default: () -> Any?) {
    fun b(value: Any?) = ProvidedValue(this, value)
}

class ProvidedValue(val local: Any, val value: Any?)

class e2(private val producer: h1_2, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        producer.value = value
    }
}

class g1_2(val map: Map<Any?, Any?> = emptyMap())

open class g2_2(var value: Any? = null)

open class h1_2(var value: Any? = null)

object k_2 {
    val a: Any = Any()
}

interface l

enum class m1_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

interface o1_2 {
    suspend fun invoke(scope: CoroutineScope, clock: q0): Any?
}

class SlotReader {
    var g = 0
    var h = 0
    var i = -1

    fun m() {
        g = h
    }
}

class Operations {
    val ops = mutableListOf<Any>()

    fun j(op: Any) {
        ops.add(op)
    }
}

class Changes {
    val e = Operations()
}

class ChangeList(private val c: o_2) {
    val b = Changes()
    var location = -1

    fun d(forParent: Boolean) {
        location = if (forParent) c.F.i else c.F.g
    }
}

open class o_2(var skipping: Boolean = false) : l {
    private class Frame(
        val path: String, val key: Int, val index: Int,
        val inserting: Boolean, val end: Int, val parent: Int,
    ) {
        var slot = 0
        var nodes = 0
        var node: Any? = null
        val seen = HashMap<Int, Int>()
    }

    val groups = mutableListOf<Int>()
    val created = mutableListOf<Any?>()
    val reused = mutableListOf<Any?>()
    var skips = 0
    var locals = g1_2()
    val slots = hashMapOf<String, MutableList<Any?>>("" to mutableListOf())
    private val nodes = HashMap<String, Any?>()
    private val data = HashMap<String, Any?>()
    private val sizes = HashMap<String, Int>()
    private val frames = mutableListOf(Frame("", 0, -1, true, 0, -1))
    var O = true
    var x = false
    var y = -1
    val F = SlotReader()
    val L = ChangeList(this)
    val r = mutableListOf<Int>()
    val k: Int get() = frames.last().nodes
    val P: Int get() = frames.fold(0) { hash, f -> Integer.rotateLeft(hash, 3) xor f.key }
    val depth: Int get() = frames.size - 1
    val node: Any? get() = frames.lastOrNull { it.node != null }?.node

    fun reset() {
        F.h = F.g
        F.g = 0
        F.i = -1
        frames.clear()
        frames.add(Frame("", 0, -1, false, 0, -1))
        O = false
        groups.clear()
        created.clear()
        reused.clear()
        skips = 0
    }

    /**
     * Depends only on the constructor flag and x here, whereas the Compose composer also refuses
     * to skip while inserting or when a recompose is pending.
     */
    fun x(): Boolean = skipping && !x

    fun K() {
        skips++
    }

    fun m(): Any = locals

    private fun open(key: Int): Frame {
        val up = frames.last()
        val n = up.seen[key] ?: 0
        up.seen[key] = n + 1
        val f = Frame("${up.path}/$key.$n", key, F.g, O, F.h, F.i)
        if (!O && f.path !in slots) O = true
        if (O) slots[f.path] = mutableListOf()
        F.i = f.index
        F.g = f.index + 1
        F.h = f.index + (if (O) 1 else sizes[f.path] ?: 1)
        frames.add(f)
        groups.add(key)
        return f
    }

    fun Q(key: Int) {
        open(key)
    }

    fun U() {
        open(125)
    }

    fun T(active: Boolean) {
        val f = open(207)
        if (data.put(f.path, active) != active && !O && !x) {
            x = true
            y = f.index
        }
    }

    fun p(isNode: Boolean) {
        val f = frames.removeLast()
        sizes[f.path] = F.g - f.index
        frames.last().nodes += if (isNode) 1 else f.nodes
        O = f.inserting
        F.h = f.end
        F.i = f.parent
    }

    fun l(factory: Any) {
        val f = frames.last()
        // Calls the factory at once in this stub, whereas the Compose composer records the node
        // creation and runs the factory when changes are applied.
        f.node = (factory as Function0<*>)()
        nodes[f.path] = f.node
        created.add(f.node)
    }

    fun d0() {
        val f = frames.last()
        f.node = nodes[f.path]
        reused.add(f.node)
    }

    fun apply(value: Any?, block: Function2<*, *, *>) {
        (block as Function2<Any?, Any?, Any?>)(node, value)
    }

    fun G(): Any? {
        if (O) return k_2.a
        val f = frames.last()
        val value = slots[f.path]!!.getOrElse(f.slot++) { k_2.a }
        return if (x) k_2.a else value
    }

    fun a0(value: Any?) {
        val f = frames.last()
        val s = slots[f.path]!!
        if (O) {
            s.add(value)
        } else {
            while (s.size < f.slot) s.add(k_2.a)
            s[f.slot - 1] = value
        }
    }

    fun h(value: Any?): Boolean = (G() != value).also { if (it) a0(value) }

    fun g(value: Boolean): Boolean = h(value)

    fun J() {
        F.m()
    }
}

object p0_2 {
    fun b(info: Any) {
        while (true) {
            val set = p1_2.v.value as c1.b_2
            if (p1_2.v.h(set, set.remove(info))) return
        }
    }
}

class RunningSet(@Volatile var value: Any?) {
    @Synchronized
    fun h(expect: Any?, update: Any?): Boolean = (value === expect).also { if (it) value = update }
}

class p1_2 {
    val b = Any()
    var d: Throwable? = null
    val r = w0_2(m1_2.Inactive)
    var c: Job? = null
    val u = Any()
    val compositions = mutableListOf<s<Any>>()

    fun t() {
        if (r.value as m1_2 > m1_2.ShuttingDown) r.value = if (c == null) m1_2.Inactive else m1_2.Idle
    }

    fun w(): List<s<Any>> = compositions.toList()

    companion object {
        val v = RunningSet(c1.b_2.EMPTY)
    }
}

/**
 * Calls frame callbacks at once with System.nanoTime in this stub, whereas a Compose frame clock
 * suspends until the next frame.
 */
open class q0 : AbstractCoroutineContextElement(q0) {
    companion object Key : CoroutineContext.Key<q0>

    // Runs the frame callback with the current frame time.
    open fun h(onFrame: Any) {
        (onFrame as Function1<Any?, Any?>)(System.nanoTime())
    }
}

open class s<T> {
    val values = LinkedHashSet<Any?>()
    var invalidations = 0

    fun q() {
        invalidations++
    }

    fun w(value: Any?) {
        values.add(value)
    }
}

interface t0_2

open class z0_2(private var current: Float = 0f) : t0_2 {
    fun i(value: Float) {
        current = value
    }

    fun h(): Float = current
}
