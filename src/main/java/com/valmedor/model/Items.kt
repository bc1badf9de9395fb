/*
 * Holds one item record that Gson fills from JSON by each SerializedName key, covering expert,
 * deal and payment values. Every property is nullable and defaults to null, so a key missing from
 * the JSON leaves its property null.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class Items(

    @field:SerializedName("id") val id: Int? = null,

    @field:SerializedName("expertId") val expertId: Int? = null,

    @field:SerializedName("expertPicture") val expertPicture: String? = null,

    @field:SerializedName("expertRating") val expertRating: Double? = null,

    @field:SerializedName("expertName") val expertName: String? = null,

    @field:SerializedName("expertSlug") val expertSlug: String? = null,

    @field:SerializedName("dealMinutes") val dealMinutes: Int? = null,

    @field:SerializedName("dealType") val dealType: Int? = null,

    @field:SerializedName("chargeType") val chargeType: Int? = null,

    @field:SerializedName("purchaseTime") val purchaseTime: Long? = null,

    @field:SerializedName("paymentRefId") val paymentRefId: String? = null,

    @field:SerializedName("expertRate") val expertRate: Double? = null,

    @field:SerializedName("dealPrice") val dealPrice: Double? = null,

    @field:SerializedName("dealName") val dealName: String? = null

)
