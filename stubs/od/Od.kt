// Stand-in for the Kotlin coroutine intrinsics, as this code calls them.
package od

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
