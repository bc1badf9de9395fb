/*
 * Holds the fields reported when a video call ends, each written to a short JSON key through
 * Gson's SerializedName.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson leaves null fields out of its output unless
 * serializeNulls is enabled.
 */
data class EndVideoCallRequestModel(
    @SerializedName("rid")
    var roomId: String ? = null,

    @SerializedName("et")
    var endTime: Long ? = null,

    @SerializedName("eby")
    var endedBy: Int ? = null,

    @SerializedName("er")
    var endReason: Int ? = null,

    @SerializedName("he")
    var hasError: Boolean ? = null,

    @SerializedName("ed")
    var errorDiscription: String ? = null,

    @SerializedName("ps")
    var pauseSeconds: Long ? = null,

    @SerializedName("lme")
    var lastMomentExtended: Boolean ? = null,

    @SerializedName("eer")
    var expEndReason: Int ? = null
)
