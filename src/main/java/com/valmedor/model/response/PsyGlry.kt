/*
 * Gson model for one gallery entry, mapped from short JSON keys.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Each property has a default, so a missing key gives zero, false or an empty string.
 */
data class PsyGlry(
    @SerializedName("eid")
    val eid: Int = 0,
    @SerializedName("idf")
    val idf: Boolean = false,
    @SerializedName("mdt")
    val mdt: Int = 0,
    @SerializedName("mdp")
    val mdp: String = "",
    @SerializedName("medtmb")
    val medtmb: String = ""
)
