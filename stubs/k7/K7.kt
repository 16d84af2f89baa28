// Stand-in for a kotlinx atomic holder, as this code calls it.
package k7

open class k_2(@JvmField val b: Any?)
