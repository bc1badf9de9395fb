/*
 * Holds a channel's name and user count as read from JSON by Gson.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

data class ChannelItemData(
    @SerializedName("channel_name") var channelName: String? = null,
    @SerializedName("user_count") var userCount: Int? = null,
)
