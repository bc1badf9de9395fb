/*
 * Gson model for a product detail response: two URL strings, a display flag and the nested product
 * details.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class ProductDetailResult(
    @SerializedName("cdnImgUrl")
    val cdnImgUrl: String = "",
    @SerializedName("shareLink")
    val shareLink: String = "",
    @SerializedName("showOnlyGemstones")
    val showOnlyGemstones: Boolean = false,
    @SerializedName("productDetails")
    val gemsProductDetailsModel: GemsProductDetailModel = GemsProductDetailModel()
)
