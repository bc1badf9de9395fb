/*
 * Gson data holder whose annotations bind each property to a JSON key; all three properties are
 * nullable.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

data class LeaveChannelRequestModel(
    @SerializedName("QueueUserData")
    var queueUserData: LeaveChannelQueueUserData? = LeaveChannelQueueUserData(),
    @SerializedName("role")
    var role: Int? = null,
    @SerializedName("QueueChannel")
    var queueChannel: String? = null
) {
    override fun toString(): String {
        return "LeaveChannelRequestModel(QueueUserData=$queueUserData, role=$role, QueueChannel=$queueChannel)"
    }
}
