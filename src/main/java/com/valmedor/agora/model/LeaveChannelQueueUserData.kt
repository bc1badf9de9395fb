package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/** The user leaving a channel's queue, sent inside LeaveChannelRequestModel. */
data class LeaveChannelQueueUserData(
    @SerializedName("userId") var userId: Int? = null,
    @SerializedName("userName") var userName: String? = null,
    @SerializedName("userImage") var userImage: String? = null
)
