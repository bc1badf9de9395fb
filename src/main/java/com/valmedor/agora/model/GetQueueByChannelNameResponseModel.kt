package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/** Reply of the queue calls by channel name (GetQueueByChannelName, LeaveChannel): the users waiting. */
data class GetQueueByChannelNameResponseModel(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("result") var result: ArrayList<QueueUserData> = arrayListOf()
)
