package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the channel list call ("dev/v1/channel/{appId}"): success flag and the active channels
 * with their user counts.
 */
data class ActiveChannelListModel(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("data") var data: ActiveChannelData? = null
)

data class ActiveChannelData(
    @SerializedName("channels") var channelItem: ArrayList<ChannelItemData>? = null,
    @SerializedName("total_size") var totalSize: Int? = null
)
