// Stand-in for the Stripe SDK's body entry serializer: each accessor answers an object made from its name.
package com.stripe.android.financialconnections.model.serializer

object BodyEntrySerializer : unnamed.PlainSerializer()
