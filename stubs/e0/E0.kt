// Stand-in for the Compose row/box layout policies, arrangements and scopes, as this code calls them.
package e0

object a0_2 {
    val a: Any? = RowScope()
}

class RowScope

object j_2 {
    val c: Any = Arrangement(0f)
}

// Spacing between children.
class Arrangement(@JvmField val spacing: Float)

object p_2 {
    fun e(alignment: Any, propagateMinConstraints: Boolean): Any = BoxPolicy(alignment, propagateMinConstraints)
}

data class BoxPolicy(val alignment: Any, val propagateMinConstraints: Boolean)

data class RowPolicy(val arrangement: Any, val alignment: Any)

open class v0_2

object w_2 {
    // Remembers the row policy in the composer's slots while arrangement and alignment stay the same.
    fun a(arrangement: Any, alignment: Any, composer: w0.l, changed: Int): Any {
        val c = composer as w0.o_2
        val stored = c.G()
        if (stored is RowPolicy && stored == RowPolicy(arrangement, alignment)) return stored
        return RowPolicy(arrangement, alignment).also { c.a0(it) }
    }
}
