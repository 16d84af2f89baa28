/*
 * ContentLambda dispatches on its key: some cases are float callbacks for scrolling or seeking,
 * and most are composable bodies driven by the recording composer o_2 with a changed-flags
 * argument. `run` checks the group keys each body starts, in order, and that every group is closed
 * again.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import w0.o_2

@RunWith(RobolectricTestRunner::class)
class ContentLambdaTest {
    private val got = mutableListOf<Any?>()
    private fun e(k: Int) = e1.c_2(k, { _: Any?, _: Any? -> }, true)
    /**
     * A depth of 0 at the end proves the body ended every group it started.
     */
    private fun run(k: Int, a: Any?, b: Any?, d: Any?, vararg g: Int) = o_2().also {
        ContentLambda(a, b, d, k)(it, 0)
        assertEquals(g.toList(), it.groups)
        assertEquals(0, it.depth)
    }
    /**
     * Expects the body to have created exactly one layout node.
     */
    private fun node(c: o_2) = c.created.single() as h2.e0_2

    @Test
    fun scrollAndSeek() = runBlocking {
        val ref = kotlin.jvm.internal.Ref.FloatRef().apply { element = 10f }
        val half = ScrollNodeScope(ScrollNode { o1.c_2.b(o1.c_2.d(it) * 0.8f, 0f) })
        // Case 0 sends the delta through the scroll logic into `half`, whose scroll consumes part
        // of it, and accumulates the result in ref (10 becomes 22).
        ContentLambda(ref, ScrollingLogic(false, true), half, 0)(25f, 0f)
        assertEquals(22f, ref.element, 0f)
        val s = z.v0_2("a"); val en = h5.l(null)
        // Case 3 launches a seek in the given scope; yield lets that coroutine run before the
        // state is read.
        ContentLambda(CoroutineScope(coroutineContext), s, en, 3)(0.5f, 0f)
        yield()
        assertEquals(listOf(en, "a", en, 0.5f), listOf(s.b.value, s.c.value, s.d, s.p.a))
    }

    @Test
    fun composableCases() {
        run(1, i2.t_2(RuntimeEnvironment.getApplication()), object : i2.y0_2 {}, e(9), 0x121, 9)
        run(2, object : h2.h1_2 {}, object : i2.o2_2 { override fun openUri(uri: String) {} }, e(9), 0x122, 9)
        run(4, i1.m, o0.d0_2(null, object : w2.u_2 { override fun originalToTransformed(offset: Int) = offset }), e(9), 0x40, 9)
        run(6, e(1), i1.m, e(2), 0xf0, 1, 2)
        val sh = e0.v0_2()
        run(7, w0.w0_2(p1.w_2(5)), sh, { s: Any?, c: Any?, _: Any? ->
            got.add(listOf(s, (w0.d_2.M((c as o_2).locals, p0.y0_2.a) as p1.w_2).a))
        }, 201, -1699085201)
        assertEquals(listOf(listOf(sh, 5)), got)
        // With changed flags 2 and a skipping composer, these keys skip their bodies once.
        for (k in listOf(1, 5, 7, 8, 9)) assertEquals(1, o_2(true).also { ContentLambda(null, null, null, k)(it, 2) }.skips)
    }

    @Test
    fun nodeCases() {
        // Case 5 opens different groups depending on which of its first two arguments is null.
        val c5 = run(5, null, e(8), e(9), 125, -373537744, -373164162, 0xf2, 1965858367, 6, 8, 9)
        assertEquals(listOf(e0.RowPolicy(e0.j_2.c, i1.b_2.u), i1.m), node(c5).run { listOf(measurePolicy, modifier) })
        run(5, e(7), null, e(9), 125, -373537743, -373164163, 0xf2, 620104160, 4, 7, 9)
        val ins = a0.e2()
        val c8 = run(8, i1.m, ins, e1.c_2(9, { s: Any?, _: Any?, _: Any? -> got += s }, true), 125, 9)
        assertSame(ins, (node(c8).modifier as i1.Then).element)
        assertEquals(listOf(e0.a0_2.a), got)
        val sh = e0.v0_2(); val col = w0.w0_2(o1.f_2(3))
        val c9 = run(9, col, sh, e(7), 125, -392416305, 7)
        val n = node(c9)
        assertEquals(e0.BoxPolicy(i1.b_2.a, true), n.measurePolicy)
        val b = (n.modifier as i1.Then).element as g0.s
        assertEquals(listOf(3, 2, sh), listOf(b.a, b.b, b.c))
        // With null content, case 9 opens only a single group.
        run(9, col, sh, null, 125, 719996434)
    }
}
