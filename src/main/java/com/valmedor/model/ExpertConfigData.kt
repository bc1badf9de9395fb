/*
 * Maps eight short JSON keys, each to a nullable property of the same name that defaults to null;
 * edid, ept, qc and qt are Long, the others String.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class ExpertConfigData (
    @SerializedName("eappv") val eappv: String? =null,
    @SerializedName("edid") val edid: Long? =null,
    @SerializedName("eosv") val eosv: String? =null,
    @SerializedName("ept") val ept: Long? =null,
    @SerializedName("fcmtkn") val fcmtkn: String? =null,
    @SerializedName("qc") val qc: Long? =null,
    @SerializedName("qt") val qt: Long? =null,
    @SerializedName("tkn") val tkn: String? =null
)
