/*
 * Bundles unrelated helpers into one class in which the integer kind decides what first and second
 * hold, and so which methods may be called on an instance. Each method casts the fields to the
 * types its kind stores, so calling it on another kind fails with ClassCastException. Groups of
 * methods share state only through the two fields: a record map and long-keyed store for i1_2
 * holders, two nested depth-sorted sets for layout nodes, an IntArray with an o1_2 list that is
 * shifted on insertion and removal, a Keystore alias with a context for RSA key unwrapping, and
 * wrapped callbacks for action modes, saving and slot reuse. Several constructors read a field
 * they set just before, so the order of their steps matters. The companion walks a layout tree and
 * computes span group indexes.
 */
@file:Suppress("UNCHECKED_CAST")

package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.security.keystore.KeyGenParameterSpec
import android.util.SparseIntArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.i1_2
import androidx.recyclerview.widget.n0_2
import androidx.recyclerview.widget.o1_2
import androidx.recyclerview.widget.q0
import androidx.recyclerview.widget.r1_2
import androidx.recyclerview.widget.s0
import androidx.recyclerview.widget.s1_2

import actionmode.ActionModeCallback
import actionmode.ActionModeHandle

import channel.ChannelBridge

import collection.IndexedArrayMap
import collection.LongSparseStore
import collection.SparseStoreMarkers

import compat.app.CompatCallback
import compat.app.CompatDelegate
import compat.app.FadeOutListener

import compat.view.InsetsAnimationCompat
import compat.view.InsetsCompat
import compat.view.ViewCompatHelper

import compose.collection.NodeVector

import compose.layout.LayoutPolicy
import compose.layout.SlotIdSet
import compose.layout.SlotReusePolicy

import compose.lazylayout.ItemContentFactory

import compose.modifier.NodeLink

import compose.node.DelegatingNode
import compose.node.DepthComparator
import compose.node.DepthMapFactory
import compose.node.DepthTreeSet
import compose.node.LayoutNode
import compose.node.LayoutNodeUtils
import compose.node.PositionAwareNode

import compose.saveable.SaveScope
import compose.saveable.StateSaver

import compose.state.StateFlowKt
import compose.state.StatePolicy
import compose.state.ValueSource

import fonts.callback.TypefaceCallback
import fonts.delivery.DeliverTypefaceTask
import fonts.executor.HandlerExecutor
import fonts.request.FailureNotifier
import fonts.request.TypefaceResult


import image.bitmap.BitmapFileEncoder
import image.bitmap.BitmapHandle
import image.bitmap.BufferedStream
import image.bitmap.DecodeCallbacks
import image.options.LoadOptions
import image.options.ResourceWriter
import image.pool.BitmapPoolHandle
import image.resource.ResourceHandle
import image.stream.ExceptionCatchingStream

import input.InputManagerLoader

import insets.InsetValues

import io.flutter.plugin.common.MethodChannel

import solver.GoalRow
import solver.StrengthVariable

import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.spec.AlgorithmParameterSpec
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.security.auth.x500.X500Principal

/**
 * Holds two values whose meaning depends on [kind].
 */
