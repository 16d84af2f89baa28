// Stand-in for the Stripe SDK's session parser accessors: each accessor answers an object made from its name.
package com.stripe.android.model.parsers

object ElementsSessionJsonParser {
    @JvmStatic
    fun a(): Any = "ElementsSessionJsonParser.a"
}
