/*
 * Holds a login reply's userId and message, each null when absent.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class OtpLessLoginResponse(
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("message") val message: String? = null,
)
