// Stand-in for RecyclerView's view-holder records, pools and view bounds check, as this code calls them.
package androidx.recyclerview.widget

import android.view.View
import android.view.ViewGroup

open class i1_2(@JvmField val itemView: View?)

open class n0_2

open class o1_2(@JvmField var a: Int)

class q0(@JvmField val a: Int, @JvmField val b: Any?) {
    private val parent get() = (b as s0).parent
    private fun margins(v: View) = v.layoutParams as? ViewGroup.MarginLayoutParams

    fun d(): Int = if (a == 0) parent.paddingLeft else parent.paddingTop
    fun c(): Int = if (a == 0) parent.width - parent.paddingRight else parent.height - parent.paddingBottom
    fun b(v: View): Int = if (a == 0) v.left - (margins(v)?.leftMargin ?: 0) else v.top - (margins(v)?.topMargin ?: 0)
    fun a(v: View): Int = if (a == 0) v.right + (margins(v)?.rightMargin ?: 0) else v.bottom + (margins(v)?.bottomMargin ?: 0)
}

class r1_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d = 0
    @JvmField var e = 0

    fun a(): Boolean {
        val pairs = intArrayOf(d, b, d, c, e, b, e, c)
        for (i in 0 until 4) {
            val shift = i * 4
            if (a and (7 shl shift) != 0) {
                val x = pairs[2 * i]
                val y = pairs[2 * i + 1]
                val cmp = if (x > y) 1 else if (x == y) 2 else 4
                if (a and (cmp shl shift) == 0) return false
            }
        }
        return true
    }
}

open class s0(@JvmField val parent: ViewGroup) {
    fun u(index: Int): View = parent.getChildAt(index)
}

class s1_2 {
    @JvmField var a = 0
    @JvmField var b: n0_2? = null
    @JvmField var c: n0_2? = null

    companion object {
        @JvmField val d = RecordPool(20)

        @JvmStatic
        fun a(): s1_2 = d.acquire() as s1_2? ?: s1_2()
    }
}

/**
 * Unlike androidx Pools.SimplePool, this pool accepts a max of zero or less without throwing, and
 * adding an item returns nothing rather than whether it was kept.
 */
class RecordPool(private val max: Int) {
    private val items = ArrayList<Any>()

    fun a(item: Any) {
        check(items.none { it === item }) { "Already in the pool!" }
        if (items.size < max) items.add(item)
    }

    fun acquire(): Any? = items.removeLastOrNull()
}
