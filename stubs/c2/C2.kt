// Stand-in for the Compose velocity tracker, as this code calls it.
package c2

open class c_2 {
    val positions = ArrayList<Long>()
}
