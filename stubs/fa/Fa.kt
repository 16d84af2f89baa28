// Stand-in for a Compose composable taking two collections, as this code calls it.
package fa

object a_2 {
    fun f(list: List<*>, items: Collection<*>, composer: w0.l, changed: Int) = e1.group(composer, changed, 0xfa, list, items)
}
