/*
 * Holds one order line parsed from JSON by Gson: an item and an optional certificate, each with
 * base, discount and final amounts, plus quantity, order-level totals, display names, slugs, image
 * paths and weight figures. Every field is a mutable var mapped by @SerializedName to a JSON key,
 * and the only renamed key is "sku_id", which maps to skuId.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson uses, so a key absent from the JSON leaves its field at 0, 0.0 or an empty string
 * rather than null.
 */
data class OrderDetailList(
    @SerializedName("cartId")
    var cartId: Int = 0,
    @SerializedName("currencyId")
    var currencyId: String = "",
    @SerializedName("itemMasterId")
    var itemMasterId: Int = 0,
    @SerializedName("itemBaseAmt")
    var itemBaseAmt: Double = 0.0,
    @SerializedName("itemDiscount")
    var itemDiscount: Int = 0,
    @SerializedName("itemAmt")
    var itemAmt: Double = 0.0,
    @SerializedName("certificateId")
    var certificateId: Int = 0,
    @SerializedName("certBaseAmt")
    var certBaseAmt: Double = 0.0,
    @SerializedName("certAmt")
    var certAmt: Double = 0.0,
    @SerializedName("certDiscount")
    var certDiscount: Double = 0.0,
    @SerializedName("qty")
    var qty: Int = 0,
    @SerializedName("grossAmount")
    var grossAmount: Double = 0.0,
    @SerializedName("cartDiscountAmt")
    var cartDiscountAmt: Double = 0.0,
    @SerializedName("taxAmount")
    var taxAmount: Double = 0.0,
    @SerializedName("tax")
    var tax: Double = 0.0,
    @SerializedName("netAmount")
    var netAmount: Double = 0.0,
    @SerializedName("shippingCharges")
    var shippingCharges: Double = 0.0,
    @SerializedName("productName")
    var productName: String = "",
    @SerializedName("catSlug")
    var catSlug: String = "",
    @SerializedName("itemSlug")
    var itemSlug: String = "",
    @SerializedName("img")
    var img: String = "",
    @SerializedName("certName")
    var certName: String = "",
    @SerializedName("sku_id")
    var skuId: String = "",
    @SerializedName("mobileImg")
    var mobileImg: String = "",
    @SerializedName("transactionId")
    var transactionId: Int = 0,
    @SerializedName("orderId")
    var orderId: String = "",
    @SerializedName("caret")
    var caret: Double = 0.0,
    @SerializedName("ratti")
    var ratti: Double = 0.0,
    @SerializedName("gram")
    var gram: Double = 0.0
)
