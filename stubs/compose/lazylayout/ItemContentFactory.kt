// Stand-in for Compose's lazy-layout item content factory, as this code calls it.
package compose.lazylayout

fun interface ItemContentFactory {
    fun contentTypeOf(slotId: Any?): Any?
}
