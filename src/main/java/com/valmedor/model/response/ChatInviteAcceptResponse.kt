/*
 * Carries the reply to accepting a chat invite: a status code, a success flag and a currentTime
 * Long. Gson reads the JSON keys named by SerializedName, and the class is also marked
 * Serializable for kotlinx.serialization. All three properties are private with no getters, so
 * outside code can only compare, hash or print instances.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
class ChatInviteAcceptResponse(
    @SerializedName("statusCode") private var statusCode: Int = 0,
    @SerializedName("success") private var success: Boolean = false,
    @SerializedName("currentTime") private var currentTime: Long = 0,
) {
    override fun toString(): String {
        return "ChatInviteAcceptResponse(statusCode=$statusCode, success=$success, currentTime=$currentTime)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChatInviteAcceptResponse) return false

        if (statusCode != other.statusCode) return false
        if (success != other.success) return false
        if (currentTime != other.currentTime) return false

        return true
    }

    /**
     * Long.hashCode XORs the high and low 32 bits of currentTime, so large values still change the
     * result.
     */
    override fun hashCode(): Int {
        var result = statusCode
        result = 31 * result + success.hashCode()
        result = 31 * result + currentTime.hashCode()
        return result
    }
}
