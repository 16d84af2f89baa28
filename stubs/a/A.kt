// Stand-in for a Compose geometry helper (size conversion), as this code calls it.
package a

object a_2 {
    fun W(size: Any): Long {
        val s = (size as e3.j_2).a
        return z1.c_2.j((s shr 32).toInt().toFloat(), s.toInt().toFloat())
    }
}
