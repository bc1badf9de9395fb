/*
 * Holds one recommended gem entry that Gson reads from JSON. It pairs the recommending expert, the
 * session and the order state with the gem's name, price, image and link. It is the element type
 * of the paged gem recommendation response.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-argument constructor that Gson can call,
 * and any key absent from the JSON stays at 0, 0.0 or an empty string. SerializedName fixes each
 * JSON key, so a property can be renamed in Kotlin, but the annotation spellings must stay exactly
 * as the server sends them.
 */
data class RecommendGemsItems(
    @SerializedName("trackId") val trackId: Int = 0,
    @SerializedName("psychicId") val psychicId: Int = 0,
    @SerializedName("dateRecomended") val dateRecomended: Long = 0,
    @SerializedName("bookingDate") val bookingDate: Long = 0,
    @SerializedName("refundDate") val refundDate: Long = 0,
    @SerializedName("expertName") val expertName: String = "",
    @SerializedName("gemsName") val gemsName: String = "",
    @SerializedName("gemsPrice") val gemsPrice: Double = 0.0,
    @SerializedName("orderStatus") val orderStatus: Int = 0,
    @SerializedName("gemsLinkUrl") val gemsLinkUrl: String = "",
    @SerializedName("isTest") val isTest: Int = 0,
    @SerializedName("sessionType") val sessionType: Int = 0,
    @SerializedName("recordId") val recordId: String = "",
    @SerializedName("expertLinkShareFeedback") val expertLinkShareFeedback: Int = 0,
    @SerializedName("gemImgUrl") val gemImgUrl: String = "",
    @SerializedName("itemId") val itemId: Int = 0,
    @SerializedName("itemMstId") val itemMstId: Int = 0,
    @SerializedName("itemVarriantId") val itemVarriantId: Int = 0,
    @SerializedName("basePrice") val basePrice: Double = 0.0
)
