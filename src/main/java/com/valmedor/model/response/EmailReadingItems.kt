/*
 * Gson model of one email thread summary that maps short JSON keys to readable property names;
 * only the unseen count can change after parsing.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class EmailReadingItems(
    @SerializedName("id")
    val id: Int,

    @SerializedName("sub")
    val subject: String,

    @SerializedName("bdy")
    private val body: String,

    @SerializedName("tm")
    val timestamp: Long,

    @SerializedName("ucnt")
    var unseenCount: Int,

    @SerializedName("iact")
    private val iact: Boolean,

    @SerializedName("nm")
    val displayName: String,

    @SerializedName("img")
    val picture: String,

    @SerializedName("slg")
    private val slg: String
) {
    /**
     * Resets the unseen count in place, so 5 becomes 0.
     */
    fun clearUnseenCount() {
        this.unseenCount = 0
    }
}
