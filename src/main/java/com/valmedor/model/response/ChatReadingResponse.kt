/*
 * Wraps a Gson-parsed reply that carries a Config under "config" and a ChatReading under
 * "chatReading". Equality, hashing and the string form all delegate to those two objects.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class ChatReadingResponse(@field:SerializedName("config") val config: Config, @field:SerializedName("chatReading") val chatReading: ChatReading) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatReadingResponse) return false
        return config == other.config && chatReading == other.chatReading
    }

    /**
     * Combines the two hashes with the 31-multiplier scheme, so swapping the values gives a
     * different result.
     */
    override fun hashCode(): Int {
        var result = config.hashCode()
        result = 31 * result + chatReading.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatReadingResponse(config=$config, chatReading=$chatReading)"
    }
}
