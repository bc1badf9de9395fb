/*
 * Pairs card details with an untyped method type.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.stripepay

import com.google.gson.annotations.SerializedName

data class PaymentMethodDetails (
    @SerializedName("card")private val card: Card?=Card(),
    @SerializedName("type")private val type: Any? = null)
