// Stand-in for Compose foundation interaction nodes, as this code calls them.
package t0

// Current interactions of a node.
open class Interactions : ArrayList<Any?>() {
    fun g(interaction: d0.n_2) {
        remove(interaction)
    }
}

open class a_2 : i1.o_2() {
    @JvmField val F = Interactions()
}

open class c_2 : a_2()

interface j_2 {
    suspend fun a()
}
