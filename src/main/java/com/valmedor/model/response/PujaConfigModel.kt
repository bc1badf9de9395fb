/*
 * Holds configuration values parsed from JSON, with keys bound for Gson through SerializedName and
 * for kotlinx.serialization through Serializable.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PujaConfigModel(

    @SerializedName("cdnImgUrl")
    private val cdnImgUrl: String? = null,

    @SerializedName("cdnExpertUrl")
    private val cdnExpertUrl: String? = null,

    @SerializedName("taxPercent")
    private val taxPercent: Double? = null
)
