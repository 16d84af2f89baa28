// Stand-in for the Compose draw-modifier node and draw scope, as this code calls them.
package m1

open class b_2(@JvmField val x: (c_2) -> Unit)

interface c_2
