/*
 * Holds a login request body whose properties Gson writes and reads under the JSON keys named in
 * each @SerializedName annotation. Every property is a nullable var, so callers can build an
 * instance empty and fill in fields before it is serialized.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. A new instance
 * holds a fresh DeviceOtpLess in device and true in offerConfigNotRequired, with all other fields
 * null; that property's JSON key starts with a capital O.
 */
data class OtpLessLoginRequest(
    @SerializedName("contactMobile")
    var contactMobile: String? = null,
    @SerializedName("mobCode")
    var mobCode: String? = null,
    @SerializedName("platformType")
    var platformType: Int? = null,
    @SerializedName("role")
    var role: Int? = null,
    @SerializedName("externalProvider")
    var externalProvider: Int? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("picture")
    var picture: String? = null,
    @SerializedName("providerToken")
    var providerToken: String? = null,
    @SerializedName("displayName")
    var displayName: String? = null,
    @SerializedName("device")
    var device: DeviceOtpLess? = DeviceOtpLess(),
    @SerializedName("fcmToken")
    var fcmToken: String? = null,
    @SerializedName("appVersion")
    var appVersion: String? = null,
    @SerializedName("osVersion")
    var osVersion: String? = null,
    @SerializedName("macaddress")
    var macaddress: String? = null,
    @SerializedName("ipAddress")
    var ipAddress: String? = null,
    @SerializedName("trackingUrl")
    var trackingUrl: String? = null,
    @SerializedName("referralCode")
    var referralCode: String? = null,
    @SerializedName("freeOfferId")
    var freeOfferId: Int? = null,
    @SerializedName("isMobileOs")
    var isMobileOs: Boolean? = null,
    @SerializedName("sMobileOsName")
    var sMobileOsName: String? = null,
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("OfferConfigNotRequired")
    var offerConfigNotRequired: Boolean? = true,
)
