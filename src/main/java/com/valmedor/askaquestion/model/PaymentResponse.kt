package com.valmedor.askaquestion.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the per-question purchase; PriveRaActivity shows the amount and keeps the gateway type.
 */
data class PaymentResponse(
        @SerializedName("amount")
        private var amount: Double? = null,
        @SerializedName("paymentGateWayType")
        private var paymentGateWayType: Int? = null
) {
    fun getAmount(): Double? = amount

    fun getPaymentGateWayType(): Int? = paymentGateWayType
}
