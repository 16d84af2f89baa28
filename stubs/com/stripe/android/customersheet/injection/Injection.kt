// Stand-in for the Stripe SDK's customer sheet module accessors: each accessor answers an object made from its name.
package com.stripe.android.customersheet.injection

class CustomerSheetDataCommonModule {
    companion object {
        fun a(): Any = "CustomerSheetDataCommonModule.Companion.a"
    }
}
