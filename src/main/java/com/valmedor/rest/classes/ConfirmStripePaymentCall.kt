package com.valmedor.rest.classes

import com.valmedor.rest.stripeclasses.ApiResponseStripe

/**
 * Fetches Stripe charges for a payment intent id; a null id throws NullPointerException on invoke.
 */
class ConfirmStripePaymentCall(private val calls: ApiCalls, private val idPaymentIntent: String?) {
    suspend operator fun invoke(): ApiResponseStripe = calls.api.getCharges(idPaymentIntent!!).await()
}
