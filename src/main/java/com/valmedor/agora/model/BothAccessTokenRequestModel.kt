/*
 * Request body naming a uid and a channel for Gson, with value equality over these two nullable
 * strings.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

data class BothAccessTokenRequestModel(
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("channel")
    var channel: String? = null
) {

    override fun toString() = "BothAccessTokenRequestModel(uid=" + uid +
            ", channel=" + channel + ")"

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other is BothAccessTokenRequestModel) {
            if (uid != other.uid)
                return false
            if (channel != other.channel)
                return false
            return true
        }
        return false
    }

    /**
     * With uid null and channel "a", hash = 0*31 + 97 = 97; swapping the two gives 97*31 + 0 =
     * 3007, so field order matters.
     */
    override fun hashCode(): Int {
        var hash = if (uid == null) 0 else uid.hashCode()
        hash = hash.times(31)
            .plus(if (channel == null) 0 else channel.hashCode())
        return hash
    }
}
