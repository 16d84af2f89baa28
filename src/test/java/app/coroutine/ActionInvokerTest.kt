/*
 * Exercises ActionInvoker, which takes a target object and a kind number and does that kind's work
 * on the target. Each test builds small node trees, holders or callbacks, calls inv, and checks
 * both the answer and the changes left on the target. The groups are plain values, focus search,
 * layout, child placement, change dispatch, and callback or state actions.
 */
package app.coroutine

import androidx.compose.foundation.lazy.layout.a_2
import androidx.lifecycle.g_2
import androidx.lifecycle.r1_2
import cursor.CursorHandler
import drawing.SizedSource
import geometry.PackedSize
import graphics.CoordinatorEntryBuilder
import graphics.EntryFactory
import holders.StateHolder
import input.InputNode
import interaction.IdleValue
import interaction.InteractionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref.ObjectRef
import layout.LayoutStateHolder
import layout.LayoutStateOwner
import layout.SlotState
import node.DelegatingNode
import node.GraphicsLayerBlock
import node.LayoutNode
import node.MeasureOwner
import node.MeasureScopeHolder
import node.NodeCoordinator
import node.UpdateNode
import numbers.NumberTriple
import org.junit.Assert.*
import org.junit.Test
import platform.LocalKeys
import platform.ReleasableRef
import platform.ScopeOwner
import popup.PopupAnchor
import popup.PopupHolder
import routing.RouteController
import routing.RouteEntry
import routing.RouteGraph
import saving.EntryRegistry
import saving.SavedEntry
import search.SearchTarget
import specs.CurveSpec
import text.TextValue
import toggle.ToggleNode
import tracking.ChangeKey
import tracking.ChangeSet
import ui.NodeLink
import units.ScreenDensity
import values.ValueBox
import values.ValueNode
import work.WorkItem
import work.WorkQueue
import java.math.BigInteger

class ActionInvokerTest {
    private fun inv(t: Any?, k: Int) = ActionInvoker(t, k).invoke()
    private fun LayoutNode.mp() = layoutState.mainPass

    @Test
    fun valueKinds() {
        var ran = false
        // Kind 0 runs the callback and answers true, not the callback's 0.
        assertEquals(true, inv(CallbackNode { ran = true; 0 }, 0))
        assertTrue(ran)
        assertEquals(5, inv(ValueBox(5), 2))
        val vn = ValueNode("key")
        // Kind 3 finds vn's key in the locals of the parent layout node and answers v.
        LayoutNode().apply { locals["key"] = "v"; add(LayoutNode(vn)) }
        assertEquals("v", inv(vn, 3))
        val src = { w: Float, h: Float -> SizedSource(ValueBox(PackedSize(w, h))) { "s$it" } }
        // Kind 4 answers null for a NaN size or a zero width; otherwise it answers the function's
        // result for the packed size, so 2 by 3 gives s followed by the packed value.
        assertNull(inv(src(Float.NaN, Float.NaN), 4))
        assertNull(inv(src(0f, 5f), 4))
        assertEquals("s${PackedSize(2f, 3f).packed}", inv(src(2f, 3f), 4))
        val g = g_2("x")
        // Kind 6 answers a non-null value, and the same instance again on the second call.
        inv(g, 5)
        assertNull(g.b)
        val owner = r1_2()
        val m = inv(owner, 6)
        assertNotNull(m)
        assertSame(m, inv(owner, 6))
        // Kind 8 packs 1, 2 and 3 into one BigInteger: 1 shifted left 64 bits, 2 shifted left 32
        // bits, and 3 in the low bits.
        val big = BigInteger.ONE.shiftLeft(64).or(BigInteger.valueOf(2L shl 32)).or(BigInteger.valueOf(3))
        assertEquals(big, inv(NumberTriple(1, 2, 3), 8))
        val reg = EntryRegistry()
        assertSame(reg, (inv(reg, 12) as StateHolder).registry)
        // Kind 20 builds a RouteGraph from a controller; kind 21 builds a RouteEntry named by the
        // string.
        assertTrue(inv(RouteController(null, null), 20) is RouteGraph)
        assertEquals("home", (inv("home", 21) as RouteEntry).name)
        val tv = TextValue("t")
        // Kind 27 answers the TextValue itself; kinds 29 and 30 both answer the cursor name.
        assertSame(tv, inv(tv, 27))
        assertEquals("hand", inv(CursorHandler("hand"), 29))
        assertEquals("hand", inv(CursorHandler("hand"), 30))
    }

