/*
 * Gson maps the JSON keys br, dp and cr onto three nullable Doubles, each defaulting to null.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class VideoCall(
    @SerializedName("br")
    val br: Double?=null,
    @SerializedName("dp")
    val dp: Double?=null,
    @SerializedName("cr")
    val cr: Double?=null
)
