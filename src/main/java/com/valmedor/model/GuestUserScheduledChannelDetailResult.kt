/*
 * Gson-mapped wrapper for an optional Config under the key config and an optional
 * GuestUserScheduledChannelData under the key data. Equality and hashing cover both fields.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName
import com.valmedor.agora.model.Config

class GuestUserScheduledChannelDetailResult(
    @SerializedName("config")
    private var config: Config? = null,
    @SerializedName("data")
    var data: GuestUserScheduledChannelData? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuestUserScheduledChannelDetailResult) return false

        if (config != other.config) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields are nullable, and Any?.hashCode returns 0 for null, so a result with neither
        // field set hashes to 31 * 0 + 0 = 0.
        var result = config.hashCode()
        result = 31 * result + (data.hashCode())
        return result
    }

    override fun toString(): String {
        return "GuestUserScheduledChannelDetailResult(config=$config, data=$data)"
    }

}
