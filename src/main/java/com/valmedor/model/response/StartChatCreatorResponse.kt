/*
 * Gson maps a JSON response onto these six public properties; the two timestamps are Long, the
 * other numbers Int, and none has a default.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class StartChatCreatorResponse(
    @SerializedName("inviteCreated") var inviteCreated: Boolean,
    @SerializedName("inviteTimeStamp") var inviteTimeStamp: Long,
    @SerializedName("freeMin") var freeMin: Int,
    @SerializedName("moduleOfferId") var moduleOfferId: Int,
    @SerializedName("ept") var ept: Int,
    @SerializedName("beginTimeStamp") var beginTimeStamp: Long,
)
