/*
 * Carries what is returned after an OTP is sent for a call between a user and an expert.
 */
package com.valmedor.model.response

/**
 * All properties are non-null, with no defaults or serialized-name mapping.
 */
data class SendOtpResponseModel(
    val callId: Int,
    val callMin: String,
    val countryCode: String,
    val expertMobile: String,
    val expertName: String,
    val otp: String,
    val psychicId: Int,
    val typeOfSms: Long,
    val userId: Int,
    val userMobile: String,
    val userName: String
)
