// Stand-in for the Stripe SDK's payment method registry accessors: each accessor answers an object made from its name.
package com.stripe.android.lpmfoundations.paymentmethod

object PaymentMethodRegistry {
    @JvmStatic
    fun a(): Any = "PaymentMethodRegistry.a"
}
