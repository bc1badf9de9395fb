/*
 * Groups mobile contact fields, a macaddress string, a role and OTP flags, with Gson key
 * annotations deciding the JSON names.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * macaddress and role have no defaults and must always be supplied. OTPRequestId serializes as
 * "otpRequestId" and isOtpDigitFour as "OtpDigit".
 */
data class ResendOtpRequest(@SerializedName("contactMobile")
                       var contactMobile: String? = null,

                       @SerializedName("mobCode")
                       var mobCode : String? = null,

                       @SerializedName("macaddress")
                       var macaddress: String,

                       @SerializedName("resendOtp")
                       var resendOtp: Boolean =false,

                       @SerializedName("role")
                       var role: Int,

                       @SerializedName("otpRequestId")
                       var OTPRequestId: String ="",

                       @SerializedName("OtpDigit")
                       val isOtpDigitFour: Boolean = false)
