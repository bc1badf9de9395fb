package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/** One live channel in AgoraChannelListResult: its name and how many users are in it. */
data class AgoraChannelDetail(
    @SerializedName("channelName") var channelName: String? = null,
    @SerializedName("userCount") var userCount: Int? = null
)
