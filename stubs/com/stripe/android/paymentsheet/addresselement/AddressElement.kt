// Stand-in for the payment SDK's link-click callback, as this code calls it.
package com.stripe.android.paymentsheet.addresselement

@Suppress("UNCHECKED_CAST")
fun b(onClick: Any, link: q2.k_2) {
    (onClick as (Any?) -> Any?)(link)
}
