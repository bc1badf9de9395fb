/*
 * Holds a server response that Gson decodes, filling each property from the JSON key named in its
 * SerializedName annotation; wallet has no annotation, so its key is the property name itself. The
 * nullable properties accept keys the payload may omit, the private ones are readable only inside
 * this class, and dcht is the only property that can change after decoding, through markDcht.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class OperationResponse(
        @SerializedName("ibc") val ibc: Boolean,
        @SerializedName("inact") val inact: Boolean,
        @SerializedName("ifrd") val ifrd: Boolean,
        @SerializedName("pm") val pm: Int,
        @SerializedName("fpm") private val fpm: Int,
        @SerializedName("config") val config: Config,
        @SerializedName("uamt") private val uamt: Float,
        @SerializedName("wamt") val wamt: Float,
        @SerializedName("iupd") val iupd: Boolean,
        @SerializedName("pcod") private val pcod: String,
        @SerializedName("stus") val stus: String,
        @SerializedName("dcht") var dcht: Boolean,
        @SerializedName("chr") private val chr: Float,
        @SerializedName("ofrdata") private val ofrdata: Ofrdata?,
        @SerializedName("expstat") val expstat: Int?,
        @SerializedName("isexpact") val isexpact: Boolean?,
        @SerializedName("isexpdel") val isexpdel: Boolean?,
        @SerializedName("isofer") private val isofer: Boolean,
        @SerializedName("ofrmin") private val ofrmin: Int,
        @SerializedName("isoncall") val isoncall: Boolean,
        @SerializedName("ice") val ice: Boolean?,
        @SerializedName("iche") val iche: Boolean?,
        @SerializedName("ivce") val ivce: Boolean?,
        @SerializedName("iace") val iace: Boolean?,
        @SerializedName("fmoft") private val fmoft: Int?,
        @SerializedName("chruc") val chruc: Double?,
        @SerializedName("dm") val dm: Int?,
        val wallet: OperationResponseWalletViewModel,
        @SerializedName("ltamt") val ltamt: Double?
){
    // Sets dcht to true on this same object; repeat calls leave it true, and nothing here resets
    // it, though the public var can still be assigned directly.
    fun markDcht(){
        this.dcht = true
    }
}
