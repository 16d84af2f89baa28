// Stand-in for the end-of-chain marker of the persistent ordered set, as this code calls it.
package d1

object b_2 {
    val a: Any = Any()
}
