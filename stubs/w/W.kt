// Stand-in for the open-addressing scatter map of the collection library, as this code calls it.
package w

@Suppress("UNCHECKED_CAST")
class b0_2<K, V> {
    @JvmField var a = LongArray(0)
    @JvmField var b = arrayOfNulls<Any?>(0)
    private var values = arrayOfNulls<Any?>(0)
    var size = 0
        private set

    init {
        alloc(7)
    }

    private fun alloc(capacity: Int) {
        a = LongArray((capacity + 15) / 8) { -9187201950435737472L }
        mark(capacity, 0xFF)
        b = arrayOfNulls(capacity)
        values = arrayOfNulls(capacity)
    }

    private fun mark(i: Int, v: Int) {
        val s = (i and 7) shl 3
        a[i shr 3] = a[i shr 3] and (0xFFL shl s).inv() or (v.toLong() shl s)
    }

    private fun full(m: LongArray, i: Int) = ((m[i shr 3] ushr ((i and 7) shl 3)) and 0x80L) == 0L

    fun put(key: K, value: V) {
        val cap = b.size
        val h = key.hashCode() * -862048943
        var i = (h ushr 7) % cap
        // Probes one slot at a time here, where the collection library's scatter map checks
        // metadata a group of eight slots at a time.
        while (full(a, i)) {
            if (b[i] == key) {
                values[i] = value
                return
            }
            i = (i + 1) % cap
        }
        if ((size + 1) * 8 > cap * 7) {
            val (m, k, v) = Triple(a, b, values)
            alloc(cap * 2 + 1)
            size = 0
            for (j in k.indices) if (full(m, j)) put(k[j] as K, v[j] as V)
            put(key, value)
            return
        }
        b[i] = key
        values[i] = value
        mark(i, h and 0x7F)
        size++
    }
}
