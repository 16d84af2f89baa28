// Stand-in for a triple of 32-bit numbers, as this code calls it.
package numbers

open class NumberTriple(val first: Int, val second: Int, val third: Int)
