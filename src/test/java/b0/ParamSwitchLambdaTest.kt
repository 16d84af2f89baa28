/*
 * Checks both ParamSwitchLambda constructors with flag 2: each opens a single group (0xb0b or
 * 0x0b) and remembers its four captured values in that group's slots.
 */
package b0

import org.junit.Assert.assertEquals
import org.junit.Test
import w0.o_2

class ParamSwitchLambdaTest {
    private fun chk(f: ParamSwitchLambda, k: Int, vararg v: Any?) {
        val c = o_2(true).also { f(it, 2) }
        assertEquals(listOf(k), c.groups)
        assertEquals(v.toList(), c.slots["/$k.0"])
    }

    @Test
    fun bothConstructors() {
        val st = Style(); val a = object : () -> Unit { override fun invoke() {} }; val v = p2.a_2(); val s = p0.d1_2()
        chk(ParamSwitchLambda("t", true, st, a, 2), 0xb0b, "t", true, st, a)
        chk(ParamSwitchLambda(false, v, i1.m, s, 2), 0x0b, false, v, i1.m, s)
    }
}
