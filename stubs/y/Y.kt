// Stand-in for the Compose node updater and animation scope, as this code calls them.
package y

object a_2 {
    fun g(value: Int, composer: w0.o_2, applied: Int, block: Function2<*, *, *>) {
        composer.a0(value)
        composer.apply(applied, block)
    }
}

open class h_2
