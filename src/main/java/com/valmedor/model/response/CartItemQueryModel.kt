/*
 * Gson-mapped model of one cart line from a response, carrying item, certificate and design
 * amounts alongside display fields such as names, slugs and images. Every constructor parameter
 * has a default, so Kotlin also emits a no-argument constructor. As a result, keys absent from the
 * JSON keep the defaults shown here: null for most nullable fields, empty strings or zero for the
 * weight and design fields, and false for isOutOfStock. Being a data class with var properties,
 * its equals and hashCode cover every field, so mutating an instance held in a hash-based
 * collection changes its hash.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come only from the annotation strings, so retti reads the ratti key and skuId reads
 * sku_id; the last three fields have no annotation and are matched by their own field names.
 */
data class CartItemQueryModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("cartId")
    var cartId: Int? = null,
    @SerializedName("itemMasterId")
    var itemMasterId: Int? = null,
    @SerializedName("itemBaseAmt")
    var itemBaseAmt: Double? = null,
    @SerializedName("itemDiscount")
    var itemDiscount: Double? = null,
    @SerializedName("itemAmt")
    var itemAmt: Double? = null,
    @SerializedName("certificateId")
    var certificateId: Int? = null,
    @SerializedName("certBaseAmt")
    var certBaseAmt: Double? = null,
    @SerializedName("certAmt")
    var certAmt: Double? = null,
    @SerializedName("certDiscount")
    var certDiscount: Double? = null,
    @SerializedName("qty")
    var qty: Int? = null,
    @SerializedName("grossAmount")
    var grossAmount: Double? = null,
    @SerializedName("cartDiscountAmt")
    var cartDiscountAmt: Double? = null,
    @SerializedName("taxAmount")
    var taxAmount: Double? = null,
    @SerializedName("tax")
    var tax: Double? = null,
    @SerializedName("netAmount")
    var netAmount: Double? = null,
    @SerializedName("productName")
    var productName: String? = null,
    @SerializedName("catSlug")
    var catSlug: String? = null,
    @SerializedName("itemSlug")
    var itemSlug: String? = null,
    @SerializedName("img")
    var img: String? = null,
    @SerializedName("certName")
    var certName: String? = null,
    @SerializedName("sku_id")
    var skuId: String? = null,
    @SerializedName("isOutOfStock")
    var isOutOfStock: Boolean = false,

    @SerializedName("caret")
    var caret: Double = 0.0,
    @SerializedName("ratti")
    var retti: Double = 0.0,
    @SerializedName("gram")
    var gram: Double = 0.0,

    @SerializedName("designType")
    var designType: String? = "",
    @SerializedName("metalName")
    var metalName: String? = "",
    @SerializedName("designName")
    var designName: String? = "",
    @SerializedName("metalId")
    var metalId: Int = 0,
    @SerializedName("typeId")
    var typeId: Int = 0,
    @SerializedName("designId")
    var designId: Int = 0,
    @SerializedName("designBaseAmt")
    var designBaseAmt: Double = 0.0,
    @SerializedName("designDiscount")
    var designDiscount: Double = 0.0,
    @SerializedName("designAmt")
    var designAmt: Double = 0.0,
    var transactionId: Int = 0,
    var orderId: String = "",
    var mobileImg: String = ""
)
