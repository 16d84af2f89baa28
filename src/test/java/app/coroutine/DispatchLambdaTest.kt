/*
 * Exercises DispatchLambda, one callable whose behaviour is chosen by an integer case key. Each
 * test builds the target and argument that a case expects, calls invoke once, and checks either
 * the return value or what the call changed on those objects. Robolectric supplies the application
 * context, a real Activity and the main looper that the view and accessibility cases need. No test
 * depends on state left by another, because each case gets freshly built objects.
 */
package app.coroutine

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import i1.o_2
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    /**
     * Wraps the key, target and argument constructor and returns whatever invoke answers, so a
     * test can assert on the result or on t and a afterwards.
     */
    private fun run(k: Int, t: Any?, a: Any?) = DispatchLambda(k, t, a).invoke()
    /**
     * Packs two values into one Long with hi in the upper 32 bits, so pk(3, 4) is
     * 0x0000000300000004; lo is or-ed in without masking, which is why every call here passes
     * small non-negative values.
     */
    private fun pk(hi: Long, lo: Long) = (hi shl 32) or lo
    private val ctx get() = RuntimeEnvironment.getApplication()
    /**
     * The packed value that case 18 is expected to answer when it reports no magnifier centre; it
     * is compared by equality only.
     */
    private val unspecified = o1.c_2(9205357640488583168L)

    @Test
    fun layoutAndSemantics() {
        val ref = ObjectRef<Any?>()
        val local = object : o_2(), a0.r0 {}
        // Case 0 reads a local from the node chain that holds `local`, so the locals map must be
        // attached before the call.
        h2.e0_2(listOf(local)).locals = w0.g1_2(mapOf(f2.r0.a to "v"))
        run(0, ref, local)
        assertEquals("v", ref.element)

        val given = o1.d_2(1f, 2f, 3f, 4f)
        // Case 2 returns a non-null target unchanged, without touching the argument.
        assertSame(given, run(2, given, null))
        val tail = o_2()
        val sized = h2.b1_2(e3.j_2(pk(3, 4)), tail)
        // With a null target the rectangle is derived from `sized`, but only once its tail node
        // has u set; before that the answer is null.
        assertNull(run(2, null, sized))
        tail.u = true
        // The rectangle starts at the origin and takes its width and height from the packed size,
        // so pk(3, 4) becomes 0, 0, 3, 4.
        assertEquals(o1.d_2(0f, 0f, 3f, 4f), run(2, null, sized))

        // Builds a semantics element whose block writes key k, so the final key order shows the
        // order in which the blocks ran.
        fun sem(k: String, clear: Boolean = false, merge: Boolean = false) =
            h2.o1_2(clear, merge) { it.props[k] = 1 }
        // Nested lists are flattened and walked from the end, giving c, y, x, one, m; o_2(1) adds
        // no key, and the merge and clear flags both survive into the merged result.
        val chain = h2.e0_2(listOf(
            sem("m", merge = true),
            h2.n_2(listOf(o_2(1), sem("one"))),
            h2.n_2(listOf(sem("x"), sem("y"))),
            sem("c", clear = true),
        ))
        val semRef = ObjectRef<Any?>()
        DispatchLambda(chain, semRef).invoke()
        val cfg = semRef.element as o2.j_2
        assertTrue(cfg.c && cfg.b)
        assertEquals(listOf("c", "y", "x", "one", "m"), cfg.props.keys.toList())

        val scope = f2.PlacementScope()
        val coord = h2.Coordinator(pk(10, 20), h2.Lookahead(scope))
        val block: (Any?) -> Unit = {}
        // Case 4 places the coordinator: it stores the placement scope and layer block, adds the
        // offset (10,20)+(1,2) = (11,22) to its position and takes the z-index 3.
        run(4, h2.m0_2(h2.e0_2(), coord), h2.k0_2(block, null, pk(1, 2), 3f))
        assertSame(scope, coord.scope)
        assertSame(block, coord.layer)
        assertEquals(pk(11, 22), coord.position)
        assertEquals(3f, coord.zIndex)

        var got: Any? = null
        val req = object : h2.p0_2 {}
        // Case 5 wraps the request in an o0_2 and hands it to the callback.
        run(5, h2.l1_2({ r: Any? -> got = r }), req)
        assertSame(req, (got as h2.o0_2).a)

        val draw = object : m1.c_2 {}
        run(16, m1.b_2 { got = it }, draw)
        assertSame(draw, got)

        // Case 17 stores the provider's value into ref.element.
        run(17, ref, n1.v_2 { "read" })
        assertEquals("read", ref.element)
    }

    @Test
    fun viewsAndAccessibility() {
        val owner = i2.t_2(ctx)
        owner.onKeyEvent = { it.keyCode == KeyEvent.KEYCODE_A }
        // Case 6 forwards the key event to onKeyEvent and returns its boolean.
        assertEquals(true, run(6, owner, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)))

        val held = h3.q_2(ctx)
        owner.addAndroidView(held, "node")
        // Case 7 detaches the held view: the handler loses the child, both node and holder maps
        // are cleared, and accessibility importance goes back to AUTO.
        run(7, owner, held)
        val vh = owner.`getAndroidViewsHandler$ui_release`()
        assertEquals(0, vh.childCount)
        assertTrue(vh.getLayoutNodeToHolder()!!.isEmpty() && vh.getHolderToLayoutNode().isEmpty())
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, held.importantForAccessibility)

        val host = i2.e0_2(View(ctx))
        val config = Any()
        host.k().i(7, i2.j2(i2.SemNode(config), Rect(1, 2, 3, 4)))
        // Setting k to 7 selects the entry registered under 7, which case 8 then uses for the
        // bounds and the scroll axis.
        host.k = 7
        val info = AccessibilityNodeInfo()
        host.l_2 = i2.NodeInfo(info)
        val axis = i2.ScrollAxis({ 5f })
        val state = i2.h2_2(7, axis, null).apply { c = 2f }
        // Case 8 copies the entry's bounds into the node info, stores the axis under id 7, marks
        // the config as changed and refreshes state.c from the axis, moving it from 2 to 5.
        run(8, state, host)
        assertEquals(Rect(1, 2, 3, 4), Rect().also { info.getBoundsInScreen(it) })
        assertSame(axis, host.n.f(7))
        assertEquals(setOf(config), host.changed)
        assertEquals(5f, state.c)

        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val hits = ArrayList<String>()
        fun lis(s: String) = object : i2.q2_2 {
            override fun onViewAttachedToWindow(v: View) { hits += s }
            override fun onViewDetachedFromWindow(v: View) {}
        }
        val view = i2.a_2(act)
        val gone = lis("gone")
        view.addOnAttachStateChangeListener(lis("kept"))
        view.addOnAttachStateChangeListener(gone)
        // Case 9 removes `gone` before the view is attached, so only `kept` fires once the view is
        // set as content and the looper is idled.
        run(9, view, gone)
        act.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("kept"), hits)
    }

    @Test
    fun textAndSelection() {
        val cur = w2.a0_2(pk(1, 2))
        val st = w0.w0_2(cur)
        // Case 12 writes only when the value differs: an equal but distinct object leaves `cur` in
        // place, while pk(1, 3) replaces it.
        run(12, w2.a0_2(pk(1, 2)), st)
        assertSame(cur, st.value)
        val moved = w2.a0_2(pk(1, 3))
        run(12, moved, st)
        assertSame(moved, st.value)

        val passed = q2.f_2("p")
        val ts = k0.v1_2("ab")
        // With no builder actions, case 13 returns the passed text as is and caches nothing.
        assertSame(passed, run(13, ts, passed))
        assertNull(ts.c)
        ts.d += { s: k0.c1_2 -> s.a.a("u", 0, 1) }
        // Once an action is present it builds new text from "ab", runs the action to add span "u"
        // over 0..1 and caches the result in ts.c.
        val built = run(13, ts, passed) as q2.f_2
        assertSame(built, ts.c)
        assertEquals("ab", built.a)
        assertEquals(listOf("u" to 0..1), built.spans.map { it.a to it.start..it.end })

        var change: Any? = null
        // Case 14 wraps the selection in w2.m, passes it to the change callback and returns true.
        assertEquals(true, run(14, k0.w0_2(k0.TextMetrics(0, 0, 0), { change = it }), w2.n_2("sel")))
        assertEquals("sel", (change as w2.m).a)

        val opened = ArrayList<String>()
        val opener = object : i2.o2_2 { override fun openUri(uri: String) { opened += uri } }
        // With a null key and a link annotation, a plain URL goes to the opener's openUri.
        DispatchLambda(null, q2.d_2(q2.l("https://x.test"), 0, 1), opener).invoke()
        assertEquals(listOf("https://x.test"), opened)
        var clicked: Any? = null
        val link = q2.k_2(q2.LinkListener({ l: Any? -> clicked = l }))
        // A link that carries a listener is handed to that listener instead.
        DispatchLambda(null, q2.d_2(link, 0, 1), opener).invoke()
        assertSame(link, clicked)

        val ident = object : w2.u_2 { override fun originalToTransformed(offset: Int) = offset }
        val mgr = o0.d0_2(o0.TextFieldState(q2.f_2("abc\nde"), 10f, 20f), ident)
        // The selection spans offsets 1..5 of "abc\nde", and the identity mapping keeps offsets
        // unchanged.
        mgr.value = w2.a0_2(pk(1, 5))
        val mag = w0.w0_2(e3.j_2(pk(100, 40)))
        fun center(x: Float): Any? {
            mgr.drag = o1.c_2(z1.c_2.j(x, 30f))
            return run(18, mgr, mag)
        }
        // With no handle chosen in p, a drag at x 60 answers `unspecified`.
        assertEquals(unspecified, center(60f))
        mgr.p.value = k0.j0_2.SelectionEnd
        // After SelectionEnd is chosen, the same drag gives a centre at (20, 30), while a drag at
        // x 80 again answers `unspecified`.
        assertEquals(o1.c_2(z1.c_2.j(20f, 30f)), center(60f))
        assertEquals(unspecified, center(80f))
    }

    @Test
    fun navigationAndLifecycle() = runBlocking {
        // produce supplies the coroutine scope that g6.i_2 needs; case 1 must then unregister `l`
        // from the axis.
        produce<Any?> {
            val axis = h6.a_2()
            val l = g6.i_2(this, 0)
            axis.b(Activity(), p5.c_2(), l)
            run(1, g6.b_2(axis), l)
            assertTrue(axis.listeners.isEmpty())
        }

        val life = androidx.lifecycle.s()
        val obs = object : h5.n_2 {}
        life.observers += obs
        // Case 10 removes the observer from the lifecycle's set.
        run(10, life, obs)
        assertTrue(life.observers.isEmpty())

        val nav = j5.n_2()
        val (e1, e2) = h5.l(1) to h5.l(2)
        nav.b.addAll(listOf("root", e1, e2))
        // Case 11 pops the back stack to just before e1, removing e1 and every entry above it.
        run(11, nav, e1)
        assertEquals(listOf("root"), nav.b)
    }

    @Test
    fun sliderMapAndChannel() {
        val vals = p0.SliderValues(j = p0.FloatCell(1f))
        val slider = p0.q_2(p0.SliderThumb(vals)) { (it as Float) * 2 }
        slider.pressed = "p"
        // Case 19 maps the raw 3f through the transform to 6f, writes that to i, resets j from 1
        // to 0, clears pressed and records the raw 3 as dragged.
        run(19, slider, 3f)
        assertEquals(6f, vals.i.value)
        assertEquals(0f, vals.j.value)
        assertNull(slider.pressed)
        assertEquals(3f, slider.dragged)

        val map = w.b0_2<Int, String>()
        for (i in 1..10) map.put(i, "v$i")
        val set = w0.s<Any?>()
        // Case 20 copies each of the map's 10 keys into the set.
        run(20, map, set)
        assertEquals((1..10).toSet(), set.values)

        val ch = Channel<Any?>(1)
        // Case 99 sends the argument into the channel; capacity 1 keeps the value buffered for
        // tryReceive.
        run(99, ch, "sent")
        assertEquals("sent", ch.tryReceive().getOrNull())
    }
}
