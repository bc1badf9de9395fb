/*
 * Holds one product entry from a category listing response, read by Gson, where each
 * @SerializedName maps a JSON key so Kotlin names can differ from the mixed snake_case and
 * camelCase keys.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves null;
 * callers must null-check prices, stock and flags.
 */
data class GemsCategoryProductList(
    @SerializedName("itemMasterId")
    var itemMasterId: Int? = null,
    @SerializedName("itemName")
    var itemName: String? = null,
    @SerializedName("itemMasterSlug")
    var itemMasterSlug: String? = null,
    @SerializedName("net_amt")
    var netAmt: Double? = null,
    @SerializedName("base_amt")
    var baseAmt: Double? = null,
    @SerializedName("catId")
    var catId: Int? = null,
    @SerializedName("catName")
    var catName: String? = null,
    @SerializedName("catSlug")
    var catSlug: String? = null,
    @SerializedName("imgUrl")
    var imgUrl: String? = null,
    @SerializedName("item_order")
    var itemOrder: Int? = null,
    @SerializedName("hasCertificates")
    var hasCertificates: Boolean? = null,
    @SerializedName("sku_id")
    var skuId: String? = null,
    @SerializedName("isOutOfStock")
    var isOutOfStock: Boolean? = null,
    @SerializedName("rating")
    var rating: Double? = null,
    @SerializedName("soldQty")
    var soldQty: Int? = null,
)
