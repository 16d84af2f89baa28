// Stand-in for the Stripe SDK's payment method screen accessors: each accessor answers an object made from its name.
package com.stripe.android.link.ui.paymentmenthod

object PaymentMethodScreenKt {
    @JvmStatic
    fun b(): Any = "PaymentMethodScreenKt.b"
}
