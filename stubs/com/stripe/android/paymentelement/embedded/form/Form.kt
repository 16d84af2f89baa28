// Stand-in for the Stripe SDK's embedded form accessors: each accessor answers an object made from its name.
package com.stripe.android.paymentelement.embedded.form

object FormActivityUIKt {
    @JvmStatic
    fun e(): Any = "FormActivityUIKt.e"
}
