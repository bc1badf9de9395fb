/*
 * Holds seventeen optional request values that Gson serializes under keys spelled exactly like the
 * property names.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so the no-argument constructor works and callers can fill in
 * fields later through the var setters. With Gson's default settings, fields left null are omitted
 * from the JSON rather than sent as explicit nulls.
 */
data class JoinGroupPujaAsyncRequestModel(
    @SerializedName("role") var role: Int? = null,
    @SerializedName("scheduleId") var scheduleId: Int? = null,
    @SerializedName("joinAs") var joinAs: Int? = null,
    @SerializedName("userCurrency") var userCurrency: Int? = null,
    @SerializedName("userId") var userId: Int? = null,
    @SerializedName("expertId") var expertId: Int? = null,
    @SerializedName("platform") var platform: Int? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("userCulture") var userCulture: Int? = null,
    @SerializedName("isMobileView") var isMobileView: Boolean? = null,
    @SerializedName("mobileOsName") var mobileOsName: String? = null,
    @SerializedName("ipAddress") var ipAddress: String? = null,
    @SerializedName("freeMinutes") var freeMinutes: Int? = null,
    @SerializedName("offerParams") var offerParams: String? = null,
    @SerializedName("isTest") var isTest: Boolean? = null,
    @SerializedName("deviceId") var deviceId: Int? = null,
    @SerializedName("isprivate") var isprivate: Boolean? = null
)
