// Stand-in for the Stripe SDK's theme accessors: each accessor answers an object made from its name.
package com.stripe.android.link.theme

object ThemeKt {
    @JvmStatic
    fun a(): Any = "ThemeKt.a"
    @JvmStatic
    fun b(): Any = "ThemeKt.b"
    @JvmStatic
    fun d(): Any = "ThemeKt.d"
    @JvmStatic
    fun e(): Any = "ThemeKt.e"
}
