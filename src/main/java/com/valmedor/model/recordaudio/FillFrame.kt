/*
 * Gson model for the FillFrame JSON object, carrying a fill mode integer and a fill color as a
 * Long.
 */
package com.valmedor.model.recordaudio

import com.google.gson.annotations.SerializedName

data class FillFrame(
    @SerializedName("FrameFillMode")
    private val frameFillMode: Int = 0,
    @SerializedName("FrameFillColor")
    private val frameFillColor: Long = 0
)
