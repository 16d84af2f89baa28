// Stand-in for the Stripe SDK's fraud detection accessors: each accessor answers an object made from its name.
package com.stripe.android.core.frauddetection

object FraudDetectionDataRepositoryKt {
    @JvmStatic
    fun a(): Any = "FraudDetectionDataRepositoryKt.a"
}
