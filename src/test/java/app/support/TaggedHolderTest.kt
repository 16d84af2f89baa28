/*
 * Exercises TaggedHolder under Robolectric. Each of its constructor overloads sets it up for a
 * different role: a position-offset cache with span lookups, a view-info store for layout
 * animations, paired depth-sorted node sets, a keystore-backed key unwrapper and locale setter,
 * view visibility checks, and adapters for channels, slots, typefaces, savers, bitmaps and action
 * modes. Each test builds the holder through one overload, then casts its untyped first and second
 * fields to check internal state. idle() drains posted main-looper work for tests whose results
 * arrive through a Handler or a View.
 */
package app.support

import actionmode.ActionModeCallback
import actionmode.ActionModeHandle
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Insets
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsAnimation
import android.widget.FrameLayout
import androidx.recyclerview.widget.*
import channel.ChannelBridge
import collection.IndexedArrayMap
import collection.LongSparseStore
import compat.app.CompatCallback
import compat.app.CompatDelegate
import compose.layout.LayoutPolicy
import compose.layout.SlotIdSet
import compose.lazylayout.ItemContentFactory
import compose.node.*
import compose.saveable.SaveScope
import fonts.callback.TypefaceCallback
import fonts.executor.HandlerExecutor
import fonts.request.TypefaceResult
import image.bitmap.*
import image.options.LoadOptions
import image.pool.BitmapPoolHandle
import image.resource.ResourceHandle
import image.stream.ExceptionCatchingStream
import io.flutter.plugin.common.MethodChannel
import keystore.DeviceKeyStore
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem
import solver.GoalRow
import solver.StrengthVariable
import java.io.*
import java.security.KeyStore
import java.time.Duration
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Runs any main-looper work due within the next two seconds, including delayed posts; callers
     * use it after actions that post rather than run inline.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun positionCacheAndSpans() {
        // The (0, false) overload builds the array-backed position cache. Asking for 3 slots
        // yields 11, all set to -1.
        val h = TaggedHolder(0, false)
        h.ensureSize(3)
        assertArrayEquals(IntArray(11) { -1 }, h.first as IntArray)
        // Seed identity values 0..9 and three entries at positions 2, 3 and 6 so that shifts are
        // visible.
        h.first = IntArray(10) { it }
        h.second = arrayListOf(o1_2(2), o1_2(3), o1_2(6))
        // Adding 2 items at 3 moves slots 3..7 right by two and fills the gap with -1; the values
        // 8 and 9 fall off the end. Entries at or after 3 shift too, so 3 becomes 5 and 6 becomes
        // 8.
        h.offsetForAddition(3, 2)
        assertArrayEquals(intArrayOf(0, 1, 2, -1, -1, 3, 4, 5, 6, 7), h.first as IntArray)
        // Removing 2 at 4 drops slots 4..5, moves the rest left and pads the tail with -1. The
        // entry at 5 lies in the removed range and is dropped, and 8 becomes 6, leaving 2 and 6.
        h.offsetForRemoval(4, 2)
        assertArrayEquals(intArrayOf(0, 1, 2, -1, 4, 5, 6, 7, -1, -1), h.first as IntArray)
        assertEquals(listOf(2, 6), (h.second as List<o1_2>).map { it.a })
        // Growing from 10 slots to cover 30 gives 40 here.
        h.ensureSize(30)
        assertEquals(40, (h.first as IntArray).size)
        h.clear()
        assertTrue((h.first as IntArray).all { it == -1 } && h.second == null)
        // The Int overload with 7 builds two SparseIntArray caches; clearIndexCache empties only
        // the first.
        val c = TaggedHolder(7)
        (c.first as SparseIntArray).put(1, 2)
        (c.second as SparseIntArray).put(1, 2)
        c.clearIndexCache()
        assertEquals(0, (c.first as SparseIntArray).size())
        assertEquals(1, (c.second as SparseIntArray).size())
        // Both results match the position divided by the span count, rounded down: 5/2 is 2 and
        // 5/3 is 1.
        assertEquals(2, TaggedHolder.spanGroupIndex(5, 2))
        assertEquals(1, TaggedHolder.spanGroupIndex(5, 3))
    }

    @Test
    fun viewInfoStore() {
        // Overload 5 builds the view-info store: an IndexedArrayMap of per-holder records in
        // first, and a LongSparseStore keyed by id in second.
        val h = TaggedHolder(5)
        val vh = i1_2(null)
        val vh2 = i1_2(null)
        val pre = n0_2()
        val post = n0_2()
        // addToPostLayout creates the holder's s1_2 record and keeps the post-layout info in its c
        // field.
        h.addToPostLayout(vh, post)
        val rec = (h.first as IndexedArrayMap<Any?, Any?>).get(vh) as s1_2
        assertSame(post, rec.c)
        // Set the pre-layout info and the flag word by hand; 13 is binary 1101.
        rec.b = pre
        rec.a = 13
        // Removing from disappeared-in-layout clears the flag bit worth 1, so 13 becomes 12.
        h.removeFromDisappearedInLayout(vh)
        assertEquals(12, rec.a)
        h.addToPostLayout(vh2, post)
        // Flag value 24 is rejected with IllegalArgumentException, while 4 and 8 succeed below.
        assertThrows(IllegalArgumentException::class.java) { h.popFromLayoutStep(vh2, 24) }
        val store = h.second as LongSparseStore<Any?>
        store.put(7L, vh2)
        // Removing a holder also removes it from the id-keyed store.
        h.removeViewHolder(vh2)
        assertEquals(0, store.size())
        // Popping 4 returns the pre-layout info and popping 8 returns the post-layout info. Once
        // no flags remain the record leaves the map, so a later pop returns null.
        assertSame(pre, h.popFromLayoutStep(vh, 4))
        assertSame(post, h.popFromLayoutStep(vh, 8))
        assertEquals(0, (h.first as IndexedArrayMap<Any?, Any?>).size())
        assertNull(h.popFromLayoutStep(vh, 8))
    }

    @Test
    fun depthSetsAndPositioning() {
        // Overload 20 pairs a lookahead set in first with a main set in second; add's boolean
        // chooses how a node is placed.
        val s = TaggedHolder(20)
        val look = s.first as TaggedHolder
        val main = s.second as TaggedHolder
        val (a, b, c) = List(3) { LayoutNode(it) }
        assertFalse(s.isNotEmpty())
        s.add(a, true)
        assertTrue(s.isNotEmpty())
        look.add(b)
        s.add(b, false)
        s.add(c, false)
        // After these adds, lookahead holds a and b and main holds a and c, as the contains checks
        // below confirm.
        assertEquals("[$a, $b]", look.toString())
        assertEquals("[$a, $c]", main.toString())
        assertTrue(s.contains(b, true) && s.contains(c, false) && !s.contains(c, true))
        assertTrue(main.remove(a) && main.remove(c) && look.remove(a) && look.remove(b))
        assertFalse(s.isNotEmpty())
        // Adding a detached node to either set fails with this exact message.
        val e = assertThrows(IllegalStateException::class.java) { main.add(LayoutNode().apply { attached = false }) }
        assertEquals("DepthSortedSet.add called on an unattached node", e.message)

        val seen = ArrayList<Any>()
        // The root is not placed but carries a position-aware node; kid is flagged for dispatch.
        val root = LayoutNode().apply { placed = false }
        root.nodes.head.child = PositionAwareNode { seen += it }.apply { coordinator = "root" }
        val kid = LayoutNode().apply { needsOnPositionedDispatch = true }
        root.insertChild(kid)
        val p1 = PositionAwareNode { seen += it }.apply { coordinator = "a" }
        p1.child = PositionAwareNode { seen += it }.apply { coordinator = "b" }
        // Kid's node delegates to the chain p1 → its child, so dispatch must walk into delegates.
        kid.nodes.head.child = DelegatingNode(0x100, p1)
        // The chain reports its child first (b, then a). The unplaced root's own node does not
        // report, and kid's dispatch flag is cleared.
        TaggedHolder.dispatchOnPositioned(root)
        assertEquals(listOf("b", "a"), seen)
        assertFalse(kid.needsOnPositionedDispatch)
    }

    @Test
    fun keyWrapper() {
        // Registers DeviceKeyStore so that the "AndroidKeyStore" lookup below resolves in a JVM
        // test.
        DeviceKeyStore.install()
        val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        val alias = ctx.packageName + ".FlutterSecureStoragePluginKey"
        // Deleting the alias first forces the constructor to create a fresh key pair.
        ks.deleteEntry(alias)
        val locale = Locale.getDefault()
        // The Context overload keeps the alias in first and creates the key, and must leave the
        // default locale as it found it.
        val h = TaggedHolder(ctx)
        assertEquals(alias, h.first)
        assertEquals(locale, Locale.getDefault())
        val key = ks.getKey(alias, null)
        assertNotNull(key)
        // A second construction must reuse the existing key rather than replace it.
        TaggedHolder(ctx)
        assertSame(key, ks.getKey(alias, null))
        val aes = SecretKeySpec(ByteArray(16) { it.toByte() }, "AES")
        // Wrap a known AES key with the stored public key; unwrap must recover an equal key with
        // the private one.
        val c = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        c.init(Cipher.WRAP_MODE, ks.getCertificate(alias).publicKey)
        assertEquals(aes, h.unwrap(c.wrap(aes)))
        // setLocale changes both the JVM default and the app configuration. Restore it afterwards
        // so that later tests see the original locale.
        h.setLocale(Locale.GERMAN)
        assertEquals(listOf(Locale.GERMAN, Locale.GERMAN), listOf(Locale.getDefault(), ctx.resources.configuration.locales[0]))
        h.setLocale(locale)
    }

    @Test
    fun viewsAndText() {
        val parent = FrameLayout(ctx)
        val kids = List(3) { View(ctx).also(parent::addView) }
        // Children span 0..50, 50..150 and 120..200 inside a 100-wide parent, so only the first
        // lies fully inside.
        parent.layout(0, 0, 100, 100)
        kids[0].layout(0, 0, 50, 9)
        kids[1].layout(50, 0, 150, 9)
        kids[2].layout(120, 0, 200, 9)
        val h = TaggedHolder(q0(0, s0(parent)))
        assertTrue(h.isViewFullyVisible(kids[0]))
        assertFalse(h.isViewFullyVisible(kids[1]))
        // The third argument selects which child matches: 24579 picks the fully visible child and
        // 0 picks the partly visible one. Scanning from 2 toward 1 with 24579 finds nothing.
        assertSame(kids[0], h.findViewInBounds(0, 3, 24579, 0x140))
        assertSame(kids[1], h.findViewInBounds(0, 3, 0, 0x140))
        assertNull(h.findViewInBounds(2, 1, 24579, 0x140))

        // The View overload creates its input method manager lazily: it stays uninitialized until
        // first asked, then the same instance is returned every time.
        val v = TaggedHolder(View(ctx))
        assertFalse((v.second as Lazy<*>).isInitialized())
        assertSame(v.inputMethodManager(), v.inputMethodManager())

        val bounds = WindowInsetsAnimation.Bounds(Insets.of(1, 2, 3, 4), Insets.of(5, 6, 7, 8))
        assertEquals(
            "Bounds{lower=InsetValues(left=1, top=2, right=3, bottom=4) upper=InsetValues(left=5, top=6, right=7, bottom=8)}",
            TaggedHolder(bounds).toString(),
        )
        // A GoalRow holder prints all nine strengths of its variable, then the variable's name.
        val row = TaggedHolder(GoalRow())
        row.first = StrengthVariable("x").apply { strengths[0] = 2f }
        assertEquals("[ 2.0 " + "0.0 ".repeat(8) + "] x", row.toString())
    }

    @Test
    fun callbacksAndSlots() {
        val ch = MethodChannel("c")
        (TaggedHolder(ch).second as ChannelBridge).invokeMethod("m", 1)
        assertEquals(listOf("m" to 1), ch.sent)
        val p = LayoutPolicy()
        assertSame(p, TaggedHolder(LayoutNode(), p).layoutPolicy())

        // The factory's content type is the id's parity, which matches the compatibility results:
        // 1 and 3 agree, 1 and 2 do not.
        val slots = TaggedHolder(ItemContentFactory { (it as Int) % 2 })
        val ids = SlotIdSet((0 until 20).toMutableList<Any?>())
        slots.getSlotsToRetain(ids)
        slots.getSlotsToRetain(ids)
        // After two passes, ids 0..19 shrink to 0..13.
        assertEquals((0 until 14).toList(), ids.ids.toList())
        assertTrue(slots.areCompatible(1, 3))
        assertFalse(slots.areCompatible(1, 2))

        val got = ArrayList<Any>()
        val cb = object : TypefaceCallback {
            override fun onTypefaceRetrieved(typeface: Any) { got += typeface }
            override fun onTypefaceRequestFailed(reason: Int) { got += reason }
        }
        // Results are posted through the handler executor, so nothing arrives until the looper
        // runs. A result carrying -3 reaches the failure callback with that reason.
        val t = TaggedHolder(0, cb, HandlerExecutor(Handler(Looper.getMainLooper())))
        t.onTypefaceResult(TypefaceResult("tf"))
        t.onTypefaceResult(TypefaceResult("tf", -3))
        assertTrue(got.isEmpty())
        idle()
        assertEquals(listOf("tf", -3), got)

        // The saver overload forwards save and restore to the two lambdas it was given.
        val s = TaggedHolder(0, { _: Any, v: Any? -> "s$v" }, { v: Any? -> "r$v" })
        assertEquals("s1", s.save(SaveScope(), 1))
        assertEquals("r2", s.restore(2))
    }

    @Test
    fun bitmaps() {
        val bmp = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        val pool = BitmapPoolHandle()
        val f = File.createTempFile("bmp", ".png").apply { deleteOnExit() }
        // encode pulls the drawable's bitmap and writes it to the file through the encoder,
        // returning true on success.
        val w = TaggedHolder(0, pool, BitmapFileEncoder())
        assertTrue(w.encode(ResourceHandle(BitmapDrawable(ctx.resources, bmp)), f, LoadOptions()))
        assertTrue(f.length() > 0)
        val buf = BufferedStream(ByteArrayInputStream(ByteArray(1)))
        // onObtainBounds sets the buffered stream's mark limit to 8192. With no captured
        // exception, completion returns no bitmap to the pool.
        TaggedHolder(0, buf, ExceptionCatchingStream(buf)).apply { onObtainBounds() }.onDecodeComplete(bmp, pool)
        assertEquals(8192, buf.markLimit)
        assertTrue(pool.bitmaps.isEmpty())
        val bad = ExceptionCatchingStream(object : InputStream() { override fun read(): Int = throw IOException() })
        runCatching { bad.read() }
        // Once the wrapped stream has caught an IOException, completion puts the bitmap back into
        // the pool and rethrows that same exception.
        val e = assertThrows(IOException::class.java) { TaggedHolder(0, buf, bad).onDecodeComplete(bmp, pool) }
        assertSame(bad.exception, e)
        assertEquals(listOf(bmp), pool.bitmaps)
    }

    @Test
    fun actionMode() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val decor = FrameLayout(act).also(act::setContentView)
        val calls = ArrayList<Any?>()
        val cb = object : ActionModeCallback {
            override fun onCreateActionMode(mode: ActionModeHandle, menu: Menu) = calls.add("c")
            override fun onPrepareActionMode(mode: ActionModeHandle, menu: Menu) = calls.add("p")
            override fun onActionItemClicked(mode: ActionModeHandle, item: MenuItem) = calls.add("i")
            override fun onDestroyActionMode(mode: ActionModeHandle) { calls.add("d") }
        }
        // The delegate's callback receives the finished mode, which is why the mode appears last
        // in calls.
        val d = CompatDelegate(act.window, decor, CompatCallback { calls.add(it) })
        val h = TaggedHolder(0, cb, d)
        val mode = ActionModeHandle()
        val menu = RoboMenu(act)
        // Create, prepare and item-click each forward to the wrapped callback and return its true.
        assertTrue(h.onCreateActionMode(mode, menu) && h.onPrepareActionMode(mode, menu))
        assertTrue(h.onActionItemClicked(mode, RoboMenuItem()))
        // Give teardown work to do: a visible mode bar, a popup with a pending show runnable, and
        // an enabled back callback.
        val bar = View(act).also(decor::addView)
        d.actionModeView = bar
        d.actionMode = mode
        d.actionModePopup = Any()
        d.showActionModePopup = Runnable { calls.add("popup") }
        act.window.decorView.postDelayed(d.showActionModePopup, 100)
        d.backCallbackEnabled = true
        // Destroying the mode clears it and the back callback and starts a fade. After idling, the
        // bar is GONE, the fade reference is cleared and the pending popup runnable has not run.
        h.onDestroyActionMode(mode)
        assertNull(d.actionMode)
        assertFalse(d.backCallbackEnabled)
        assertNotNull(d.fadeAnim)
        idle()
        assertEquals(View.GONE, bar.visibility)
        assertNull(d.fadeAnim)
        assertEquals(listOf("c", "p", "i", "d", mode), calls)
    }
}
