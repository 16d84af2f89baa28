// Stand-in for the Compose UI Android platform layer (owner view, views handler, accessibility), as this code calls it.
package i2

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import e1.group
import e1.runIn
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.awaitCancellation

open class a_2(context: Context) : View(context)

class IntMap {
    @JvmField val m = HashMap<Int, Any?>()
    fun f(key: Int) = m[key]
    fun i(key: Int, value: Any) {
        m[key] = value
    }
}

class NodeInfo(@JvmField val a: AccessibilityNodeInfo)

open class e0_2(@JvmField val a_3: View) {
    private val nodes = IntMap()
    @JvmField var k = -1
    @JvmField var l_2: NodeInfo? = null
    @JvmField val n = IntMap()
    @JvmField val o = IntMap()
    @JvmField val changed = LinkedHashSet<Any>()

    fun u(id: Any): Int = id as Int
    fun k() = nodes
    fun b(node: j2): Rect? = Rect(node.b).apply {
        val p = IntArray(2)
        a_3.getLocationOnScreen(p)
        offset(p[0], p[1])
    }
    fun q(layoutNode: Any) {
        changed += layoutNode
    }
}

class ScrollAxis(@JvmField val a: Any?)

class h2_2(@JvmField val a: Any, @JvmField val e: ScrollAxis?, @JvmField val f: ScrollAxis?) {
    @JvmField var c: Float? = null
    @JvmField var d: Float? = null
}

object i1_2 {
    fun a(owner: t_2, uriHandler: y0_2, content: Function2<*, *, *>, composer: w0.l, changed: Int) =
        group(composer, changed, 0x121, owner, uriHandler) { content.runIn(it) }
    fun a(owner: h2.h1_2, uriHandler: o2_2, content: Function2<*, *, *>, composer: w0.l, changed: Int) =
        group(composer, changed, 0x122, owner, uriHandler) { content.runIn(it) }
}

class SemNode(@JvmField val c: Any?)

class j2(@JvmField val a: SemNode?, @JvmField val b: Rect)

object o1_2 {
    val b = AtomicBoolean(false)
}

interface o2_2 {
    fun openUri(uri: String)
}

interface q2_2 : View.OnAttachStateChangeListener

open class r0(@JvmField val a: Any) {
    @JvmField var request: Any? = null

    suspend fun a(request: m0.u_2): Nothing {
        this.request = request
        awaitCancellation()
    }
}

class ViewsHandler(context: Context) : ViewGroup(context) {
    private val nodeToHolder = HashMap<Any?, Any?>()
    private val holderToNode = HashMap<Any?, Any?>()

    fun getLayoutNodeToHolder(): HashMap<*, *>? = nodeToHolder
    fun getHolderToLayoutNode(): HashMap<*, *> = holderToNode
    fun add(view: View, layoutNode: Any) {
        holderToNode[view] = layoutNode
        addViewInLayout(view, -1, generateDefaultLayoutParams())
        nodeToHolder[layoutNode] = view
    }
    /**
     * This stub lays out no children; Compose's views handler re-lays out each held view at its
     * current bounds.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}

interface y0_2
