/*
 * Holds the fields of a login OTP verification request, and Gson maps each one to the JSON key
 * named in its SerializedName annotation rather than to the property name. Callers must supply the
 * OTP, user id, verification type, MAC address, device, FCM token and role. Every later field has
 * a default, so callers can pass named arguments for only the values their flow needs.
 */
package com.valmedor.model.request

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.valmedor.valmedor.enums.Platform
import com.valmedor.util.Constants

/**
 * Default arguments are evaluated on each construction, so FreeOfferId and OTPRequestId take
 * whatever Constants holds at that moment. With Gson's default configuration, the null passkey
 * objects are left out of the JSON, while empty-string defaults are still sent as "".
 */
data class VerifyLoginOtpRequest(

    @SerializedName("otp")
    var otp: String,

    @SerializedName("userId")
    var userId: Int,

    @SerializedName("verificationType")
    var verificationType: Int,

    @SerializedName("macaddress")
    var macaddress: String,

    @SerializedName("device")
    var Device: DeviceLoginOtp,

    @SerializedName("fcmToken")
    var fcmToken: String,

    @SerializedName("role")
    var role: Int,

    @SerializedName("appVersion")
    var appVersion: String? = "",

    @SerializedName("osVersion")
    val osVersion: String? = "",

    @SerializedName("trackingUrl")
    val trackingUrl: String? = "",

    @SerializedName("FreeOfferId")
    val FreeOfferId: Int? = Constants.masterOfferType,

    @SerializedName("OTPRequestId")
    val OTPRequestId: String? = Constants.currentPushToken,

    @SerializedName("OfferConfigNotRequired")
    val offerConfigNotRequired: Boolean? = true,


    @SerializedName("Email")
    val email: String? = "",

    @SerializedName("ContactMobile")
    val contactMobile: String? = "",


    @SerializedName("ClientId")
    val clientId: String = "YOUR_CLIENT_ID",

    @SerializedName("ClientSecret")
    val clientSecret: String = "YOUR_CLIENT_SECRET",

    @SerializedName("PlatformType")
    val platformType: Int = Platform.Android.Platform(),

    @SerializedName("MobCode")
    val mobCode: String? = "",

    @SerializedName("ResendOtp")
    val resendOtp: Int = 0,

    @SerializedName("OtpDigit")
    val otpDigit: Int = 0,

    @SerializedName("ReferralCode")
    val referralCode: String? = "",

    @SerializedName("Provider")
    val provider: Int = 0,

    @SerializedName("ExternalUserId")
    val externalUserId: String? = "",

    @SerializedName("ExternalAccessToken")
    val externalAccessToken: String? = "",

    @SerializedName("IPAddress")
    val ipAddress: String? = "",

    @SerializedName("CountryCode")
    val countryCode: String? = "",

    @SerializedName("PassKeySignUp")
    var passKeySignUp : JsonObject? = null,

    @SerializedName("PassKeySignIn")
    var passKeySignIn : JsonObject? = null,

)
