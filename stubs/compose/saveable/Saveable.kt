// Stand-in for Compose's saveable Saver, as this code calls it.
package compose.saveable

open class SaveScope

interface StateSaver {
    fun save(scope: SaveScope, value: Any?): Any?
    fun restore(value: Any): Any?
}
