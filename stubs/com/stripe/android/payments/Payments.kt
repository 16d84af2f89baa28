// Stand-in for the Stripe SDK's browser launcher accessors: each accessor answers an object made from its name.
package com.stripe.android.payments

object StripeBrowserLauncherActivity {
    @JvmStatic
    fun i(): Any = "StripeBrowserLauncherActivity.i"
}
