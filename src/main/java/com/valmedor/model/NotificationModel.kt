/*
 * Gson maps the short JSON keys nttl, nmsg and tpe to a title, a message and an integer type.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class NotificationModel(
    @SerializedName("nttl")
    var notificationTitle: String,
    @SerializedName("nmsg")
    var notificationMsg: String,
    @SerializedName("tpe")
    val messageType: Int,
)
