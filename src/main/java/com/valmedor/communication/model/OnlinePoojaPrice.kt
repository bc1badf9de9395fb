package com.valmedor.communication.model

import com.google.gson.annotations.SerializedName

/**
 * Nested price for the offer model; all four values are nullable and default to null.
 */
data class OnlinePoojaPrice(
    @SerializedName("br")
    var br: String? = null,
    @SerializedName("cr")
    var cr: String? = null,
    @SerializedName("per")
    var per: Long? = null,
    @SerializedName("dt")
    var dt: String? = null
)
