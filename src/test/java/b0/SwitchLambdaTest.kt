/*
 * Runs SwitchLambda cases, either by explicit index through sl or through its typed constructors,
 * against a recording composer. Each run compares the opened groups and the first group's slots.
 * Value-passing cases forward captured arguments to lambdas; got collects these and the last line
 * checks them in order.
 */
package b0

import org.junit.Assert.assertEquals
import org.junit.Test
import w0.o_2

class SwitchLambdaTest {
    private val got = mutableListOf<Any?>()
    private fun e(b: Any = { _: Any?, _: Any? -> }) = e1.c_2(9, b, true)
    private fun sl(k: Int, s: Any?, t: Any?, f: Any?) = SwitchLambda(s, t, f, 2, k)
    private fun chk(f: SwitchLambda, g: List<Int>, vararg v: Any?) {
        val c = o_2(true).also { f(it, 2) }
        assertEquals(g, c.groups)
        assertEquals(v.toList(), c.slots["/${g[0]}.0"])
    }

    @Test
    fun contentCases() {
        val a = {}; val h = k0.i1_2(e()); val n = n_2(); val x = i3.x_2(); val q = i3.q_2()
        // The n_2 variant also remembers i1.m, placed between the action and the holder.
        chk(SwitchLambda(n, a, h, 2), listOf(0x5a, 9), n, a, i1.m, h)
        chk(SwitchLambda(x, a, h, 2), listOf(0xb0d, 9), x, a, h)
        chk(SwitchLambda(a, q, e(), 2), listOf(0x6c, 9), a, q)
        val d = f2.d1_2(); val p = { _: Any?, _: Any? -> }
        chk(sl(4, d, i1.m, p), listOf(0xa1), d, i1.m)
        // Case 4 installs the given lambda as the node's policy.
        assertEquals(p, d.policy)
        // Case 5 remembers only its value 1 and runs the content.
        chk(sl(5, g0.s0(), 1, e()), listOf(0x50, 9), 1)
        val en = h5.l(null); val fc = f1.c_2(); val mg = object : o0.k_2 {}; val al = object : i1.d_2 {}
        chk(sl(8, en, fc, e()), listOf(0x1d, 9), en, fc)
        chk(sl(10, mg, al, e()), listOf(0x2d, 9), mg, al)
    }

    @Test
    fun valuePassingCases() {
        chk(sl(2, e { a: Any?, b: Any?, _: Any?, f: Any? -> got.addAll(listOf(a, b, f)) }, 1, 2), listOf(9))
        // Case 3 passes its captured 4 to the content as the first argument.
        chk(sl(3, f1.h_2(), 4, e { m: Any?, _: Any?, _: Any? -> got.add(m) }), listOf(0xf1, 9), 4)
        val ct = { m: Any?, _: Any?, _: Any? -> m }; val u = { m: Any? -> got.add(m) }
        chk(sl(6, ct, i1.m, u), listOf(0x3b), ct, i1.m, u)
        val v = k0.v1_2(0); val b = { _: Any? -> }
        // Case 9 remembers only the array's element and appends the callback to v.d.
        chk(sl(9, v, arrayOf<Any?>(5), b), listOf(0x41), 5)
        assertEquals(listOf(b), v.d)
        val sc = p0.e4_2()
        chk(sl(11, sc, i1.m, { s: Any?, _: Any?, _: Any? -> got.add(s) }), listOf(0x1e), sc, i1.m)
        // Case 2 contributes 1, 2 and 3, case 3 contributes 4, and case 11 contributes i1.m and
        // the scope.
        assertEquals(listOf(1, 2, 3, 4, i1.m, sc), got)
    }
}
