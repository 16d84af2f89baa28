/*
 * Covers the cases of ComposeSwitchLambda by case number. Each case runs against the recording
 * composer o_2, then the test compares the group keys it opened and the values remembered under
 * the first group. Helpers build key-9 content lambdas whose bodies can push values into got,
 * including one that reads a composition local from the composer. Cases built through the typed
 * constructors run the same checks without a case number.
 */
package b0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import w0.o_2

@RunWith(RobolectricTestRunner::class)
class ComposeSwitchLambdaTest {
    /**
     * Collects what content lambdas receive; tests read it in call order.
     */
    private val got = mutableListOf<Any?>()
    private fun e(k: Int = 9, b: Any = { _: Any?, _: Any? -> }) = e1.c_2(k, b, true)
    private fun r3() = e(9, { x: Any?, _: Any?, _: Any? -> got.add(x) })
    /**
     * Content that records the current value of local l from the composer's locals.
     */
    private fun loc(l: Any) = e(9, { c: Any?, _: Any? -> got.add(w0.d_2.M((c as o_2).locals, l)) })
    private fun go(f: ComposeSwitchLambda, p2: Any? = 0, c: o_2 = o_2(true)) = c.also { f(it, p2) }
    /**
     * Builds case k from two captured values and runs it with p2 on a fresh or given composer.
     */
    private fun cs(k: Int, s: Any?, t: Any?, p2: Any? = 0, c: o_2 = o_2(true)) = go(ComposeSwitchLambda(k, s, t), p2, c)
    private fun chk(c: o_2, g: List<Int>, vararg v: Any?) {
        assertEquals(g, c.groups)
        assertEquals(v.toList(), c.slots["/${g[0]}.0"])
    }

    @Test
    fun contentCases() {
        val st = Style(); val l = listOf(1); val s = setOf(2); val fc = f1.c_2(); val n = androidx.recyclerview.widget.n0_2()
        chk(cs(0, StyledContent(e()), st), listOf(0xb00, 9), st)
        chk(go(ComposeSwitchLambda(st, e(), 0)), listOf(0xb0a, 9), st)
        // Wrapping the content in a holder adds that holder's group and a slot before the key-9
        // content.
        chk(go(ComposeSwitchLambda(st, k0.i1_2(e()))), listOf(0xb0a, 1156688164, 1, 9), st)
        chk(cs(14, l, s), listOf(0xfa), l, s)
        chk(cs(15, fc, e()), listOf(0x1c, 9), fc)
        chk(cs(17, i1.m, e()), listOf(0x6e, 9), i1.m)
        chk(cs(18, e(8), e()), listOf(0xf2, 8, 9))
        chk(cs(20, p0.l5_2(3), e(7)), listOf(0x55, 181426554, 8, 7), 3)
        // Case 22 provides the node as the local that the content then reads back.
        chk(cs(22, n, loc(p0.z3.a)), listOf(201, 9))
        assertEquals(listOf(n), got)
        // With p2 = 2, case 5 takes the skip path: it records one skip and opens no group.
        val c = cs(5, null, null, 2)
        assertEquals(1, c.skips)
        assertEquals(listOf<Int>(), c.groups)
    }

    @Test
    fun receiverCases() {
        val ctx = RuntimeEnvironment.getApplication(); val h = g0.s0(); val en = h5.l(null); val sc = y.h_2()
        // Case 11 provides LocalContext from the wrapper, and the content reads ctx back.
        assertEquals(listOf(1396852028, 201, 9), cs(11, i2.t_2(ctx), loc(androidx.compose.ui.platform.LocalContext)).groups)
        assertEquals(listOf(9), cs(10, h, r3()).groups)
        // Case 10 leaves the holder's b state holding an empty HashMap.
        assertEquals(HashMap<Any, Any>(), h.b.value)
        cs(13, j5.m { x, _, _ -> got.add(x) }, en)
        val e2 = h5.l(j5.h_2 { x, y, _, _ -> got.addAll(listOf(x, y)) })
        cs(16, e2, sc)
        cs(21, { x: Any?, _: Any?, _: Any? -> got.add(x) }, p0.b4_2(4))
        // Each receiver case passes its receiver to the content, in the order the cases ran.
        assertEquals(listOf(ctx, h, en, sc, e2, 4), got)
    }

