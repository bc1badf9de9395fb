/*
 * Request body for ending a session, mapping readable property names onto short JSON keys such as
 * uid and eid.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

/**
 * chatMsgJson is already-encoded JSON text, and only messages has a default, an empty list.
 */
data class EndSessionApiRequest(
    @SerializedName("uid") val userId: Int,
    @SerializedName("eid") val expertId: Int,
    @SerializedName("chid") val questionId: Int,
    @SerializedName("cmsg") val chatMsgJson: String,
    @SerializedName("pst") val paidStatus: Int,
    @SerializedName("ntpe") val notificationType: Int,
    @SerializedName("otpe") val offerType: Int,
    @SerializedName("pid") val promptId: Int,
    @SerializedName("lstn") val messages: ArrayList<NotificationModel> = ArrayList(),
    @SerializedName("prefId") val prefId: Int
)
