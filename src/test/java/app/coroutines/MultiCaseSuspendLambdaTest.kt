/*
 * Covers further MultiCaseSuspendLambda cases: scrolling into view, press and tap handling,
 * predictive back progress, text sessions and cursor rects, lists, the recomposer loop and seeking
 * a transition. Gesture cases read from pointer scopes backed by pre-filled channels, and runTest
 * time control drives the cases that wait.
 */
package app.coroutines

import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.*
import org.junit.Assert.*
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class MultiCaseSuspendLambdaTest {
    private val got = mutableListOf<Any?>()
    private val id = object : w2.u_2 { override fun originalToTransformed(offset: Int) = offset }
    /**
     * Builds a pointer scope whose channel (capacity 9) is pre-filled with the given changes.
     */
    private fun scope(vararg e: b2.t_2) = b2.h0_2(Channel<b2.t_2>(9).apply { e.forEach { trySend(it) } })

    @Test
    fun scrollAndGestures() = runTest {
        for (f in listOf(1f, 0.5f)) {
            val i = ZeroingAnimation(); val j = ContentInView(ScrollingLogic(true, false), 150f, 50f, 100f); val job = Job()
            // Case 0 scrolls content to offset 50 and resets the animation to 0; the job is
            // cancelled only when the scroll consumes just part of each delta (f < 1).
            MultiCaseSuspendLambda(i, j, BringIntoViewSpec(), job, 0)(ScrollNodeScope(ScrollNode { o1.c_2.b(0f, o1.c_2.e(it) * f) }))
            assertEquals(listOf(50, 0f, f < 1), listOf(Math.round(j.offset), i.value, job.isCancelled))
        }
        val h = scope(b2.t_2(1L, true), b2.t_2(2L, false, 1, true)); val ps = PressGestureScope(h)
        // An up that is already consumed cancels the press, so the callback is never called.
        coroutineScope { MultiCaseSuspendLambda(h, { _, _, _ -> null }, { got.add(it) }, ps)(this) }
        assertEquals(listOf(true, 0), listOf(ps.canceled, got.size))
        val pressed = w0.w0_2()
        // Case 5 stores the down position in `pressed` and calls the tap callback once on release.
        MultiCaseSuspendLambda(this, pressed, d0.k_2(), w0.w0_2({ got += 1 }), 5)(scope(b2.t_2(3L, true), b2.t_2(4L, false)))
        assertEquals(listOf(o1.c_2(3L), listOf(1)), listOf(pressed.value, got))
    }

    @Test
    fun backProgress() = runTest {
        val a = h5.l(1); val b = h5.l(2)
        for ((es, fl) in listOf(listOf(a, b) to flowOf(0.5f), listOf(b) to flowOf(0.5f), listOf(a, b) to flow { emit(0.3f); throw CancellationException() })) {
            val c = j5.i_2().apply { this.b.addAll(es) }; val p = w0.z0_2(1f); val on = w0.w0_2(false)
            // Case 2 follows back progress: with two entries it pops to a; with a single entry
            // nothing is popped and `on` stays true; when the flow is cancelled, progress stays at
            // 0.3 and the stack is restored.
            MultiCaseSuspendLambda(c, w0.w0_2(es), p, on, 2)(me.h_2(fl))
            got.add(listOf(c.c.toList(), c.b.toList(), p.h(), on.value))
        }
        assertEquals(listOf(listOf(listOf(b, a), listOf(a), 0.5f, false), listOf(listOf<Any>(), listOf(b), 0.5f, true), listOf(listOf(b, a), listOf(a, b), 0.3f, false)), got)
    }

    @Test
    fun textCases() = runTest {
        val st = w0.w0_2("a"); val tf = k0.w0_2(k0.TextMetrics(16f, 2f, 1.5f), { got.add(it) }, "s")
        // Case 3 reports each state value to the callback until cancelled, after which the session
        // is null.
        val j = launch { MultiCaseSuspendLambda(tf, st, object : w2.b0_2 {}, o0.d0_2(null, id), w2.n_2(0), 3)(null) }
        runCurrent(); st.value = "b"; advanceTimeBy(20); j.cancelAndJoin()
        assertEquals(listOf("a", "b", null), got + tf.session)
        val r = h0.d_2()
        for ((t, s) in listOf("hello" to 2L, "hello" to 5L, "" to 0L)) {
            val l = k0.s1_2(k0.TextLayout(k0.LayoutInput(k0.LayoutText(t)), 10f, 20f))
            // Case 4 records one cursor rectangle per layout in r.a; empty text gives 0, 0, 1, 48.
            MultiCaseSuspendLambda(r, w2.a0_2(s), tf, l, id, 4)(null)
        }
        assertEquals(listOf(o1.d_2(20f, 0f, 30f, 20f), o1.d_2(40f, 0f, 50f, 20f), o1.d_2(0f, 0f, 1f, 48f)), r.a)
        got.clear()
        val n = i2.r0(0); val se = m0.c_2()
        // Case 6 sets the node's request on se and passes it to the callback, then clears it on
        // cancel.
        val k = launch { MultiCaseSuspendLambda(n, { q: Any? -> got += q }, se, m0.q_2(), 6)(this) }
        runCurrent()
        assertEquals(listOf(n.request, n.request), listOf(se.c, got.single()))
        k.cancelAndJoin()
        assertNull(se.c)
    }

    @Test
    fun listsAndRecomposer() = runBlocking {
        // With no elements, the list form returns its argument; a null element throws
        // NullPointerException.
        assertEquals("x", MultiCaseSuspendLambda(listOf<Any>(), ArrayList<Any>())("x"))
        assertThrows(NullPointerException::class.java) { runBlocking { MultiCaseSuspendLambda(listOf(null), ArrayList<Any>())("x") } }
        val r = w0.p1_2(); val cp = w0.s<Any>(); r.compositions += cp
        // Reports whether the recomposer is registered: a running job, its state, its entry in the
        // global map, and an apply observer.
        fun reg() = listOf(r.c != null, r.r.value, (w0.p1_2.v.value as c1.b_2).c.containsKey(r.u), (g1.o_2.g as List<*>).any { it is RecomposerApplyObserver })
        val block = object : w0.o1_2 { override suspend fun invoke(scope: CoroutineScope, clock: w0.q0) = got.add(reg() + cp.invalidations) }
        val l = MultiCaseSuspendLambda(r, block, w0.q0())
        coroutineScope { l(this) }
        // While the block runs, all four checks hold and one invalidation is seen; afterwards
        // every registration is removed and the state is Inactive.
        assertEquals(listOf(listOf(true, w0.m1_2.Idle, true, true, 1), listOf(false, w0.m1_2.Inactive, false, false)), got + listOf(reg()))
        r.c = Job()
        // A second run is refused while a job is set or after shutdown.
        assertEquals("Recomposer already running", runCatching { l(this) }.exceptionOrNull()?.message)
        r.c = null; r.r.value = w0.m1_2.ShutDown
        assertEquals("Recomposer shut down", runCatching { l(this) }.exceptionOrNull()?.message)
    }

    @Test
    fun seekTransition() = runBlocking {
        val s = z.v0_2("a", 400_000_000L); val t = z.m1_2()
        // Seeking to "b" snaps every state field to "b", resets progress to 0 and stores the
        // target and a play time of 0.
        MultiCaseSuspendLambda(s, "b", t)(null)
        assertEquals(listOf("b", "b", "b", 0f, null, "b", 0L), listOf(s.b.value, s.c.value, s.d, s.p.h(), s.v, t.target, t.playTimeNanos))
        val at = z.v0_2("b").apply { v(0.5f) }
        MultiCaseSuspendLambda(at, "b", t.apply { target = null })(null)
        // If the state already targets "b", progress is kept, the target is cleared and t is set
        // to Long.MIN_VALUE.
        assertEquals(listOf(0.5f, null, Long.MIN_VALUE), listOf(at.p.h(), t.target, at.t))
    }
}
