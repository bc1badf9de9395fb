/*
 * Mutable five-field device record whose Gson annotations fix each JSON key.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key equals its property name, so renaming a property keeps the JSON key; the
 * constructor requires every field, none nullable.
 */
data class DeviceLoginOtp(
    @SerializedName("identificationType")
    var identificationType: Int,
    @SerializedName("identification")
    var identification: String,
    @SerializedName("platform")
    var platform: Int,
    @SerializedName("brand")
    var brand: String,
    @SerializedName("model")
    var model: String,
)
