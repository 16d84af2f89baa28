// Stand-in for the Stripe SDK's navigation accessors: each accessor answers an object made from its name.
package com.stripe.android.financialconnections.navigation

object Destination {
    @JvmStatic
    fun c(): Any = "Destination.c"
}
