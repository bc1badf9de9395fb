/*
 * Holds one entry of a kundali result's Planets array, read from JSON by Gson.
 */
package com.valmedor.calrolix.model.calrolixResultBasicModel

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so direct construction must supply all seven.
 */
data class Planet(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Longitude")
    val longitude: Double,
    @SerializedName("NakshtraId")
    val nakshtraId: Int,
    @SerializedName("NakshtraName")
    val nakshtraName: String,
    @SerializedName("Pada")
    val pada: Int,
    @SerializedName("IsCombusted")
    val isCombusted: Boolean,
    @SerializedName("IsRetrograde")
    val isRetrograde: Boolean,

)
