// Stand-in for the Compose UI pointer-icon handler, as this code calls it.
package cursor

open class CursorHandler(var cursor: Any? = null) {
    fun current() = cursor
}
