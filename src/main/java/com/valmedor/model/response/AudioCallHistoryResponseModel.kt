/*
 * Wraps an audio call history response from JSON: a config object plus the paged session list.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class AudioCallHistoryResponseModel(
    @SerializedName("config") private val config: AudioCallHistoryConfig,
    @SerializedName("sessionList") val audioCallHistorySessionList: AudioCallHistorySessionList? = null,
)
