/*
 * Holds a charge outcome read by Gson; only risk_score has a concrete type, and the other five
 * fields stay untyped.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.stripepay

import com.google.gson.annotations.SerializedName

data class Outcome (
    @SerializedName("network_status")private val networkStatus: Any? = null,
    @SerializedName("reason")private val reason: Any? = null,
    @SerializedName("risk_level")private val riskLevel: Any? = null,
    @SerializedName("risk_score")private val riskScore: Int? = null,
    @SerializedName("seller_message")private val sellerMessage: Any? = null,
    @SerializedName("type")private val type: Any? = null) {

}
