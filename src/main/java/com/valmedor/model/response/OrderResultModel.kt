/*
 * Holds an order summary decoded from JSON by Gson: line items, currency and amounts, timestamps
 * as Long values, and tracking and invoice links.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; Gson uses it, and
 * keys missing from the JSON keep "", 0.00 or 0L. The "OrderDate" key is matched with its capital
 * O, exactly as written.
 */
data class OrderResultModel(
    @SerializedName("cdnImgUrl") val cdnImgUrl: String = "",
    @SerializedName("orderDetailList") val orderDetailList: ArrayList<CartItemQueryModel> = arrayListOf(),
    @SerializedName("cartId") val cartId: Int = 0,
    @SerializedName("currency") val currency: String = "",
    @SerializedName("grossAmount") val grossAmount: Double = 0.00,
    @SerializedName("discountAmount") val discountAmount: Double = 0.00,
    @SerializedName("shipping") val shipping: Double = 0.00,
    @SerializedName("taxAmount") val taxAmount: Double = 0.00,
    @SerializedName("netAmount") val netAmount: Double = 0.00,
    @SerializedName("OrderDate") val OrderDate: Long = 0L,
    @SerializedName("shippingDate") val shippingDate: Long = 0L,
    @SerializedName("deliveryDate") val deliveryDate: Long = 0L,
    @SerializedName("trackingUrl") val trackingUrl: String = "",
    @SerializedName("invoiceUrl") val invoiceUrl: String = "",
    @SerializedName("refOrderId") val refOrderId: String = "",
)
