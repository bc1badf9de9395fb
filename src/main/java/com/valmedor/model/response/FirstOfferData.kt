/*
 * Holds one offer record that Gson parses from JSON, with each key bound by @SerializedName to a
 * nullable property. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor that Gson can call. As a result, any key missing from the payload stays null rather
 * than becoming zero or false.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, two instances are equal when all eighteen properties match, and copy() can
 * derive a variant. Callers must null-check each field before using it.
 */
data class FirstOfferData(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("offerFeatureId")
    val offerFeatureId: Int? = null,

    @SerializedName("chatMin")
    val chatMin: Int? = null,

    @SerializedName("callMin")
    val callMin: Int? = null,

    @SerializedName("allMin")
    val allMin: Int? = null,

    @SerializedName("offerTypeId")
    val offerTypeId: Int? = null,

    @SerializedName("isActive")
    val isActive: Boolean? = null,

    @SerializedName("offerFor")
    val offerFor: Int? = null,

    @SerializedName("repeatOfferAfterDays")
    val repeatOfferAfterDays: Int? = null,

    @SerializedName("offerLimit")
    val offerLimit: Int? = null,

    @SerializedName("eligibilityArea")
    val eligibilityArea: Int? = null,

    @SerializedName("repeatType")
    val repeatType: Int? = null,

    @SerializedName("maxRepeatTimes")
    val maxRepeatTimes: Int? = null,

    @SerializedName("secondaryOfferId")
    val secondaryOfferId: Int? = null,

    @SerializedName("offerMinutes")
    val offerMinutes: Int? = null,

    @SerializedName("firstTimeSessions")
    val firstTimeSessions: Int? = null,

    @SerializedName("nextTimeSessions")
    val nextTimeSessions: Int? = null,

    @SerializedName("maxAvailableLimit")
    val maxAvailableLimit: Int? = null

)
