// Stand-in for the Stripe SDK's lite sheet accessors: each accessor answers an object made from its name.
package com.stripe.android.financialconnections.lite

object FinancialConnectionsSheetLiteActivity {
    @JvmStatic
    fun g(): Any = "FinancialConnectionsSheetLiteActivity.g"
}
