/*
 * Serialized as the audio part of MixConfig, holding only a Bitrate integer.
 */
package com.valmedor.model.recordaudio

import com.google.gson.annotations.SerializedName

data class MixOutputAudioConfig(
    @SerializedName("Bitrate")
    private val bitrate: Int = 0
)
