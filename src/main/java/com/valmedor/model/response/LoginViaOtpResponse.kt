package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key otpRequestId to OTPRequestId, which may be null.
 */
data class LoginViaOtpResponse(
    @SerializedName("userId")
    var userId: Int,
    @SerializedName("message")
    var message: String,
    @SerializedName("otpRequestId")
    var OTPRequestId: String?
)
