/*
 * Gson model for one entry in a puja list page, read from the same JSON keys as
 * GetPujaCategoryDetailItems.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike that class, every property is non-null with a default of zero, false or an empty string,
 * so an absent key reads as that default; for example, a missing net_amt gives netAmt 0.0.
 */
data class GetPujaList(
    @SerializedName("masterId") val masterId: Int = 0,
    @SerializedName("itemId") val itemId: Int = 0,
    @SerializedName("pujaName") val pujaName: String = "",
    @SerializedName("itemMasterSlug") val itemMasterSlug: String = "",
    @SerializedName("has_variants") val hasVariants: Boolean = false,
    @SerializedName("net_amt") val netAmt: Double = 0.0,
    @SerializedName("base_amt") val baseAmt: Double = 0.0,
    @SerializedName("variant_type") val variantType: Int = 0,
    @SerializedName("catId") val catId: Int = 0,
    @SerializedName("catSlug") val catSlug: String = "",
    @SerializedName("imgUrl") val imgUrl: String = "",
    @SerializedName("pujaType") val pujaType: Int = 0,
    @SerializedName("item_order") val itemOrder: Int = 0
)
