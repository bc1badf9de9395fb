/*
 * Gson-mapped record of a queued user, holding a minute count, while currentTime and endTime stay
 * raw strings rather than parsed times.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/**
 * All six fields are nullable and default to null, so absent JSON keys leave them null.
 */
data class QueueUserData(

    @SerializedName("userId")
    var userId: Int? = null,

    @SerializedName("userName")
    var userName: String? = null,

    @SerializedName("userImage")
    var userImage: String? = null,

    @SerializedName("minutes")
    var minutes: Int? = null,

    @SerializedName("currentTime")
    var currentTime: String? = null,

    @SerializedName("endTime")
    var endTime: String? = null
)
