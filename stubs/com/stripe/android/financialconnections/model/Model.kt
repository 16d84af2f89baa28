// Stand-in for the Stripe SDK's model type accessors: each accessor answers an object made from its name.
package com.stripe.android.financialconnections.model

class AccountHolder {
    object Type {
        @JvmStatic
        fun a(): Any = "AccountHolder.Type.a"
    }
}

class Balance {
    object Type {
        @JvmStatic
        fun a(): Any = "Balance.Type.a"
    }
}

class BalanceRefresh {
    object BalanceRefreshStatus {
        @JvmStatic
        fun a(): Any = "BalanceRefresh.BalanceRefreshStatus.a"
    }
}

class LinkAccountSessionPaymentAccount {
    object MicrodepositVerificationMethod {
        @JvmStatic
        fun a(): Any = "LinkAccountSessionPaymentAccount.MicrodepositVerificationMethod.a"
    }
}

class OwnershipRefresh {
    object Status {
        @JvmStatic
        fun a(): Any = "OwnershipRefresh.Status.a"
    }
}
