// Stand-in for the Compose saveable-state registry, as this code calls it.
package saving

open class EntryRegistry

open class SavedEntry(val saver: EntrySaver, var value: Any?)

fun interface EntrySaver {
    fun save(entry: SavedEntry, value: Any): Any?
}
