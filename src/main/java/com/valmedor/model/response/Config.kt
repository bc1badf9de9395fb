/*
 * Response model that holds configuration values read from JSON by Gson. Each property is bound to
 * its wire key through @SerializedName, so a Kotlin name such as purchasedDeals or lastFreeDate
 * can differ from the key it is read from.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field except _id is nullable, so a missing key can surface as null. _id is the only
 * non-null field, and it is declared var so resetId can change it in place.
 */
data class Config(
    @SerializedName("_id")
    var _id: Int,
    @SerializedName("uc") val uc: String?,
    @SerializedName("ucr") val ucr: Float?,
    @SerializedName("eipx") val eipx: String?,
    @SerializedName("espx") val espx: String?,
    @SerializedName("cusybl") val cusybl: String?,
    @SerializedName("cpx") val cpx: String?,
    @SerializedName("offtime") val offtime: Int?,
    @SerializedName("iscal") val iscal: Boolean? = false,
    @SerializedName("usefm") val usefm: Boolean? = false,
    @SerializedName("usdToInr") val usdToInr: Double?,
    @SerializedName("fmoft") val fmoft: Int?,
    @SerializedName("fmo") val fmo: Int?,
    @SerializedName("purchaseddeals") var purchasedDeals: List<PurchasedDeal>? = null,
    @SerializedName("fsroe") val firstSessionRateOverrideEnabled: Boolean? = false,
    @SerializedName("istc") val isSessionTaken: Boolean? = false,
    @SerializedName("lfrdt") val lastFreeDate: Long? = 0,
    @SerializedName("ofrvld") val ofrvld: OfferValid? = null,
    @SerializedName("egpx") val egpx: String? = null,
    @SerializedName("evpx") val evpx: String? = null,
) {

    /**
     * Overwrites the parsed _id with the fixed value 1 on this same instance, whatever id the JSON
     * supplied.
     */
    fun resetId() {
        this._id = 1
    }
}
