// Stand-in for a two-argument function interface of the Kotlin runtime, as this code calls it.
package functions

fun interface Function2Base {
    fun invoke(first: Any, second: Any?): Any?
}
