/*
 * Maps the reply to an OTP resend from JSON into a user id, a message and a request id, with value
 * equality over all three.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class ResendOtpResponse (
    @SerializedName("userId")
    val userId: Int,

    @SerializedName("message")
    private val message: String,
    @SerializedName("otpRequestId")
    val OTPRequestId: String,
) {
    override fun hashCode(): Int {
        // Starts from userId itself; for example, userId 5 gives 5 * 31 + the message hash before
        // the request id is folded in the same way.
        var result = userId
        result = 31 * result + message.hashCode()
        result = 31 * result + OTPRequestId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResendOtpResponse(userId=$userId, message=$message, OTPRequestId=$OTPRequestId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResendOtpResponse) return false

        if (userId != other.userId) return false
        if (message != other.message) return false
        if (OTPRequestId != other.OTPRequestId) return false

        return true
    }

}
