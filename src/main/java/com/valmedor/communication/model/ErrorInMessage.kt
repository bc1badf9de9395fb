package com.valmedor.communication.model

import com.google.gson.annotations.SerializedName

/**
 * Two nullable values under JSON keys "m" and "c", defaulting to null.
 */
data class ErrorInMessage(
    @SerializedName("m") var m: String? = null,
    @SerializedName("c") var c: Long? = null,
)
