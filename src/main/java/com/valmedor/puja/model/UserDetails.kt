/*
 * Carries user, platform, currency and cart-state fields as a Gson-mapped data class read and
 * written through fixed JSON keys.
 */
package com.valmedor.puja.model

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values, not the property names, decide the JSON keys, so changing an
 * annotation such as varsion changes the serialized output.
 */
data class UserDetails(
    @SerializedName("userId")
    var userId: Int = 0,
    @SerializedName("ip")
    var ip: String = "",
    @SerializedName("platform")
    var platform: Int = 0,
    @SerializedName("varsion")
    var varsion: String = "",
    @SerializedName("currency")
    var currency: Int = 0,
    @SerializedName("gUid")
    var gUid: String = "",
    @SerializedName("total_amount")
    var totalAmount: Int = 0,
    @SerializedName("countryCode")
    var countryCode: String = "",
    @SerializedName("isNewCart")
    var isNewCart: Boolean = false
)
