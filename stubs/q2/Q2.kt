// Stand-in for Compose annotated strings, text ranges and link annotations, as this code calls them.
package q2

class c_2 {
    private val text = StringBuilder()
    private val spans = ArrayList<d_2<*>>()

    fun c(value: Any) {
        if (value is f_2) value.spans.mapTo(spans) { d_2(it.a, it.start + text.length, it.end + text.length) }
        text.append(if (value is f_2) value.a else value)
    }
    fun a(item: Any?, start: Int, end: Int) {
        spans += d_2(item, start, end)
    }
    fun f(): f_2? = f_2(text.toString(), spans.toList())
}

/**
 * No check here that start is at most end, unlike the Compose annotated-string range, which
 * rejects a reversed range.
 */
class d_2<T>(@JvmField val a: T, @JvmField val start: Int, @JvmField val end: Int)

open class f_2(@JvmField val a: String, @JvmField val spans: List<d_2<*>> = emptyList())

object j0_2 {
    fun d(range: Long) = maxOf((range shr 32).toInt(), range.toInt())
    fun a(x: Long, y: Long) = x == y
}

class LinkListener(@JvmField val a: Any)

class k_2(@JvmField val c: LinkListener?) : m()

class l(@JvmField val a: String) : m()

sealed class m
