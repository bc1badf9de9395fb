/*
 * Maps one page of category products with its paging counters; the JSON items array fills
 * gemsCategoryProductList, which stays empty when that key is absent.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class GemsCategoryProductModel(
    @SerializedName("cdnImgUrl")
    var cdnImgUrl: String? = null,
    @SerializedName("page")
    var page: Int? = null,
    @SerializedName("pageSize")
    var pageSize: Int? = null,
    @SerializedName("totalPages")
    var totalPages: Int? = null,
    @SerializedName("items")
    var gemsCategoryProductList: ArrayList<GemsCategoryProductList> = arrayListOf()
)
