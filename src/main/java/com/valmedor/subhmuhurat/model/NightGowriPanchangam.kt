/*
 * Maps one night Gowri Panchangam entry from JSON. Its fields match GowriPanchangamModel but
 * default to 0 or empty when keys are absent.
 */
package com.valmedor.subhmuhurat.model

import com.google.gson.annotations.SerializedName

data class NightGowriPanchangam(

    @SerializedName("IsGood") val IsGood: Int = 0,
    @SerializedName("StartTime") val StartTime: String = "",
    @SerializedName("EndTime") val EndTime: String = "",
    @SerializedName("GowriPanchangam") val GowriPanchangam: String = ""
)
