/*
 * Gson model for the video settings under MixConfig: Width, Height, Fps and Bitrate, each an
 * integer that defaults to zero.
 */
package com.valmedor.model.recordaudio

import com.google.gson.annotations.SerializedName

data class MixOutputVideoConfig(
    @SerializedName("Width")
    private val width: Int = 0,
    @SerializedName("Height")
    private val height: Int = 0,
    @SerializedName("Fps")
    private val fps: Int = 0,
    @SerializedName("Bitrate")
    private val bitrate: Int = 0
)
