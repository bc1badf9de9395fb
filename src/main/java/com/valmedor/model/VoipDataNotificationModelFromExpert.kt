/*
 * Call notification data that Gson fills from the nameCaller, avatar, type, duration and extra
 * keys, with getters returning the stored values as they are.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable reaches the nested Extra too, so writing this object fails unless Extra is
 * serializable as well.
 */
data class VoipDataNotificationModelFromExpert(
    @SerializedName("nameCaller")
    private var nameCaller: String? = null,
    @SerializedName("avatar")
    private var avatar: String? = null,
    @SerializedName("type")
    private var type: Int? = null,
    @SerializedName("duration")
    private var duration: Long? = null,
    @SerializedName("extra")
    private var extra: Extra? = Extra()
) : Serializable {
    fun getNameCaller(): String? {
        return nameCaller
    }

    fun getAvatar(): String? {
        return avatar
    }

    fun getDuration(): Long? {
        return duration
    }

    fun getExtra(): Extra? {
        return extra
    }
}
