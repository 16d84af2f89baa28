// Stand-in for the Stripe SDK's key manager accessors: each accessor answers an object made from its name.
package com.stripe.android

object EphemeralKeyManager {
    @JvmStatic
    fun a(): Any = "EphemeralKeyManager.a"

    object Factory {
        object Default {
            @JvmStatic
            fun a(): Any = "EphemeralKeyManager.Factory.Default.a"
        }
    }
}
