// Stand-in for the Compose runtime's snapshot-state observer queue, as this code calls it.
package work

import vector.NodeVector
import java.util.concurrent.ConcurrentLinkedQueue

open class WorkItem(val onChange: (Any?) -> Unit) {
    val changes = ScatterSetLike()
    val observed = HashSet<Any?>()
}

open class WorkQueue {
    val pending = NodeVector(arrayOfNulls<WorkItem>(4))
    var draining = false
    val incoming = ConcurrentLinkedQueue<Set<Any?>>()

    companion object {
        @JvmStatic
        fun hasMoreWork(queue: WorkQueue): Boolean {
            var found = false
            while (true) {
                val set = queue.incoming.poll() ?: return found
                synchronized(queue.pending) {
                    for (i in 0 until queue.pending.size) {
                        val item = queue.pending.content[i] as WorkItem
                        for (e in set) if (e in item.observed) found = item.changes.add(e) || found
                    }
                }
            }
        }
    }
}

class ScatterSetLike {
    var elements = arrayOfNulls<Any?>(7)
    var metadata = LongArray(0)
    var size = 0

    init { clear() }

    private fun meta(i: Int) = (metadata[i shr 3] shr ((i and 7) shl 3) and 0xffL).toInt()

    private fun setMeta(i: Int, v: Int) {
        val shift = (i and 7) shl 3
        metadata[i shr 3] = metadata[i shr 3] and (0xffL shl shift).inv() or (v.toLong() shl shift)
    }

    fun add(e: Any?): Boolean {
        val cap = elements.size
        val h = (e?.hashCode() ?: 0) * -862048943
        var i = (h ushr 7) % cap
        // Probes one slot at a time here, where the collection library's scatter set checks
        // metadata a group of eight slots at a time.
        while (meta(i) < 0x80) {
            if (elements[i] == e) return false
            i = (i + 1) % cap
        }
        if ((size + 1) * 8 > cap * 7) {
            val kept = (0 until cap).filter { meta(it) < 0x80 }.map { elements[it] }
            elements = arrayOfNulls(cap * 2 + 1)
            clear()
            kept.forEach(::add)
            return add(e)
        }
        elements[i] = e
        setMeta(i, h and 0x7f)
        size++
        return true
    }

    fun clear() {
        val cap = elements.size
        elements.fill(null)
        metadata = LongArray((cap + 15) / 8) { -0x7f7f7f7f7f7f7f80L }
        setMeta(cap, 0xff)
        size = 0
    }
}
