// Stand-in for a DataStore (state, update actor, read), as this code calls it.
@file:Suppress("UNUSED_PARAMETER")

package n4

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.withContext

sealed class q0

// Data: value b at version c.
class b_2(@JvmField val b: Any?, @JvmField val c: Int) : q0()

class j0_2(@JvmField val a: Throwable) : q0()

class l0_2(@JvmField val b: Throwable) : q0()

class r0 : q0()

// Update message: transform, acknowledgement, state seen by the caller, caller's context.
class k0_2(transform: Any, @JvmField val b: CompletableDeferred<Any?>, @JvmField val c: Any, @JvmField val d: CoroutineContext) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val a = transform as suspend (Any?) -> Any?
}

// kind 0: count a new collector; else: read the state.
class k_2(private val store: z_2, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(p: Any?): Any? = if (kind == 0) store.n.incrementAndGet() else store.read()
}

// A collector ended.
class l(private val store: z_2, completion: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(collector: Any?, cause: Any?): Any? = store.n.decrementAndGet()
}

class StoreData {
    val b = MutableStateFlow<q0>(r0())

    fun c(): q0 = b.value
}

// Actor: scope a, message queue c, pending count d, handler e.
class StoreActor(private val store: z_2) {
    val a = store.c
    val c = le.e_2()
    val d = k7.k_2(AtomicInteger())

    suspend fun e(message: Any?) = store.update(message as k0_2)
}

// Store over scope c keeping its value in disk; n counts collectors.
open class z_2(val c: CoroutineScope, @JvmField var disk: Any?) {
    val h = StoreData()
    val l_2 = StoreActor(this)
    @JvmField val n = AtomicInteger()

    open fun read(): q0 {
        val state = h.c()
        return if (state is r0) b_2(disk, 0).also { h.b.value = it } else state
    }

    suspend fun update(message: k0_2) {
        message.b.completeWith(runCatching {
            val state = read()
            if (state is l0_2) throw state.b
            if (state is j0_2) throw state.a
            val data = state as b_2
            val value = withContext(message.d) { message.a(data.b) }
            if (value != data.b) {
                disk = value
                h.b.value = b_2(value, data.c + 1)
            }
            value
        })
    }
}
