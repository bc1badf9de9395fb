/*
 * Holds chat limits, free-minute settings and charging intervals that Gson maps from JSON keys
 * named in the SerializedName annotations; _id has no annotation. Every property except _id
 * defaults to null, so a config built with no arguments has all settings null. equals, hashCode
 * and toString all cover the same nine properties, _id included, so two configs with identical
 * settings are still unequal when their ids differ.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class ChatConfig(private var _id: Int = 0,
                       @SerializedName("Min") var min: Int? = null,
                       @SerializedName("Max") var max: Int? = null,
                       @SerializedName("AllowedFreeChat") var allowedFreeChat: Boolean? = null,
                       @SerializedName("InviteTimerSeconds") var inviteTimerSeconds: Int? = null,
                       @SerializedName("FreeMinutesAllowed") var freeMinutesAllowed: Int? = null,
                       @SerializedName("FreeMinuteApplicable") var freeMinuteApplicable: String? = null,
                       @SerializedName("ChargeChatMinutesAfterSeconds") var chargeChatMinutesAfterSeconds: Int? = null,
                       @SerializedName("ChatChargesInChunksSeconds") var chatChargesInChunksSeconds: Int? = null
) {

    /**
     * Sets _id to 1, not the constructor default of 0, so after a reset this config no longer
     * equals a default-built one with the same settings.
     */
    fun resetId() {
        _id = 1
    }

    /**
     * _id is private, so this is the only way to read it from outside.
     */
    fun getId(): Int {
        return _id
    }

    override fun toString(): String {
        return "ChatConfig(" +
                "_id=$_id," +
                " min=$min," +
                " max=$max," +
                " allowedFreeChat=$allowedFreeChat," +
                " inviteTimerSeconds=$inviteTimerSeconds," +
                " freeMinutesAllowed=$freeMinutesAllowed," +
                " freeMinuteApplicable=$freeMinuteApplicable," +
                " chargeChatMinutesAfterSeconds=$chargeChatMinutesAfterSeconds," +
                " chatChargesInChunksSeconds=$chatChargesInChunksSeconds" +
                ")"
    }

    /**
     * Nullable values are compared with !=, which is null-safe, so two nulls count as equal and
     * null never equals 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChatConfig) return false

        if (_id != other._id) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (allowedFreeChat != other.allowedFreeChat) return false
        if (inviteTimerSeconds != other.inviteTimerSeconds) return false
        if (freeMinutesAllowed != other.freeMinutesAllowed) return false
        if (freeMinuteApplicable != other.freeMinuteApplicable) return false
        if (chargeChatMinutesAfterSeconds != other.chargeChatMinutesAfterSeconds) return false
        if (chatChargesInChunksSeconds != other.chatChargesInChunksSeconds) return false

        return true
    }

    /**
     * Starts from _id and folds in each property with the usual multiply-by-31 step, in the same
     * order as equals. A nullable Int adds its own value or 0, so null and 0 hash alike though
     * equals tells them apart. Example: _id=1, min=2 gives 31*1+2=33 after that step. Int overflow
     * wraps silently.
     */
    override fun hashCode(): Int {
        var result = _id
        result = 31 * result + (min ?: 0)
        result = 31 * result + (max ?: 0)
        result = 31 * result + (allowedFreeChat?.hashCode() ?: 0)
        result = 31 * result + (inviteTimerSeconds ?: 0)
        result = 31 * result + (freeMinutesAllowed ?: 0)
        result = 31 * result + (freeMinuteApplicable?.hashCode() ?: 0)
        result = 31 * result + (chargeChatMinutesAfterSeconds ?: 0)
        result = 31 * result + (chatChargesInChunksSeconds ?: 0)
        return result
    }
}
