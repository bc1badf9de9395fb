/*
 * Holds one entry of a puja order history as Gson reads it from JSON, matching each JSON key to
 * the property that carries the same @SerializedName value. It has no methods or logic of its own.
 * Deserialization fills it in, callers read it, and PujaHistoryResponseModel collects these
 * entries into its list.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * that Gson can use, and any key missing from the JSON leaves that property null. Every property
 * is nullable, so callers must handle null for each field, including amounts, flags and
 * timestamps.
 */
data class PujaHistoryList(

    @SerializedName("cartId")
    val cartId: Int? = null,

    @SerializedName("itemId")
    val itemId: Int? = null,

    @SerializedName("scheduleId")
    val scheduleId: Int? = null,

    @SerializedName("itemMasterId")
    val itemMasterId: Int? = null,

    @SerializedName("variantType")
    val variantType: Int? = null,

    @SerializedName("pujaType")
    val pujaType: Int? = null,

    @SerializedName("pujaSlug")
    val pujaSlug: String? = null,

    @SerializedName("catSlug")
    val catSlug: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("baseAmount")
    val baseAmount: Double? = null,

    @SerializedName("orderAmount")
    val orderAmount: Double? = null,

    @SerializedName("netAmount")
    val netAmount: Double? = null,

    @SerializedName("tax")
    val tax: Double? = null,

    @SerializedName("isShipping")
    val isShipping: Boolean? = null,

    @SerializedName("isFree")
    val isFree: Boolean? = null,

    @SerializedName("defaultImg")
    val defaultImg: String? = null,

    @SerializedName("mobileImg")
    val mobileImg: String? = null,

    @SerializedName("scheduleTime")
    val scheduleTime: String? = null,

    @SerializedName("scheduleDateTimestamp")
    val scheduleDateTimestamp: Long? = null,

    @SerializedName("scheduleDateTimestampTo")
    val scheduleDateTimestampTo: Long? = null,

    @SerializedName("completeDateTimestampTo")
    val completeDateTimestampTo: Long? = null,

    @SerializedName("orderDateTimestampTo")
    val orderDateTimestampTo: Long? = null,

    @SerializedName("transactionId")
    val transactionId: Int? = null,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("pujaSankalapExists")
    val pujaSankalapExists: Boolean? = null,

    @SerializedName("isPujaSankalapCompleted")
    val isPujaSankalapCompleted: Boolean? = null,

    @SerializedName("purchaseOId")
    val purchaseOId: String? = null
)
