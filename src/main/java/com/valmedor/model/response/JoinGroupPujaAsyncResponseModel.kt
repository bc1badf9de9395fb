/*
 * Result of a join request carrying channel, uid, primaryId and separate RTM and RTC token
 * strings; all nullable, and Serializable for Java serialization.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class JoinGroupPujaAsyncResponseModel(
    @SerializedName("channel")
    var channel: Int? = null,
    @SerializedName("uid")
    var uid: Int? = null,
    @SerializedName("primaryId")
    var primaryId: Int? = null,
    @SerializedName("rtmToken")
    var rtmToken: String? = null,
    @SerializedName("rtcToken")
    var rtcToken: String? = null,
) : Serializable
