/*
 * Same mutable five-field shape as DeviceLoginOtp, except every field is nullable and defaults to
 * null.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor, so an
 * instance can start empty and be filled field by field.
 */
data class DeviceOtpLess(
    @SerializedName("identificationType")
    var identificationType: Int? = null,
    @SerializedName("identification")
    var identification: String? = null,
    @SerializedName("platform")
    var platform: Int? = null,
    @SerializedName("brand")
    var brand: String? = null,
    @SerializedName("model")
    var model: String? = null,
)
