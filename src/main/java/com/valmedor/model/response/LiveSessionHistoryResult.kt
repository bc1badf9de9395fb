/*
 * Pairs a session config with one page of live-session records.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * An absent key leaves an empty instance rather than null.
 */
data class LiveSessionHistoryResult(

    @SerializedName("config")
    val config: LiveSessionConfig? = LiveSessionConfig(),

    @SerializedName("liveSessionlist")
    val liveSessionlist: LiveSessionlist? = LiveSessionlist()
)
