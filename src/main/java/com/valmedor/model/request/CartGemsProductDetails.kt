/*
 * Holds the product half of a cart request as a Gson-mapped data class, where each property is
 * tied to the JSON key in its annotation, so netAmt and baseAmt travel as "net_amt" and
 * "base_amt".
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and starts as null, so a field stays null until a caller assigns it.
 */
data class CartGemsProductDetails (
    @SerializedName("cartid") var cartid: Int? = null,
    @SerializedName("itemMasterId") var itemMasterId: Int? = null,
    @SerializedName("net_amt") var netAmt: Double? = null,
    @SerializedName("base_amt") var baseAmt: Double? = null,
    @SerializedName("trackId") var trackId: Int? = null,
    @SerializedName("expertId") var expertId: Int? = null,
    @SerializedName("allParams") var allParams: String? = null,
    @SerializedName("certificateId") var certificateId: Int? = null,
    @SerializedName("qty") var qty: Int? = null,
    @SerializedName("designId") var designId: Int? = null,
    @SerializedName("updateConfirmed") var updateConfirmed: Boolean? = null,
)
