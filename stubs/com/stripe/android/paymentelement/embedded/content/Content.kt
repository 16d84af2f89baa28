// Stand-in for the Stripe SDK's embedded content accessors: each accessor answers an object made from its name.
package com.stripe.android.paymentelement.embedded.content

object DefaultEmbeddedContentHelper {
    @JvmStatic
    fun e(): Any = "DefaultEmbeddedContentHelper.e"
}

object DefaultEmbeddedWalletsHelper {
    @JvmStatic
    fun a(): Any = "DefaultEmbeddedWalletsHelper.a"
    @JvmStatic
    fun c(): Any = "DefaultEmbeddedWalletsHelper.c"
}
