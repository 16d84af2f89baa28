// Stand-in for the Stripe SDK's consent content accessors: each accessor answers an object made from its name.
package com.stripe.android.financialconnections.features.streamlinedconsent

object IDConsentContentKt {
    @JvmStatic
    fun a(): Any = "IDConsentContentKt.a"
}
