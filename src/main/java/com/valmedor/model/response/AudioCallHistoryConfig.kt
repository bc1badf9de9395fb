/*
 * Gson-mapped response with one nullable string, eipx, which stays null when the key is absent.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class AudioCallHistoryConfig(
    @SerializedName("eipx")
    var eipx: String?=null
)
