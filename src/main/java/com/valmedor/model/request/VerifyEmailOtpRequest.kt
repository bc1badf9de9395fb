/*
 * Gathers the fields for verifying an email one-time code together with device, app and offer
 * details; each SerializedName fixes the JSON key Gson uses, so renaming a property leaves the key
 * unchanged.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only otpRequestId may be null, and Gson's default settings omit a null field from the JSON; all
 * other fields must always be given.
 */
data class VerifyEmailOtpRequest(
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("device") val device: DeviceLoginOtp,
    @SerializedName("fcmToken") val fcmToken: String,
    @SerializedName("freeOfferId") val freeOfferId: Int,
    @SerializedName("macaddress") val macaddress: String,
    @SerializedName("offerConfigNotRequired") val offerConfigNotRequired: Boolean,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("otp") val otp: String,
    @SerializedName("otpRequestId") val otpRequestId: String?,
    @SerializedName("role") val role: Int,
    @SerializedName("trackingUrl") val trackingUrl: String,
    @SerializedName("userId") val userId: Int,
    @SerializedName("verificationType") val verificationType: Int
)
