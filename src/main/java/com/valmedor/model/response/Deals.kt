/*
 * Carries one deal as the server sends it, including pricing figures already worked out there, so
 * nothing here computes rates, discounts or taxes.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Each field is a public nullable var defaulting to null, so a key missing from the JSON leaves it
 * null and callers must check before use; expiryDate stays a raw Long and completed an Int.
 */
data class Deals(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("dealType")
    var dealType: Int? = null,

    @SerializedName("chargeType")
    var chargeType: Int? = null,

    @SerializedName("currencyId")
    var currencyId: Int? = null,

    @SerializedName("discount")
    var discount: Double? = null,

    @SerializedName("ofrMinutes")
    var ofrMinutes: Int? = null,

    @SerializedName("chargeRate")
    var chargeRate: Double? = null,

    @SerializedName("totalChargableRate")
    var totalChargableRate: Double? = null,

    @SerializedName("discountAmount")
    var discountAmount: Double? = null,

    @SerializedName("dealAmount")
    var dealAmount: Double? = null,

    @SerializedName("taxPer")
    var taxPer: Double? = null,

    @SerializedName("taxAmount")
    var taxAmount: Double? = null,

    @SerializedName("totalPayAmount")
    var totalPayAmount: Double? = null,

    @SerializedName("dealName")
    var dealName: String? = null,

    @SerializedName("isPublic")
    var isPublic: Boolean? = null,

    @SerializedName("expiryDate")
    var expiryDate: Long? = null,

    @SerializedName("psychicId")
    var psychicId: Int? = null,

    // 0 while the deal is not yet used up.
    @SerializedName("completed")
    var completed: Int? = null
)
