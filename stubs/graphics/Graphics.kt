// Stand-in for the Compose UI graphics-layer scope and Modifier, as this code calls them.
package graphics

open class CoordinatorEntryBuilder {
    var product: Any? = null
    var factory = EntryFactory { size, _, _ -> size }
    var size: Any = 0L
    var direction: Any = "Ltr"
    var scale: Any = 1f
}

fun interface EntryFactory {
    fun create(size: Any, direction: Any, scale: Any): Any?
}

interface Modifier {
    companion object : Modifier
}