    @Test
    fun focusSearch() {
        val t = SearchTarget().apply { attached = true }
        // A delegating root with an attached target is searched itself, so kind 1 answers true and
        // focuses that target.
        assertEquals(true, inv(SearchRootNode(DelegatingNode(0x400, t)), 1))
        assertTrue(t.focused)
        val self = NodeLink().apply { attached = true }
        val off = SearchTarget(false).apply { attached = true }
        val on = SearchTarget().apply { attached = true }
        // The search passes over the target made with false and focuses its attached child.
        LayoutNode(self).add(LayoutNode(off).apply { add(LayoutNode(on)) })
        assertEquals(true, inv(SearchRootNode(self), 1))
        assertTrue(on.focused)
        assertFalse(off.focused)
        // This delegating node's own target is made with false and is not attached, so its child
        // gets focus.
        val dn = DelegatingNode(0x400, SearchTarget(false))
        val kid = SearchTarget().apply { attached = true }
        LayoutNode(dn).add(LayoutNode(kid))
        assertEquals(true, inv(SearchRootNode(dn), 1))
        assertTrue(kid.focused)
        // A root that is not attached makes the search throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { inv(SearchRootNode(NodeLink()), 1) }
    }

    @Test
    fun layoutKinds() {
        val inp = InputNode()
        val d = ScreenDensity(2f)
        // Kind 7 puts the density from the input node's layout locals into its scroll behavior
        // curve.
        LayoutNode(inp).locals[LocalKeys.density] = d
        inv(inp, 7)
        assertSame(d, (inp.scrollConfig.behavior as CurveSpec).curve.density)

        val root = LayoutNode().apply { add(LayoutNode()) }
        val h = LayoutStateHolder(root)
        val s = SlotState()
        h.slots["k"] = s
        // The root has one child while knownChildCount is 0, so the slot is marked dirty; the two
        // calls still count only one root update.
        inv(LayoutStateOwner(h), 10)
        inv(LayoutStateOwner(h), 10)
        assertTrue(s.dirty)
        assertEquals(1, root.layoutState.updates)
        // Once knownChildCount matches the one child, a call leaves the slot clean.
        h.knownChildCount = 1
        s.dirty = false
        inv(LayoutStateOwner(h), 10)
        assertFalse(s.dirty)

        val n = LayoutNode()
        // Kind 11 invalidates the main pass and counts one update; kind 15 also invalidates the
        // secondary pass.
        inv(a_2(n), 11)
        assertTrue(n.mp().invalidated)
        assertEquals(1, n.layoutState.updates)
        n.layoutState.secondaryPass = n.MainPass()
        n.mp().invalidated = false
        inv(n, 15)
        assertTrue(n.mp().invalidated && n.layoutState.secondaryPass!!.invalidated)

        var got: Any? = null
        inv(MeasureScopeHolder("st", MeasureOwner { got = it }), 17)
        assertEquals("st", got)
        val inner = NodeCoordinator()
        inv(NodeCoordinator(inner), 18)
        assertEquals(1, inner.refreshes)
        // Kind 19 runs the lambda on NodeCoordinator's shared builder, whose product lists size,
        // direction and scale in the factory's order.
        inv({ b: CoordinatorEntryBuilder ->
            b.size = 7L; b.direction = "Rtl"; b.scale = 2f
            b.factory = EntryFactory { sz, dir, sc -> listOf(sz, dir, sc) }
        }, 19)
        assertEquals(listOf(7L, "Rtl", 2f), NodeCoordinator.sharedBuilder.product)
    }

