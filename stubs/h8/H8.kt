// Stand-in for a composable slot wrapper of Compose Material, as this code calls it.
package h8

// Composable body: runs slot f in a group keyed by k, skipping when the composer skips.
class a_2(private val f: Function2<*, *, *>, private val k: Int, marker: Byte) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as w0.o_2
        if (((changed as Int) and 3) == 2 && c.x()) {
            c.K()
        } else {
            c.Q(k)
            (f as (Any?, Any?) -> Any?)(c, 0)
            c.p(false)
        }
        return Unit
    }
}
