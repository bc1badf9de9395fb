/*
 * Holds the body of a send-gift request. Gson writes each property under the JSON key named in its
 * SerializedName, and each key here matches the property name. Every property is nullable and
 * defaults to null, so a caller may set only the fields it has.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * The properties are var, so the object can be created empty and filled in step by step before it
 * is serialized.
 */
data class SendGiftRequestModel(
    @SerializedName("expertId")
    var expertId: Int? = null,
    @SerializedName("giftId")
    var giftId: Int? = null,
    @SerializedName("currency")
    var currency: Int? = null,
    @SerializedName("chargeAmount")
    var chargeAmount: Double? = null,
    @SerializedName("userPlatform")
    var userPlatform: Int? = null,
    @SerializedName("appVersion")
    var appVersion: String? = null,
    @SerializedName("isTest")
    var isTest: Boolean? = null,
    @SerializedName("offerParams")
    var offerParams: String? = null,
    @SerializedName("sessionType")
    var sessionType: Int? = null,
    @SerializedName("sessionId")
    var sessionId: String? = null,
    @SerializedName("ipAddress")
    var ipAddress: String? = null,
    @SerializedName("isMobileView")
    var isMobileView: Boolean? = null,
    @SerializedName("mobileOSName")
    var mobileOSName: String? = null,
    @SerializedName("osVersion")
    var osVersion: String? = null
)