    @Test
    fun placeChildren() {
        val p = LayoutNode()
        val kids = List(3) { LayoutNode() }
        val (a, b, c) = kids
        val bb = LayoutNode()
        // Children get placeIndex 0 to 2, b's child starts placed, and a starts with usage 2 and
        // its alignment marked used.
        kids.forEachIndexed { i, k -> p.add(k); k.mp().placeIndex = i }
        b.add(bb)
        bb.mp().placed = true
        a.mp().usage = 2
        a.mp().alignment.used = true
        // Kind 16 runs the block with a scope that places only a and c.
        inv(GraphicsLayerBlock(p) { hs -> hs.place(a); hs.place(c); c.mp().alignment.used = true }, 16)
        assertTrue(a.mp().placed && c.mp().placed)
        // c moves to index 1 because b is left unplaced, and a's usage goes from 2 to 3.
        assertEquals(1, c.index())
        assertEquals(3, a.mp().usage)
        // Both of a's alignment flags end false even though used was set beforehand, while c,
        // marked used inside the block, ends previouslyUsed.
        assertFalse(a.mp().alignment.used || a.mp().alignment.previouslyUsed)
        assertTrue(c.mp().alignment.previouslyUsed)
        // b is unplaced together with its placed child bb, the parent's order is marked invalid,
        // and the parent records two relayouts.
        assertFalse(b.mp().placed || bb.mp().placed)
        assertFalse(p.orderValid)
        assertEquals(2, p.relayouts)
    }

    @Test
    fun changeDispatch() {
        val got = ArrayList<Any?>()
        val item = WorkItem { got.add(it) }
        val q = WorkQueue().apply { pending.add(item) }
        // The ten pending keys plus c, the only incoming key the item observes, reach the callback
        // in 11 calls; z is never delivered. Afterwards the changes are empty and draining is
        // false.
        val keys = (1..10).map { "k$it" }
        keys.forEach { item.changes.add(it) }
        item.observed.add("c")
        q.incoming.add(setOf("c", "z"))
        inv(q, 13)
        assertEquals((keys + "c").toSet(), got.toSet())
        assertEquals(11, got.size)
        assertEquals(0, item.changes.size)
        assertFalse(q.draining)

        // u reads k and top reads nothing, so kind 14 updates only u, even though top is listed in
        // nodes with k in nodeKeys.
        val k = ChangeKey("k")
        val u = UpdateNode(setOf(k)).apply { attached = true }
        val top = UpdateNode(emptySet()).apply { attached = true }
        val tree = LayoutNode(top).apply { add(LayoutNode(u)) }
        val cs = ChangeSet().apply {
            layoutNodes.add(tree); layoutKeys.add(k); nodes.add(top); nodeKeys.add(k); invalidated = true
        }
        inv(cs, 14)
        assertEquals(1, u.updates)
        assertEquals(0, top.updates)
        // The change set is reset afterwards: invalidated is false and all four collections are
        // empty.
        assertFalse(cs.invalidated)
        assertEquals(0, cs.layoutNodes.size + cs.layoutKeys.size + cs.nodes.size + cs.nodeKeys.size)
    }

    @Test
    fun callbackAndStateKinds() {
        // Kind 9 passes the value to the saver function; a null value throws
        // IllegalArgumentException.
        assertEquals("saved:4", inv(SavedEntry({ _, v -> "saved:$v" }, 4), 9))
        assertThrows(IllegalArgumentException::class.java) { inv(SavedEntry({ _, _ -> 1 }, null), 9) }
        var flag: Boolean? = null
        // Kind 22 reports the opposite of the node's flag, so false gives true.
        inv(ToggleNode(false) { flag = it }, 22)
        assertEquals(true, flag)
        val job = Job()
        // Kind 23 cancels the scope's job, kind 24 clears the reference's value, and kind 25 runs
        // the held function once.
        inv(ScopeOwner(CoroutineScope(job)), 23)
        assertTrue(job.isCancelled)
        val ref = ReleasableRef("x")
        inv(ref, 24)
        assertNull(ref.value)
        var ran = 0
        val y = ObjectRef<Any>().apply { element = { ran++ } }
        inv(y, 25)
        assertEquals(1, ran)
        // Kind 26 answers true only when the anchor is true and the holder's second value is
        // non-null.
        assertEquals(true, inv(PopupHolder(PopupAnchor(true), 5), 26))
        assertEquals(false, inv(PopupHolder(PopupAnchor(false), 5), 26))
        assertEquals(false, inv(PopupHolder(PopupAnchor(true), null), 26))
        val st = InteractionState(ValueBox("pressed"))
        // Kind 28 sets the current value back to IdleValue.INSTANCE.
        inv(st, 28)
        assertSame(IdleValue.INSTANCE, st.current.value)
    }

    @Test
    fun wrongTargetType() {
        // Kind 2 reads a ValueBox, so a string target fails with ClassCastException.
        assertThrows(ClassCastException::class.java) { inv("x", 2) }
    }
}