    @Test
    fun valueCases() {
        val tr = c2.c_2(); val ev = app.coroutines.DragEventNode().apply { sink = app.coroutines.EventSink() }
        // Case 3 records position 7 on the tracker and forwards offset 5 to the event sink.
        ComposeSwitchLambda(3, tr, ev)(b2.t_2(7L, true), o1.c_2(5L))
        assertEquals(listOf(7L), tr.positions)
        assertEquals(5L, ev.sink!!.items.single().offset)
        val f = kotlin.jvm.internal.Ref.FloatRef().apply { element = 10f }
        // Starting from 10, a delta of 14 with a doubling consumer leaves 18.
        ComposeSwitchLambda(4, f, app.coroutines.DeltaConsumer { it * 2 })(14f, null)
        assertEquals(18f, f.element, 0f)
        val sc = object : f2.e1_2 {
            override fun o(slotId: Any, content: e1.c_2) = o_2().also { content(it, 0) }.groups
        }
        val mp = object : f2.i0_2 {
            override fun measure_3p2s80s(scope: f2.e1_2, measurables: Any, constraints: Long) = listOf(measurables, constraints)
        }
        // Case 6 measures with constraints 5. Slot content opens group -1945019079 and then the
        // key-9 content, and that content receives a layout scope holding sc and 5.
        assertEquals(listOf(listOf(-1945019079, 9), 5L), ComposeSwitchLambda(6, mp, r3())(sc, e3.a_2(5L)))
        val ls = got.removeAt(0) as androidx.compose.foundation.layout.c_2
        assertEquals(listOf(sc, 5L), listOf(ls.a, ls.b))
        val pv = g0.b0_2(1) { null }; val res = object : f2.j0_2 {}
        // Case 9 hands an item-provider scope and the constraints to the block and returns the
        // block's result.
        assertEquals(res, ComposeSwitchLambda(9, pv, { s: Any?, k: Any? -> got.addAll(listOf(s, k)); res })(sc, e3.a_2(6L)))
        val isc = got[0] as g0.e0_2
        assertEquals(listOf(pv, sc, 6L), listOf(isc.a, isc.b, (got[1] as e3.a_2).a))
        val sv = p0.SliderValues()
        // Case 19 writes both values into the slider values and the first into f.
        ComposeSwitchLambda(19, p0.n_2(sv), f)(1f, 2f)
        assertEquals(listOf(1f, 2f, 1f), listOf(sv.i.value, sv.j.value, f.element))
    }

    @Test
    fun case7ShownThenHidden() {
        val w = f2.w_2(true); val c = o_2()
        // While shown, case 7 opens two groups and runs the content.
        assertEquals(listOf(207, -869707859, 9), cs(7, w, e(), c = c).groups)
        c.reset(); c.r += listOf(1, 2, 3); w.f.value = false
        // Once hidden, the content is skipped, the current group is removed, the middle entry of r
        // is dropped and x ends false.
        assertEquals(listOf(207, -869707859), cs(7, w, e(), c = c).groups)
        assertEquals(listOf<Any>("RemoveCurrentGroup"), c.L.b.e.ops)
        assertEquals(listOf(1, 3), c.r)
        assertFalse(c.x)
    }

    @Test
    fun case8FreshStaleMissingKey() {
        val pv = g0.b0_2("p") { f0.m(listOf("a", "b")) }
        // A key found in the provider's list sets its index (a → 0, b → 1). Missing key z takes a
        // different group and leaves the index at 0.
        for ((k, i) in listOf("a" to 0, "b" to 1, "z" to 0)) {
            val st = g0.a0_2(k, 0)
            assertEquals(if (k == "z") listOf(-660272047) else listOf(-660479623, 0x2d), cs(8, pv, st).groups)
            assertEquals(i, st.c)
        }
        val st = g0.a0_2("b", 1); val c = cs(8, pv, st); c.reset(); cs(8, pv, g0.a0_2("a", 0), c = c)
        // After another state has used the composer, rerunning with b's state opens the same
        // groups as before.
        assertEquals(listOf(-660479623, 0x2d), cs(8, pv, st).groups)
    }

    @Test
    fun case12Popup() {
        val u = i3.u_2()
        // Each composition of case 12 creates exactly one popup layout node.
        fun node() = cs(12, u, w0.w0_2(e()), c = o_2()).also {
            assertEquals(listOf(125, 606497925, 9), it.groups)
        }.created.single() as h2.e0_2
        val n = node(); val m = n.modifier as com.bumptech.glide.AlphaModifier
        assertEquals(listOf("PopupMeasurePolicy", 0f), listOf(n.measurePolicy, m.alpha))
        ((m.base as i1.Then).element as (Any?) -> Unit)(1)
        // The outer semantics element marks the configuration as a popup.
        val cfg = o2.j_2(); (((m.base as i1.Then).outer as i1.Then).element as h2.o1_2).U(cfg)
        assertEquals(mapOf("IsPopup" to Unit), cfg.props)
        assertEquals(1f, (node().modifier as com.bumptech.glide.AlphaModifier).alpha)
    }
}
