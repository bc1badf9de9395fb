/*
 * Describes one message entry read through Gson from short JSON keys, and is Serializable so a
 * whole entry can be passed between components.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MsgsItems(
    @SerializedName("id") val id: Int,
    @SerializedName("eid") val eid: Int,
    @SerializedName("bdy") val body: String,
    @SerializedName("tme") val timestamp: Long,
    @SerializedName("ucnt") var unseenCount: Int,
    @SerializedName("iact") val isActive: Boolean,
    @SerializedName("nm") val displayName: String,
    @SerializedName("img") val img: String,
    @SerializedName("slg") val slg: String,
    @SerializedName("isblk") val isblk: Boolean?
) : Serializable {
    /**
     * Clears the unseen message count.
     */
    fun resetUnseenCount() {
        unseenCount = 0
    }
}
