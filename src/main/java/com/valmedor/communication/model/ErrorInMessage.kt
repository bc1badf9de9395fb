package com.valmedor.communication.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so keys absent from the payload stay null.
 */
data class ErrorInMessage(
    @SerializedName("m") val m: String? = null,
    @SerializedName("c") val c: Long? = null,
)
