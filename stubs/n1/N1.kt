// Stand-in for a Compose modifier node that reads a value, as this code calls it.
package n1

open class v_2(private val read: () -> Any?) {
    fun I0() = read()
}
