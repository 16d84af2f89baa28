// Stand-in for Compose semantics configuration and the semantics modifier, as this code calls them.
package o2

class j_2 {
    @JvmField var c = false
    @JvmField var b = false
    @JvmField val props = LinkedHashMap<Any?, Any?>()
}

object l {
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: i1.p_2, merge: Boolean, properties: Any): i1.p_2 =
        i1.Then(modifier, h2.o1_2(false, merge) { (properties as (Any?) -> Any?)(it) })
}
