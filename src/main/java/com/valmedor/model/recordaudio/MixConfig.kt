/*
 * Gson model that nests the video and audio output settings under MixConfig, so serializing one
 * MixConfig writes both sub-objects inside it.
 */
package com.valmedor.model.recordaudio

import com.google.gson.annotations.SerializedName

data class MixConfig(
    @SerializedName("MixMode")
    private val mxMode: Int = 0,
    @SerializedName("MixOutputStreamId")
    private val mixOutputStreamId: String = "",
    @SerializedName("MixOutputVideoConfig")
    private val mixOutputVideoConfig: MixOutputVideoConfig = MixOutputVideoConfig(),
    @SerializedName("MixOutputAudioConfig")
    private val mixOutputAudioConfig: MixOutputAudioConfig = MixOutputAudioConfig()
)
