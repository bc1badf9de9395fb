/*
 * Holds a channel list payload: an ArrayList of AgoraChannelDetail entries plus a nullable count,
 * with equals, hashCode and toString written out by hand.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

data class AgoraChannelListResult(
    @SerializedName("channelDetail")
    var channelDetail: ArrayList<AgoraChannelDetail> = ArrayList<AgoraChannelDetail>(),
    @SerializedName("channelCount")
    var channelCount: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other is AgoraChannelListResult) {
            // List equality compares elements pairwise in order, so the same channels in a
            // different order make two results unequal.
            if (channelDetail != other.channelDetail)
                return false
            if (channelCount != other.channelCount)
                return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // With a list hash of 5 and channelCount 2, the result is 5*31 + 2 = 157.
        var hash = channelDetail.hashCode()
            .times(31)
        hash = hash.plus(if (channelCount == null) 0 else channelCount.hashCode())
        return hash
    }

    override fun toString() =
        "AgoraChannelListResult" +
                "(channelDetail=" + channelDetail +
                ", channelCount=" + channelCount +
                ")"
}
