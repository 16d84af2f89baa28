// Stand-in for the Compose UI size-dependent drawing source, as this code calls it.
package drawing

import values.ValueBox

open class SizedSource(val sizeState: ValueBox, val source: SizedSourceFactory)

fun interface SizedSourceFactory {
    fun createFor(size: Long): Any?
}
