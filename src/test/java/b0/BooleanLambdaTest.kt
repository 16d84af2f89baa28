/*
 * Checks BooleanLambda with flag 2: it opens group 0x5b, runs the holder's content (key 8) and
 * then its own content (key 9), and remembers its five captured values in that group's slots.
 */
package b0

import org.junit.Assert.assertEquals
import org.junit.Test
import w0.o_2

class BooleanLambdaTest {
    private fun e(k: Int) = e1.c_2(k, { _: Any?, _: Any? -> }, true)

    @Test
    fun runsHolderAndContentWithBitZero() {
        val n = n_2(); val a = {}; val h = k0.i1_2(e(8)); val c = o_2(true)
        BooleanLambda(n, a, h, i1.m, true, e(9), 2)(c, 2)
        assertEquals(listOf(0x5b, 8, 9), c.groups)
        assertEquals(listOf(n, a, h, i1.m, true), c.slots["/91.0"])
    }
}
