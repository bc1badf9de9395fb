/*
 * Holds a payment intent's identifiers and status together with the payer's email, name and
 * address.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.stripepay

import java.io.Serializable

/**
 * It is Serializable for Java serialization, which also needs Address to be serializable;
 * intentId, email, name and address can be reassigned after creation.
 */
data class PaymentIntentViewModel(
    var intentId: String,

    val clientSecret: String,

    val stripeCustomerId: String,

    var email: String,

    var name: String,

    var address: Address,

    val paymentMethodId: String,

    val status: String
) : Serializable {
    override fun toString(): String {
        return "PaymentIntentViewModel(intentId=$intentId, clientSecret=$clientSecret, stripeCustomerId=$stripeCustomerId, email=$email, name=$name, address=$address, paymentMethodId=$paymentMethodId, status=$status)"
    }
}
