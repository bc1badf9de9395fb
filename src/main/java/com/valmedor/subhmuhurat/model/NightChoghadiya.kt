/*
 * Maps one night Choghadiya entry from JSON, and missing keys keep their 0 or empty-string
 * defaults.
 */
package com.valmedor.subhmuhurat.model

import com.google.gson.annotations.SerializedName

data class NightChoghadiya(
    @SerializedName("isGood") val isGood: Int = 0,
    @SerializedName("StartTime") val StartTime: String = "",
    @SerializedName("EndTime") val EndTime: String = "",
    @SerializedName("Choghadiya") val Choghadiya: String = "",
    @SerializedName("Vela") val Vela: String = ""
)
