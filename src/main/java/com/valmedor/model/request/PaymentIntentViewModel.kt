/*
 * Data class bundling a payment intent's IDs and status with payer details; Java serialization of
 * an instance also requires Address to be serializable.
 */
package com.valmedor.model.request

import java.io.Serializable

data class PaymentIntentViewModel(
        var intentId: String,
        val clientSecret: String,
        val stripeCustomerId: String,
        var email: String,
        var name: String,
        var address: Address,
        val paymentMethodId: String,
        val status: String,
        var ip: String,
        var istest: Boolean
) : Serializable
