/*
 * Holds one gemstone product's detail, read from JSON by Gson, with each property matched to its
 * key through @SerializedName. Keys such as sku_id, net_amt and base_amt are snake_case while the
 * properties are camelCase, so the annotations carry that mapping. It also keeps the stone's
 * weight in caret, ratti and gram.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor. Gson can
 * then build it, and absent keys keep these defaults: zero, false, an empty string or a new empty
 * list. Only rating and soldQty default to null, so callers must handle their absence.
 */
data class GemsProductDetailModel(
    @SerializedName("itemMasterId")
    var itemMasterId: Int = 0,

    @SerializedName("hasCertificates")
    var hasCertificates: Boolean = false,

    @SerializedName("sku_id")
    var skuId: String = "",

    @SerializedName("images")
    var images: ArrayList<Images> = ArrayList(),

    @SerializedName("net_amt")
    var netAmt: Double = 0.0,

    @SerializedName("item_description")
    var itemDescription: String = "",

    @SerializedName("productName")
    var productName: String = "",

    @SerializedName("imgUrl")
    var imgUrl: String = "",

    @SerializedName("shortdescription")
    var shortdescription: String = "",

    @SerializedName("mobile_description")
    var mobileDescription: String = "",

    @SerializedName("catbanner")
    var catbanner: String = "",

    @SerializedName("base_amt")
    var baseAmt: Double = 0.0,

    @SerializedName("catId")
    var catId: Int = 0,

    @SerializedName("caret")
    var caret: Double = 0.0,

    @SerializedName("ratti")
    var ratti: Double = 0.0,

    @SerializedName("gram")
    var gram: Double = 0.0,

    @SerializedName("dimension")
    var dimension: String = "",

    @SerializedName("shape")
    var shape: String = "",

    @SerializedName("colour")
    var colour: String = "",

    @SerializedName("benefits")
    var benefits: String = "",

    @SerializedName("quality")
    var quality: String = "",

    @SerializedName("mantra")
    var mantra: String = "",

    @SerializedName("certification")
    var certification: String = "",

    @SerializedName("treatment")
    var treatment: String = "",

    @SerializedName("origin")
    var origin: String = "",

    @SerializedName("isOutOfStock")
    var isOutOfStock: Boolean = false,

    @SerializedName("shareUrl")
    var shareUrl: String = "",

    @SerializedName("catSlug")
    var catSlug: String = "",

    @SerializedName("rating")
    var rating: Double? = null,

    @SerializedName("soldQty")
    var soldQty: Int? = null
)
