// Stand-in for Stripe Android's PaymentSheet (stripe-android is not served by the registries here): no payment
// can be made; presentWithPaymentIntent posts PaymentSheetResult.Failed (card payments are not available) to the callback. Written in Kotlin
// because the callers build Configuration and BillingDetails with named arguments, which Java classes lack.
package com.stripe.android.paymentsheet

import android.app.Activity
import android.os.Handler
import android.os.Looper

class PaymentSheet(activity: Activity, private val callback: PaymentSheetResultCallback) {

    @JvmOverloads
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        Handler(Looper.getMainLooper()).post {
            callback.onPaymentSheetResult(PaymentSheetResult.Failed(IllegalStateException("Card payments are not available.")))
        }
    }

    class Configuration @JvmOverloads constructor(
        val merchantDisplayName: String,
        val defaultBillingDetails: BillingDetails? = null,
    )

    class BillingDetails @JvmOverloads constructor(
        val address: Address? = null,
        val email: String? = null,
        val name: String? = null,
    )

    /** The billing address; the callers pass an empty one. */
    class Address
}
