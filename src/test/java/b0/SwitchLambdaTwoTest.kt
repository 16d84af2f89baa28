/*
 * Checks SwitchLambdaTwo's constructor variants with flag 2. The test compares opened group keys
 * and remembered slots, plus the values that its lambda-passing variants forward into got.
 */
package b0

import org.junit.Assert.assertEquals
import org.junit.Test
import w0.o_2

class SwitchLambdaTwoTest {
    private val got = mutableListOf<Any?>()
    private val e = e1.c_2(9, { _: Any?, _: Any? -> }, true)
    private fun chk(f: SwitchLambdaTwo, g: List<Int>, vararg v: Any?) {
        val c = o_2(true).also { f(it, 2) }
        assertEquals(g, c.groups)
        assertEquals(v.toList(), c.slots["/${g[0]}.0"])
    }

    @Test
    fun cases() {
        val a = {}; val h = k0.i1_2(e); val n = n_2(); val x = i3.x_2(); val st = Style()
        chk(SwitchLambdaTwo(n, a, i1.m, h, 2, 0), listOf(0x5a, 9), n, a, i1.m, h)
        chk(SwitchLambdaTwo(x, a, st, h, 2), listOf(0xb0c, 9), x, a, st, h)
        val b = { p: Any?, q: Any?, r: Any?, _: Any?, f: Any? -> got.addAll(listOf(p, q, r, f)) }
        // This variant opens no group of its own and forwards 1, 2, 3 and then 3 again to the
        // five-argument content.
        chk(SwitchLambdaTwo(e1.c_2(9, b, true), 1, 2, 3, 2, 2), listOf(9))
        val ct = { m: Any?, _: Any?, _: Any? -> got += m }; val r = { _: Any? -> }; val u = { m: Any? -> got += m }
        chk(SwitchLambdaTwo(ct, i1.m, r, u, 2), listOf(0x3a), ct, i1.m, r, u)
        // The last two entries come from the ct/u variant: i1.m and Unit.
        assertEquals(listOf(1, 2, 3, 3, i1.m, Unit), got)
    }
}
