/*
 * Drives MultiCaseSuspendLambda, a suspend lambda whose constructor arguments and optional
 * trailing case key select its behaviour. Each case is invoked as a suspend (Any?) -> Any? and
 * checked through its result or the objects it mutates. runTest provides virtual time; blocks
 * started with `go` run undispatched, and runCurrent advances pending work between assertions. The
 * file-level suppression lets the tests read internal members, and Robolectric supplies Uri and
 * MotionEvent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import android.app.Activity
import android.net.Uri
import android.view.MotionEvent
import app.coroutine.MultiCaseSuspendLambda as M
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.*
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.test.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MultiCaseSuspendLambdaTest {
    /**
     * The class is invoked through the suspend function type, so the receiver is cast before
     * calling.
     */
    private suspend fun M.r(arg: Any? = null) = (this as suspend (Any?) -> Any?)(arg)
    private fun s(f: suspend (Any?) -> Any?) = f
    /**
     * UNDISPATCHED runs the block immediately up to its first suspension, so a test can inspect
     * pending state right after starting it.
     */
    private fun CoroutineScope.go(b: suspend CoroutineScope.() -> Any?) = async(start = CoroutineStart.UNDISPATCHED, block = b)
    /**
     * Returns the thrown exception, or null if the block completes.
     */
    private suspend fun fails(b: suspend () -> Any?) = runCatching { b() }.exceptionOrNull()

    @Test
    fun dragAndGestures() = runTest {
        val st = c0.o_2("scope"); val d = ArrayList<Any?>()
        // Case 2 passes the scope's value to the block while the drag flag is true.
        M(st, a0.m1_2.UserInput, s { d.addAll(listOf(it, st.d.value)) }, null, 2).r()
        val e = IllegalStateException()
        // In case 1 the flag is still true inside the block; the same exception instance
        // propagates and the flag reads false afterwards, giving scope, true, true, false.
        assertSame(e, fails { M(st, s { d += st.d.value; throw e }, null, 1).r() })
        d += st.d.value
        assertEquals(listOf("scope", true, true, false), d)
        d.clear()
        // The feed calls its callback once with 3f, so case 3 reports pp and 3f, and case 4
        // reports t1 and 3f.
        val feed = c0.h0_2 { (it as (Any?) -> Unit)(3f) }; val pp = p0.p_2(); val t1 = c0.t1_2("i")
        M(feed, c0.m0_2 { a, b -> d.addAll(listOf(a, b)) }, null, 3).r(pp)
        M(feed, t1, null, 4).r(c0.r1_2 { a, b -> d.addAll(listOf(a, b)) })
        val y = c0.y0_2()
        // Without a key, the block receives t1's value "i" and the argument is stored in t1.h.
        M(t1, s { d.add(it) }, null).r(y)
        assertSame(y, t1.h)
        val b2f: suspend (Any?, Any?) -> Any? = { a, b -> d.addAll(listOf(a, b)) }
        val tg = c0.t0_2(); val pos = o1.c_2.b(1f, 2f)
        // The two-argument block gets the target and the change's position wrapped in o1.c_2.
        M(b2f, tg, b2.t_2(pos, true), null).r()
        val th = p0.q_2(p0.SliderThumb(p0.SliderValues())) { 0f }; val gp = p0.g2_2()
        M(b2f, th, null, 22).r(gp)
        val b3f: suspend (Any?, Any?, Any?) -> Any? = { a, b, c -> d.addAll(listOf(a, b, c)) }
        // Case 22 passes th.m and the argument; case 23 splits the pair, so the block also gets 5.
        M(b3f, th, null, 23).r(gp to 5)
        assertEquals(listOf(pp, 3f, t1, 3f, "i", tg, o1.c_2(pos), th.m, gp, th.m, gp, 5), d)
        d.clear()
        val ptr = b2.h0_2(Channel()); val obs = k0.e1_2()
        val h: (Any?, Any?, Any?) -> Any? = { a, _, c -> d.addAll(listOf(a, c)) }
        // Case 17 calls h with the pointer scope as its first argument and the observer as its
        // third.
        M(k7.k_2(h), obs, null, 17).r(ptr)
        val ch = Channel<b2.t_2>(2); val p = b2.t_2(pos, true); ch.trySend(p)
        val mg = o0.d0_2(null, object : w2.u_2 { override fun originalToTransformed(offset: Int) = offset })
        val j = go { M(obs, mg, null, 11).r(b2.h0_2(ch)) }
        // While the down is being handled, mg.g() reports its position; after the up arrives and
        // the channel closes, it reads null and the down is marked consumed.
        runCurrent(); d += mg.g(); ch.trySend(b2.t_2(pos, false)); ch.close(); j.await()
        assertEquals(listOf(ptr, obs, o1.c_2(pos), null, true), d + mg.g() + p.consumed)
        val reg = o5.a_2(); val u = Uri.parse("a://b"); val ev = MotionEvent.obtain(0, 0, 0, 0f, 0f, 0)
        // Case 19 records the uri and event as one pair in the registry's sources.
        M(reg, u, ev, null, 19).r()
        assertEquals(listOf(u to ev), reg.a.sources)
        val sc = CoroutineScope(Job())
        // Case 20 calls the block with 20, then cancels sc.
        M(s { d.add(it) }, 20, sc, null, 20).r()
        assertEquals(20, d.last()); assertFalse(sc.isActive)
        val node = t0.c_2(); val i = d0.n_2(); node.F.add(i)
        // Case 25 runs a() while i is still registered (size 1), then removes it and marks the
        // node invalid.
        M(object : t0.j_2 { override suspend fun a() { d += node.F.size } }, node, i, null, 25).r()
        assertEquals(1, d.last()); assertTrue(node.F.isEmpty() && node.invalid)
    }

    @Test
    fun bringIntoView() = runTest {
        val rs = h0.Responder(o1.d_2(0f, 0f, 100f, 100f)); val node = h0.h_2(rs)
        val at = h2.b1_2(0L, i1.o_2().apply { u = true })
        // Each request asks to reveal a 10-wide rectangle at top t and height h inside the
        // responder's 0..100 viewport.
        fun req(t: Float, c: h2.b1_2 = at, h: Float = 10f) = go { M(node, c, { o1.d_2(0f, t, 10f, t + h) }, null).r() }
        // While rs.D is false, a request completes at once.
        assertTrue(req(150f).isCompleted)
        rs.D = true
        // A rectangle already inside the viewport, or a layout node that is not attached, also
        // completes immediately.
        assertTrue(req(10f).isCompleted)
        assertTrue(req(150f, h2.b1_2(0L, i1.o_2())).isCompleted)
        val a = req(150f); val x = req(152f, h = 6f)
        // Two off-screen requests stay pending and both are queued.
        assertFalse(a.isCompleted); assertEquals(2, rs.a.c)
        val b = req(145f, h = 14f); runCurrent()
        // A third request cancels both earlier ones and leaves one queued entry; L0 then completes
        // it normally.
        assertTrue(a.isCancelled && x.isCancelled); assertEquals(1, rs.a.c)
        rs.L0(); runCurrent()
        assertTrue(b.isCompleted && !b.isCancelled)
    }

    @Test
    fun snapshotsAndChannels() = runTest {
        val seen = ArrayList<Any?>()
        // Adds v to the modified set of the current global snapshot; g1.o_2.g holds the apply
        // observers.
        fun mod(v: Any?) = (g1.o_2.i.get() as g1.c_2).h.add(v)
        g1.o_2.g = listOf({ c: Any?, _: Any? -> seen.addAll(c as Set<*>) })
        val ch = le.e_2(); mod("x"); ch.send(Unit); ch.close()
        // Case 9 reports the modified set to every observer for each channel element, so "x" is
        // seen.
        M(ch, null, 9).r()
        assertEquals(listOf("x"), seen)
        val e = IllegalStateException()
        g1.o_2.g = listOf({ _: Any?, _: Any? -> throw e })
        val ch2 = le.e_2(); mod("y"); ch2.send(Unit)
        // An observer that throws fails the call with that exception and closes the channel for
        // send.
        assertSame(e, fails { M(ch2, null, 9).r() })
        assertTrue(ch2.isClosedForSend)
        g1.o_2.g = emptyList<Any?>()
        val c = Channel<Any?>(1)
        // Case 12 answers the trySend result: Unit on success, and a failure holding
        // ClosedSendChannelException once the channel is closed.
        assertEquals(Unit, (M(c, "e", null, 12).r() as le.l).a)
        assertEquals("e", c.tryReceive().getOrNull())
        c.close()
        assertTrue((((M(c, "e", null, 12).r() as le.l).a) as le.j_2).a is ClosedSendChannelException)
        // Case 16 collects the flow into the collector.
        M(FlowCollector<Any?> { seen += it }, ne.d_2(flowOf(1, 2)), null, 16).r(this)
        assertEquals(listOf("x", 1, 2), seen)
        val be = h6.a_2()
        // Case 7 registers a listener on `be` and emits each value it accepts; cancelling the
        // collector unregisters it.
        val j = go { channelFlow<Any?> { M(g6.b_2(be), Activity(), null, 7).r(this) }.collect { seen += it } }
        runCurrent()
        be.listeners.keys.single().accept("info"); runCurrent()
        assertEquals("info", seen.last())
        j.cancelAndJoin()
        assertTrue(be.listeners.isEmpty())
    }

    @Test
    fun dataStoreReadAndUpdate() = runTest {
        val st = n4.z_2(this, "a"); val got = ArrayList<Any?>()
        // Case 14 emits the store's data into the collector until the store reaches a final state.
        val j = go { M(null, st, null, 14).r(FlowCollector<Any?> { got += it }) }
        // The keyless update applies the transform to "a", returns "a+b", writes it to disk and
        // the running collector sees it; st.n is 1 while that collector runs.
        assertEquals("a+b", M(st, s { "$it+b" }, null).r(this))
        runCurrent()
        assertEquals(listOf("a", "a+b", "a+b", 1), listOf(got[0], got[1], st.disk, st.n.get()))
        // A final state ends the collection and st.n drops to 0.
        st.h.b.value = n4.j0_2(Exception()); j.join()
        assertEquals(0, st.n.get())
        // A failure state rethrows its own exception.
        val e = Exception(); val bad = n4.z_2(this, null); bad.h.b.value = n4.l0_2(e)
        assertSame(e, fails { M(null, bad, null, 14).r(FlowCollector<Any?> {}) })
        val bug = object : n4.z_2(this, null) { override fun read() = n4.r0() }
        assertTrue(fails { M(null, bug, null, 14).r(FlowCollector<Any?> {}) }!!.message!!.startsWith("This is a bug"))
        st.l_2.c.close()
        // Once the update channel is closed, an update fails with ClosedSendChannelException.
        assertTrue(fails { M(st, s { it }, null).r(this) } is ClosedSendChannelException)
    }

    @Test
    fun flows() = runTest {
        val src = d0.l(); val ta = t0.a_2(); val i = d0.n_2(); var off = false
        // Case 26 collects src into ta.F.
        val j = go { M(src, ta, null, 26).r(this) }
        // Case 0 emits i to src and disposes the handle.
        M(src, i, DisposableHandle { off = true }, null, 0).r()
        runCurrent(); j.cancel()
        assertEquals(listOf(i), ta.F); assertTrue(off)
        val out = ArrayList<Any?>()
        val tr: suspend (Any?, Any?, Any?) -> Any? = { c, a, b -> (c as FlowCollector<Any?>).emit(listOf(a, b)) }
        // The keyless form combines the flows' latest values through tr, emitting [1, 2].
        M(arrayOf<Flow<*>>(flowOf(1), flowOf(2)), null, tr).r(FlowCollector<Any?> { out += it })
        assertEquals(listOf(listOf(1, 2)), out)
        val v = w0.g2_2(3)
        // Case 21 turns v.value into a flow; drop(1) skips the combined list already in out.
        val j2 = go { M({ v.value }, s { out.add(it) }, null, 21).r(this) }
        advanceTimeBy(20); v.value = 4; advanceTimeBy(20); j2.cancel()
        assertEquals(listOf(3, 4), out.drop(1))
        val p = w0.h1_2("-"); val n = CoroutineName("n")
        val nf = flow { emit(currentCoroutineContext()[CoroutineName]) }
        // Case 28 collects in the given context, so the CoroutineName seen inside is null or n.
        M(EmptyCoroutineContext, nf, null, 28).r(p)
        assertNull(p.value)
        M(n, nf, null, 28).r(p)
        assertEquals(n, p.value)
    }

    @Test
    fun navigationBackProgress() = runTest {
        val a = h5.l("a"); val b = h5.l("b"); val ts = z.v0_2(b)
        // Case 10 sets the state to the entry before the last (a) and seeks to 0.5.
        M(ts, w0.w0_2(listOf(a, b)), w0.z0_2(0.5f), null, 10).r()
        assertEquals(listOf(a, a, 0.5f), listOf(ts.b.value, ts.d, ts.p.h()))
        // With only one entry, that index is -1 and the lookup throws.
        assertTrue(fails { M(ts, w0.w0_2(listOf(b)), w0.z0_2(0f), null, 10).r() } is IndexOutOfBoundsException)
    }

    @Test
    fun animations() = runTest {
        val an = z.d_2(0f)
        // Case 18 follows the snapshot value, so the animatable reaches 5f.
        val j = go { M(w0.g2_2(5f), an, null, 18).r(this) }
        runCurrent(); j.cancel()
        assertEquals(5f, an.value)
        val a = z.d_2(0f); val done = ArrayList<Any?>()
        // Case 24 runs the animation to its end and then calls the block once, seeing 1f.
        M(a, z.r1_2(32), { done.add(a.value) }, null, 24).r()
        assertEquals(listOf(1f), done)
        val clk = w0.q0()
        val blk = object : w0.o1_2 { override suspend fun invoke(scope: CoroutineScope, clock: w0.q0) = clock }
        // Case 27 calls the block with the scope and clock and returns its result.
        assertSame(clk, M(blk, clk, null, 27).r(this))
    }
}
