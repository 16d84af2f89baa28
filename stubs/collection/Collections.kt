// Stand-in for the androidx.collection ArrayMap and LongSparseArray, as this code calls them.
package collection

import java.util.Arrays

/**
 * Entries keep insertion order and lookups scan the list; androidx ArrayMap keeps keys sorted by
 * hash code, so valueAt(i) there can name a different entry.
 */
@Suppress("UNCHECKED_CAST")
class IndexedArrayMap<K, V>(capacity: Int) {
    private val keys = ArrayList<Any?>(capacity)
    private val vals = ArrayList<Any?>(capacity)

    fun size(): Int = keys.size
    fun indexOfKey(key: Any): Int = keys.indexOf(key)
    fun valueAt(index: Int): V = vals[index] as V
    fun get(key: Any): V? = indexOfKey(key).let { if (it < 0) null else valueAt(it) }
    fun removeAt(index: Int): V = keys.removeAt(index).let { vals.removeAt(index) as V }
    fun remove(key: Any): V? = indexOfKey(key).let { if (it < 0) null else removeAt(it) }

    fun put(key: K, value: V): V? {
        val index = keys.indexOf(key)
        if (index >= 0) return vals.set(index, value) as V
        keys.add(key)
        vals.add(value)
        return null
    }
}

@Suppress("UNCHECKED_CAST")
class LongSparseStore<V>(marker: Any?) {
    private var keys = LongArray(10)
    var values = arrayOfNulls<Any?>(10)
    private var count = 0
    var garbage = false

    private fun gc() {
        var o = 0
        for (i in 0 until count) {
            if (values[i] !== SparseStoreMarkers.DELETED) {
                keys[o] = keys[i]
                values[o++] = values[i]
            }
        }
        values.fill(null, o, count)
        count = o
        garbage = false
    }

    fun size(): Int {
        if (garbage) gc()
        return count
    }

    fun valueAt(index: Int): V {
        if (garbage) gc()
        return values[index] as V
    }

    fun get(key: Long): V? {
        val i = Arrays.binarySearch(keys, 0, count, key)
        return if (i < 0 || values[i] === SparseStoreMarkers.DELETED) null else values[i] as V
    }

    fun put(key: Long, value: V) {
        if (garbage) gc()
        var i = Arrays.binarySearch(keys, 0, count, key)
        if (i >= 0) {
            values[i] = value
            return
        }
        i = i.inv()
        if (count == keys.size) {
            keys = keys.copyOf(count * 2)
            values = values.copyOf(count * 2)
        }
        System.arraycopy(keys, i, keys, i + 1, count - i)
        System.arraycopy(values, i, values, i + 1, count - i)
        keys[i] = key
        values[i] = value
        count++
    }
}

object SparseStoreMarkers {
    @JvmField val DELETED: Any? = Any()
}
