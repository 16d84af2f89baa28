// Stand-in for Kotlin runtime helpers (Unit, Lazy, boxed Result), as this code calls them.
package jd

object a0_2 {
    @JvmField
    val a: Any? = Unit
}

class h_2(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

class n_2(val value: Any?)
