// Stand-in for the Stripe SDK's embedded element accessors: each accessor answers an object made from its name.
package com.stripe.android.paymentelement

object EmbeddedPaymentElementKtxKt {
    @JvmStatic
    fun a(): Any = "EmbeddedPaymentElementKtxKt.a"
    @JvmStatic
    fun b(): Any = "EmbeddedPaymentElementKtxKt.b"
}
