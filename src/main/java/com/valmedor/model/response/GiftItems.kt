/*
 * Gson-mapped gift entry in which every field is nullable and defaults to null, so callers must
 * handle any key that is missing.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class GiftItems(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("basePrice") val basePrice: Double? = null,
    @SerializedName("discountPer") val discountPer: Double? = null,
    @SerializedName("giftIcon") val giftIcon: String? = null,
    @SerializedName("animationFileName") val animationFileName: String? = null
)
