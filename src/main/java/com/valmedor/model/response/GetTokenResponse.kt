/*
 * Gson-mapped token paired with its expiry timestamp; neither field has a default.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class GetTokenResponse(
    @SerializedName("token") val token: String,
    @SerializedName("expiryTimestamp") val expiryTimestamp: Long
)
