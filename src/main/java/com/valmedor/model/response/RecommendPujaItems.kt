/*
 * Holds one recommended puja entry that Gson reads from JSON. It follows the same layout as the
 * gem entry, with puja-named name, price, link and image fields. It serves as a single
 * recommendation row carrying expert, session, order and pricing details.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * It adds pujaType and grpPujaStartDate to the gem fields. Because every property has a default,
 * Gson builds instances through the no-argument constructor, so missing keys keep zero, 0.0 or an
 * empty string. All date fields are read as Long values, and each annotation spelling must match
 * the server's key exactly.
 */
data class RecommendPujaItems(
    @SerializedName("trackId") val trackId: Int = 0,
    @SerializedName("psychicId") val psychicId: Int = 0,
    @SerializedName("dateRecomended") val dateRecomended: Long = 0,
    @SerializedName("bookingDate") val bookingDate: Long = 0,
    @SerializedName("refundDate") val refundDate: Long = 0,
    @SerializedName("expertName") val expertName: String = "",
    @SerializedName("pujaName") val pujaName: String = "",
    @SerializedName("pujaPrice") val pujaPrice: Double = 0.0,
    @SerializedName("orderStatus") val orderStatus: Int = 0,
    @SerializedName("pujaLinkUrl") val pujaLinkUrl: String = "",
    @SerializedName("isTest") val isTest: Int = 0,
    @SerializedName("sessionType") val sessionType: Int = 0,
    @SerializedName("recordId") val recordId: String = "",
    @SerializedName("expertLinkShareFeedback") val expertLinkShareFeedback: Int = 0,
    @SerializedName("pujaImgUrl") val pujaImgUrl: String = "",
    @SerializedName("itemId") val itemId: Int = 0,
    @SerializedName("pujaType") val pujaType: Int = 0,
    @SerializedName("itemMstId") val itemMstId: Int = 0,
    @SerializedName("itemVarriantId") val itemVarriantId: Int = 0,
    @SerializedName("grpPujaStartDate") val grpPujaStartDate: Long = 0,
    @SerializedName("basePrice") val basePrice: Double = 0.0
)
