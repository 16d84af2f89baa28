// Stand-in for the Stripe SDK's primary button accessors: each accessor answers an object made from its name.
package com.stripe.android.common.ui

object PrimaryButtonKt {
    @JvmStatic
    fun d(): Any = "PrimaryButtonKt.d"
}