class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
) : ResourceWriter, DecodeCallbacks, StateSaver, SlotReusePolicy,
    ActionModeCallback {

    /**
     * The flag is ignored and the two objects are stored swapped: firstValue goes into first and
     * secondValue into second.
     */
    constructor(kind: Int, secondValue: Any?, firstValue: Any?, flag: Boolean) : this(kind, firstValue, secondValue)

    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * first is assigned before second, so the ChannelBridge built from this already sees first
     * set.
     */
    constructor(channel: MethodChannel) : this(1, null, null) {
        first = ChannelBridge(channel)
        second = ChannelBridge(this, 0)
    }

    /**
     * Wraps the policy in a state created with StatePolicy.DEFAULT; layoutPolicy() reads its value
     * back.
     */
    constructor(node: LayoutNode, policy: LayoutPolicy) : this(
        21, node, StateFlowKt.stateOf(policy, StatePolicy.DEFAULT),
    )

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
    )
    /**
     * Order matters here: second must hold the context before keyAlias() reads it, and first must
     * hold the alias before buildKeySpec() reads it. A key pair is generated only when the Android
     * Keystore has nothing under that alias, so later constructions reuse the stored pair.
     */
    constructor(context: Context) : this(26, null, null) {
        second = context
        val alias = keyAlias()
        first = alias
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        if (keyStore.getKey(alias, null) == null) {
            val locale = Locale.getDefault()
            try {
                // The key pair is generated under an English locale and the previous one is restored after.
                setLocale(Locale.ENGLISH)
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()
                // Calendar field 1 is YEAR, so the certificate is valid from now until 25 years
                // ahead.
                end.add(1, 25)
                val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                // The spec fixes ECB and PKCS1Padding, the same mode and padding as the
                // RSA/ECB/PKCS1Padding transformation that cipher() gives unwrap, so the two have
                // to change together.
                generator.initialize(buildKeySpec(start, end))
                generator.generateKeyPair()
            } finally {
                // Runs even when generation throws, so the default locale is put back before the
                // exception leaves the constructor.
                setLocale(locale)
            }
        }
    }

    /**
     * first starts null, so toString for kind 27 prints only the empty brackets and null until
     * first is set.
     */
    constructor(row: GoalRow) : this(27, null, row)

    constructor(view: View) : this(0, view, null) {
        // The InputMethodManager is resolved on the first inputMethodManager() call;
        // LazyThreadSafetyMode.NONE does no locking, so the lazy must be read from a single
        // thread.
        second = lazy(LazyThreadSafetyMode.NONE, InputManagerLoader(this, 2))
    }

    /**
     * second maps a content type to how many slots of that type getSlotsToRetain has kept in its
     * current pass.
     */
    constructor(factory: ItemContentFactory) : this(18, factory, LinkedHashMap<Any?, Int>())

    /**
     * second is one r1_2 shared by isViewFullyVisible and findViewInBounds; field a starts at 0,
     * and every call overwrites fields a to e before calling a().
     */
    constructor(callback: q0) : this(4, callback, null) {
        val flags = r1_2()
        flags.a = 0
        second = flags
    }

    /**
     * Lower bound goes into first and upper into second, the order toString prints for kind 11.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(
        11, InsetsAnimationCompat.lowerBounds(bounds), InsetsAnimationCompat.upperBounds(bounds),
    )

    /**
     * Kinds not listed below get two empty SparseIntArrays; kind 23 sets only first and leaves
     * second null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            5 -> {
                // Kind 5 pairs a map from i1_2 holders to s1_2 records with a long-keyed store
                // that removeViewHolder searches.
                first = IndexedArrayMap<Any?, Any?>(0)
                second = LongSparseStore<Any?>(null)
            }
            8 -> {
                first = Rect()
                second = Rect()
            }
            12 -> {
                first = ReentrantLock()
                second = LinkedHashMap<Any?, Any?>()
            }
            19 -> {
                // The value in second is produced by DepthMapFactory.INSTANCE only when the lazy
                // is first read.
                second = lazy(LazyThreadSafetyMode.NONE, DepthMapFactory.INSTANCE)
                val comparator = DepthComparator(1)
                first = DepthTreeSet(comparator)
            }
            20 -> {
                // Kind 20 nests two kind-19 holders: first is the lookahead set and second the
                // main set, as add(node, affectsLookahead) and contains use them.
                first = TaggedHolder(19)
                second = TaggedHolder(19)
            }
            23 -> first = NodeVector(arrayOfNulls<LayoutNode>(16))
            24 -> {
                // 16 is only the initial capacity of the vector.
                first = NodeVector(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            else -> {
                first = SparseIntArray()
                second = SparseIntArray()
            }
        }
    }

    /**
     * Only first is cleared; second keeps its entries.
     */
    fun clearIndexCache() {
        (first as SparseIntArray).clear()
    }

    fun isNotEmpty(): Boolean {
        // True when either nested set of a kind-20 holder holds a node; false only when both are
        // empty.
        return !(((second as TaggedHolder).first as DepthTreeSet).isEmpty() &&
            ((first as TaggedHolder).first as DepthTreeSet).isEmpty())
    }

    fun isViewFullyVisible(view: View): Boolean {
        // Writes d() and c() of the q0 and its b(view) and a(view) into fields b to e of the
        // shared r1_2, sets a to the fixed mask 24579 and returns a().
        val flags = second as r1_2
        val callback = first as q0
        val parentStart = callback.d()
        val parentEnd = callback.c()
        val childStart = callback.b(view)
        val childEnd = callback.a(view)
        flags.b = parentStart
        flags.c = parentEnd
        flags.d = childStart
        flags.e = childEnd
        flags.a = 24579
        return flags.a()
    }

    fun buildKeySpec(start: Calendar, end: Calendar): KeyGenParameterSpec {
        val alias = first as String
        // Keys already in the store keep the settings they were generated with, since the context
        // constructor generates only when the alias is absent; a change here reaches new installs
        // only.
        return KeyGenParameterSpec.Builder(alias, 3)
            .setCertificateSubject(X500Principal("CN=$alias")).setDigests("SHA-256")
            .setBlockModes("ECB").setEncryptionPaddings("PKCS1Padding")
            .setCertificateSerialNumber(BigInteger.valueOf(1L)).setCertificateNotBefore(start.time)
            .setCertificateNotAfter(end.time).build()
    }

    fun offsetForAddition(positionStart: Int, itemCount: Int) {
        // Opens itemCount slots at positionStart and shifts stored o1_2 positions to match.
        // Nothing happens, not even the list shift, when the array is null or positionStart is at
        // or past its end. Example: size 10, positionStart 3, itemCount 2: entries 3..7 move to
        // 5..9, the old 8 and 9 are dropped, 3 and 4 become -1, and an item at 4 moves to 6.
        val data = first as IntArray?
        if (data != null && positionStart < data.size) {
            val end = positionStart + itemCount
            // The array is read from first again afterwards because ensureSize may replace it with
            // a longer one.
            ensureSize(end)
            val grown = first as IntArray
            System.arraycopy(grown, positionStart, grown, end, grown.size - positionStart - itemCount)
            Arrays.fill(first as IntArray, positionStart, end, -1)
            val items = second as ArrayList<*>?
            if (items != null) {
                // Only items at or after positionStart move; earlier ones keep their position.
                for (index in items.size - 1 downTo 0) {
                    val item = (second as ArrayList<*>)[index] as o1_2
                    val position = item.a
                    if (position >= positionStart) {
                        item.a = position + itemCount
                    }
                }
            }
        }
    }

    fun offsetForRemoval(positionStart: Int, itemCount: Int) {
        // Closes itemCount slots at positionStart, with the same null and range guard as
        // offsetForAddition. Example: size 10, positionStart 3, itemCount 2: entries 5..9 move to
        // 3..7 and 8 and 9 become -1; items at 3 or 4 leave the list and items at 5 or beyond move
        // down by 2.
        val data = first as IntArray?
        if (data != null && positionStart < data.size) {
            val end = positionStart + itemCount
            ensureSize(end)
            val grown = first as IntArray
            System.arraycopy(grown, end, grown, positionStart, grown.size - positionStart - itemCount)
            val filled = first as IntArray
            Arrays.fill(filled, filled.size - itemCount, filled.size, -1)
            val items = second as ArrayList<*>?
            if (items != null) {
                // Iterates backwards so removeAt shifts only entries already visited.
                for (index in items.size - 1 downTo 0) {
                    val item = (second as ArrayList<*>)[index] as o1_2
                    val position = item.a
                    if (position >= positionStart) {
                        if (position < end) {
                            (second as ArrayList<*>).removeAt(index)
                        } else {
                            item.a = position - itemCount
                        }
                    }
                }
            }
        }
    }

    fun onTypefaceResult(result: TypefaceResult) {
        // Result code 0 hands the typeface to the callback, and any other code hands over a
        // failure carrying that code; both outcomes go to the executor instead of calling the
        // callback directly.
        val executor = second as HandlerExecutor
        val callback = first as TypefaceCallback
        val code = result.resultCode
        if (code == 0) {
            executor.execute(DeliverTypefaceTask(1, callback, result.typeface))
            return
        }
        executor.execute(FailureNotifier(code, 0, callback))
    }

    fun popFromLayoutStep(holder: i1_2, flag: Int): n0_2? {
        // Takes flag 4 or 8 from the holder's record and returns the n0_2 stored for it, b for 4
        // and c for 8. Returns null, without checking the flag, when there is no record or the
        // record lacks that bit. Example: a record with a = 12 popped with 4 returns b and keeps a
        // = 8; popping 8 next returns c, and with both bits gone the record is removed, cleared
        // and passed to s1_2.d.a.
        val records = first as IndexedArrayMap<Any?, Any?>
        val index = records.indexOfKey(holder)
        if (index >= 0) {
            val record = records.valueAt(index) as s1_2?
            if (record != null) {
                val flags = record.a
                if ((flags and flag) != 0) {
                    val remaining = flags and flag.inv()
                    record.a = remaining
                    val info: n0_2?
                    if (flag == 4) {
                        info = record.b
                    } else {
                        if (flag != 8) {
                            throw IllegalArgumentException("Must provide flag PRE or POST")
                        }
                        info = record.c
                    }
                    // 0xc is bits 4 and 8 together; any other bit still set, such as 1, does not
                    // keep the record in the map.
                    if ((remaining and 0xc) == 0) {
                        records.removeAt(index)
                        record.a = 0
                        record.b = null
                        record.c = null
                        s1_2.d.a(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    /**
     * Throws IllegalStateException for an unattached node.
     */
    fun remove(node: LayoutNode): Boolean {
        // An unattached node never reaches the set: a_2.b0 is called with the message, and a
        // NullPointerException follows if that call returns.
        if (!node.isAttached()) {
            android.support.v4.media.session.a_2.b0("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }
        return (first as DepthTreeSet).remove(node)
    }

    fun removeFromDisappearedInLayout(holder: i1_2) {
        // A holder without a record is ignored; otherwise only bit 1 is cleared, and bits 4 and 8
        // and the map entry stay.
        val record = (first as IndexedArrayMap<Any?, Any?>).get(holder) as s1_2? ?: return
        record.a = record.a and 1.inv()
    }

    fun removeViewHolder(holder: i1_2) {
        // Scans from the last index for the same instance, compared by identity, and stops at the
        // first hit. The slot is marked with SparseStoreMarkers.DELETED and garbage is set instead
        // of shrinking the arrays; a slot that already holds the marker is left unchanged.
        val store = second as LongSparseStore<Any?>
        var index = store.size() - 1
        while (index >= 0) {
            if (holder !== store.valueAt(index)) {
                index--
                continue
            }
            val values = store.values
            val current = values[index]
            val deleted = SparseStoreMarkers.DELETED
            if (current !== deleted) {
                values[index] = deleted
                store.garbage = true
            }
            break
        }
        // The holder's record, if any, then leaves the map and is reset and passed to s1_2.d.a, as
        // popFromLayoutStep does.
        val record = (first as IndexedArrayMap<Any?, Any?>).remove(holder) as s1_2?
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            s1_2.d.a(record)
        }
    }

    fun setLocale(locale: Locale) {
        // Changes the JVM-wide default locale, which every later Locale.getDefault() call sees
        // until it is set again, as well as the locale on the context's resources configuration.
        Locale.setDefault(locale)
        val context = second as Context
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
    }

    @Throws(Exception::class)
    fun unwrap(wrapped: ByteArray): Key {
        // load(null) is needed before any lookup. The wrapped bytes must come from the public half
        // of the pair made in the context constructor, since the private key under the same alias
        // unwraps them.
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val alias = first as String
        val key = keyStore.getKey(alias, null)
            ?: throw Exception("No key found under alias: $alias")
        if (key !is PrivateKey) {
            throw Exception("Not an instance of a PrivateKey")
        }
        val cipher = cipher()
        // The bytes come back as an AES secret key.
        cipher.init(Cipher.UNWRAP_MODE, key, algorithmParameterSpec())
        return cipher.unwrap(wrapped, "AES", Cipher.SECRET_KEY)
    }

    override fun save(scope: SaveScope, value: Any?): Any? {
        // first must be a two-argument function taking the scope and the value; restore reads
        // second as a one-argument function.
        return (first as (Any, Any?) -> Any?).invoke(scope, value)
    }

    override fun getSlotsToRetain(slotIds: SlotIdSet) {
        // Cleared on every call, so counts reflect only the current set. Example: ten ids of one
        // content type followed by two of another keep the first seven of the first type in
        // iteration order, the other three being removed from slotIds through the iterator, and
        // both of the second.
        val counts = second as LinkedHashMap<Any?, Int>
        counts.clear()
        val iterator = slotIds.ids.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val type = (first as ItemContentFactory).contentTypeOf(slotId)
            val current = counts[type]
            var count: Int
            if (current != null) {
                count = current
            } else {
                count = 0
            }
            // At most 7 slots are retained per content type.
            if (count == 7) {
                iterator.remove()
                continue
            }
            count++
            counts[type] = count
        }
    }

    override fun onActionItemClicked(mode: ActionModeHandle, item: MenuItem): Boolean {
        return (first as ActionModeCallback).onActionItemClicked(mode, item)
    }

    override fun restore(value: Any): Any? {
        return (second as (Any?) -> Any?).invoke(value)
    }

    override fun onCreateActionMode(mode: ActionModeHandle, menu: Menu): Boolean {
        // Requests insets on subDecor before the callback in first creates the mode;
        // onDestroyActionMode requests them again at its end.
        val subDecor = (second as CompatDelegate).subDecor
        InsetsCompat.requestApplyInsets(subDecor)
        return (first as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = first as ItemContentFactory
        // Two slots are compatible when their contentTypeOf results are equal by ==, which in
        // Kotlin calls equals; two null types also match.
        return factory.contentTypeOf(slotId) == factory.contentTypeOf(reusableSlotId)
    }

    override fun onObtainBounds() {
        val stream = first as BufferedStream
        // Holds the stream's monitor while setting markLimit to the current buffer length.
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    override fun onPrepareActionMode(mode: ActionModeHandle, menu: Menu): Boolean {
        return (first as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    /**
     * The wrapped callback is told first. Any pending popup show is then removed, a running fade
     * is cancelled and replaced by a fade to alpha 0 with a listener built from this holder, and
     * the app callback is notified.
     */
    override fun onDestroyActionMode(mode: ActionModeHandle) {
        (first as ActionModeCallback).onDestroyActionMode(mode)
        val delegate = second as CompatDelegate
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            val previous = delegate.fadeAnim
            if (previous != null) {
                previous.cancel()
            }
            val animator = ViewCompatHelper.animate(delegate.actionModeView)
            animator.alpha(0.0f)
            delegate.fadeAnim = animator
            animator.setListener(FadeOutListener(this, 2))
        }
        (delegate.appCompatCallback as CompatCallback).onSupportActionModeFinished(delegate.actionMode)
        // Cleared only after onSupportActionModeFinished, so that call still receives the finished
        // mode; insets and back-callback state are updated afterwards.
        delegate.actionMode = null
        InsetsCompat.requestApplyInsets(delegate.subDecor)
        delegate.updateBackCallbackState()
    }

    override fun encodeStrategy(options: LoadOptions): Int {
        return 2
    }

    override fun encode(data: Any, file: File, options: LoadOptions): Boolean {
        // data must wrap a BitmapDrawable; its bitmap is paired with the pool handle in first and
        // written to the file by the encoder in second, whose result is returned.
        val resource = data as ResourceHandle<*>
        return (second as BitmapFileEncoder).encode(
            BitmapHandle((resource.get() as BitmapDrawable).bitmap, first as BitmapPoolHandle),
            file,
            options,
        )
    }

    override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPoolHandle) {
        // When the stream recorded an exception, the decoded bitmap, if any, goes back to the pool
        // before the exception is rethrown; without an exception nothing happens.
        val exception = (second as ExceptionCatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    fun add(node: LayoutNode) {
        // Goes into this kind-19 holder's own set; unattached nodes take the same a_2.b0 then
        // NullPointerException path as remove.
        if (!node.isAttached()) {
            android.support.v4.media.session.a_2.b0("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }
        (first as DepthTreeSet).add(node)
    }

    fun add(node: LayoutNode, affectsLookahead: Boolean) {
        // With affectsLookahead the node enters both sets; otherwise it enters the main set only
        // when the lookahead set does not already hold it.
        val mainSet = second as TaggedHolder
        val lookaheadSet = first as TaggedHolder
        if (affectsLookahead) {
            lookaheadSet.add(node)
            mainSet.add(node)
            return
        }
        if (!(lookaheadSet.first as DepthTreeSet).contains(node)) {
            mainSet.add(node)
        }
    }

    fun addToPostLayout(holder: i1_2, info: n0_2) {
        // Creates the record through s1_2.a() on first use, stores info in c and sets bit 8, the
        // bit popFromLayoutStep(holder, 8) later takes back.
        val records = first as IndexedArrayMap<Any?, Any?>
        var record = records.get(holder) as s1_2?
        if (record == null) {
            record = s1_2.a()
            records.put(holder, record)
        }
        record.c = info
        record.a = record.a or 8
    }

    fun clear() {
        // Keeps the array length but sets every entry to -1, and drops the item list so the offset
        // methods shift no items until a new list is stored.
        val data = first as IntArray?
        if (data != null) {
            Arrays.fill(data, -1)
        }
        second = null
    }

    fun contains(node: LayoutNode, affectsLookahead: Boolean): Boolean {
        // With affectsLookahead only the lookahead set counts; without it, a node in either set
        // counts.
        val inLookahead = ((first as TaggedHolder).first as DepthTreeSet).contains(node)
        if (affectsLookahead) {
            return inLookahead
        }
        return inLookahead || ((second as TaggedHolder).first as DepthTreeSet).contains(node)
    }

    fun keyAlias(): String {
        return (second as Context).packageName + ".FlutterSecureStoragePluginKey"
    }

    fun ensureSize(position: Int) {
        // Makes index position valid and fills new slots with -1. Example: null with position 5
        // gives length max(5, 10) + 1 = 11; length 11 with position 30 doubles to 22 then 44,
        // copies the 11 old entries and fills 11..43 with -1.
        val data = first as IntArray?
        if (data == null) {
            val created = IntArray(Math.max(position, 10) + 1)
            first = created
            Arrays.fill(created, -1)
            return
        }
        if (position >= data.size) {
            var length = data.size
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            first = grown
            System.arraycopy(data, 0, grown, 0, data.size)
            Arrays.fill(grown, data.size, grown.size, -1)
        }
    }

    override fun toString(): String {
        when (kind) {
            11 -> return "Bounds{lower=" + (first as InsetValues?) + " upper=" + (second as InsetValues?) + "}"
            19 -> return (first as DepthTreeSet).toString()
            // Prints the nine strengths of first's StrengthVariable inside brackets, then the
            // variable itself; with first null the result is "[ ] null".
            27 -> {
                val variable = first as StrengthVariable?
                var text = "[ "
                if (variable != null) {
                    for (index in 0 until 9) {
                        text = StringBuilder(text).append((first as StrengthVariable).strengths[index]).append(" ").toString()
                    }
                }
                return text + "] " + (first as StrengthVariable?)
            }
            else -> return super.toString()
        }
    }

    fun findViewInBounds(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        // Walks children from fromIndex towards toIndex, which is excluded, in steps of 1 or -1,
        // writing the same four values as isViewFullyVisible into the r1_2. The first child for
        // which a() is true under preferredFlags is returned at once; otherwise the last child
        // true under acceptableFlags, or null. A mask of 0 skips its test. Example: from 0 to 3,
        // with no preferred hit and acceptable hits at 0 and 2, child 2 is returned.
        val flags = second as r1_2
        val callback = first as q0
        val parentStart = callback.d()
        val parentEnd = callback.c()
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = when (callback.a) {
                0 -> (callback.b as s0).u(index)
                else -> (callback.b as s0).u(index)
            }
            val childStart = callback.b(child)
            val childEnd = callback.a(child)
            flags.b = parentStart
            flags.c = parentEnd
            flags.d = childStart
            flags.e = childEnd
            if (preferredFlags != 0) {
                flags.a = preferredFlags
                if (flags.a()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                flags.a = acceptableFlags
                if (flags.a()) {
                    acceptable = child
                }
            }
            index += step
        }
        return acceptable
    }

    fun algorithmParameterSpec(): AlgorithmParameterSpec? {
        return null
    }

    fun inputMethodManager(): InputMethodManager {
        // The first read of value runs the lazy initializer; later reads return the stored
        // manager.
        return (second as Lazy<*>).value as InputMethodManager
    }

    fun layoutPolicy(): LayoutPolicy {
        // Reads the state's value on every call instead of caching it.
        return (second as ValueSource<*>).value as LayoutPolicy
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class, NoSuchPaddingException::class)
    fun cipher(): Cipher {
        // The provider is named explicitly; Cipher.getInstance throws NoSuchProviderException
        // where no provider of that name is installed.
        return Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround")
    }

    companion object {
        @JvmStatic
        fun dispatchOnPositioned(node: LayoutNode) {
            // Recurses depth-first through the whole subtree. Modifier callbacks fire only for a
            // node that passes the state check, but every node, passing or not, has
            // needsOnPositionedDispatch cleared and its children visited.
            val delegate = node.layoutDelegate
            var index = 0
            // Layout state 5 is idle; kind bit 0x100 marks position-aware modifier nodes.
            if (delegate.layoutState == 5 && !delegate.layoutPending && !delegate.measurePending &&
                !node.isDeactivated && node.isPlaced()
            ) {
                val head = node.nodes.head
                if ((head.aggregateKindSet and 0x100) != 0) {
                    // Walks the modifier chain from head and stops once aggregateKindSet shows
                    // that no later link carries bit 0x100.
                    var link: NodeLink? = head
                    while (link != null) {
                        if ((link.kindSet and 0x100) != 0) {
                            // Explicit depth-first walk over this link and its delegates: a
                            // DelegatingNode with exactly one matching delegate is followed
                            // directly without the stack; with two or more, current and every
                            // later match are added to the vector and taken back one at a time
                            // through LayoutNodeUtils.pop.
                            var current: NodeLink? = link
                            var stack: NodeVector<NodeLink>? = null
                            while (current != null) {
                                if (current is PositionAwareNode) {
                                    current.onGloballyPositioned(LayoutNodeUtils.requireCoordinator(current, 256))
                                } else if ((current.kindSet and 0x100) != 0 && current is DelegatingNode) {
                                    var child = current.delegate
                                    var count = 0
                                    while (child != null) {
                                        if ((child.kindSet and 0x100) != 0) {
                                            if (++count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<NodeLink>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = child.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = LayoutNodeUtils.pop(stack)
                            }
                        }
                        if ((link.aggregateKindSet and 0x100) == 0) {
                            break
                        }
                        link = link.child
                    }
                }
            }
            node.needsOnPositionedDispatch = false
            val children = node.childrenVector()
            val size = children.size
            if (size > 0) {
                val content = children.content
                do {
                    dispatchOnPositioned(content[index] as LayoutNode)
                } while (++index < size)
            }
        }

        @JvmStatic
        fun spanGroupIndex(position: Int, spanCount: Int): Int {
            var span = 0
            var group = 0
            for (index in 0 until position) {
                if (++span == spanCount) {
                    group++
                    span = 0
                } else if (span > spanCount) {
                    group++
                    span = 1
                }
            }
            return if (span + 1 > spanCount) group + 1 else group
        }
    }
}
