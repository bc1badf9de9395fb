/*
 * Holds the body of a login-by-OTP request, which Gson maps to JSON using each property's
 * @SerializedName key. Only the properties without defaults must be passed to the constructor.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from the property names, such as referralCode sent as ReferralCode and
 * isOtpDigitFour sent as OtpDigit, so renaming a property leaves the wire format unchanged.
 */
data class LoginViaOtpRequest(
    @SerializedName("contactMobile")
    var contactMobile: String? = null,
    @SerializedName("mobCode")
    var mobCode: String? = null,
    @SerializedName("macaddress")
    var macaddress: String,
    @SerializedName("resendOtp")
    var resendOtp: Boolean = false,
    @SerializedName("role")
    var role: Int,
    @SerializedName("platformType")
    var platformType: Int,
    @SerializedName("ipAddress")
    var ipAddress: String,
    @SerializedName("trackingUrl")
    var trackingUrl: String,
    @SerializedName("ReferralCode")
    var referralCode: String = "",
    @SerializedName("otpRequestId")
    var OTPRequestId: String = "",
    @SerializedName("countryCode")
    var countryCode: String,
    @SerializedName("OtpDigit")
    val isOtpDigitFour: Boolean = false,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("Provider")
    var provider: Int? = null
)
