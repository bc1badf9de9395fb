/*
 * Wraps the MessageViewModel list under data with the eid and ibc values.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("eid")
    var eid: Int,
    @SerializedName("ibc")
    var ibc: Boolean,
    @SerializedName("data")
    var data: List<MessageViewModel>
)
