/*
 * Maps a JSON outcome object onto nullable properties through Gson, each left null when its key is
 * missing.
 */
package com.valmedor.rest.stripeclasses

import com.google.gson.annotations.SerializedName

/**
 * Only risk_score has a concrete type; as Int it must hold a whole number for Gson to parse it.
 */
data class Outcome(
    @SerializedName("network_status") private var networkStatus: Any? = null,
    @SerializedName("reason") private var reason: Any? = null,
    @SerializedName("risk_level") private var riskLevel: Any? = null,
    @SerializedName("risk_score") private var riskScore: Int? = null,
    @SerializedName("seller_message") private var sellerMessage: Any? = null,
    @SerializedName("type") private var type: Any? = null
)
