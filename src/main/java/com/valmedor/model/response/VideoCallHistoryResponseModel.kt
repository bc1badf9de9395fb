/*
 * Pairs a VideoConfig with a SessionList, each defaulting to a freshly constructed empty instance
 * rather than null.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class VideoCallHistoryResponseModel(
    @SerializedName("config")
    val config: VideoConfig? = VideoConfig(),
    @SerializedName("sessionList")
    val sessionList : SessionList? = SessionList()
)
