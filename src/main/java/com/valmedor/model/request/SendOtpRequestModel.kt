/*
 * Groups the values for sending an OTP about a call between a user and an expert; every property
 * is required and read-only.
 */
package com.valmedor.model.request

class SendOtpRequestModel(

    val userId: Int,
    val psychicId: Int,
    val otp: String,
    val userName : String,
    val userMobile : String,
    val expertName : String,
    val callMin: String,
    val typeOfSms: Long,
    val callId : Int,
    val countryCode : String,
    val expertMobile : String
)
