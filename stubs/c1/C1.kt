// Stand-in for the persistent ordered set (elements linked through a persistent map), as this code calls it.
package c1

// Links of one element: a previous, b next.
class a_2(@JvmField val a: Any, @JvmField val b: Any)

// a first element, b last element, c links by element.
class b_2(@JvmField val a: Any, @JvmField val b: Any, @JvmField val c: Links) : z0.b_2 {
    fun isEmpty(): Boolean = c.size == 0

    // Copy without e, its neighbours linked to each other.
    fun remove(e: Any): b_2 {
        val l = c.get(e) as a_2? ?: return this
        var m = c.without(e)
        if (l.a != d1.b_2.a) m = m.a(l.a, a_2((m.get(l.a) as a_2).a, l.b))
        if (l.b != d1.b_2.a) m = m.a(l.b, a_2(l.a, (m.get(l.b) as a_2).b))
        return b_2(if (a == e) l.b else a, if (b == e) l.a else b, m)
    }

    companion object {
        @JvmField val EMPTY = b_2(d1.b_2.a, d1.b_2.a, Links())
    }
}

class Links(private val map: Map<Any, Any> = emptyMap()) {
    val size: Int get() = map.size
    fun containsKey(key: Any): Boolean = map.containsKey(key)
    fun get(key: Any): Any? = map[key]
    fun a(key: Any, value: Any): Links = Links(map + (key to value))
    fun without(key: Any): Links = Links(map - key)
}
