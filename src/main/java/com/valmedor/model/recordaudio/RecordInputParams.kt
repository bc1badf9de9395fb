/*
 * Input side of a record request, nesting FillFrame and MixConfig. Every field defaults to zero,
 * false or an empty nested object, so a bare RecordInputParams() still serializes a full tree of
 * keys.
 */
package com.valmedor.model.recordaudio

import com.google.gson.annotations.SerializedName

data class RecordInputParams(
    @SerializedName("RecordMode")
    private val recordMode: Int = 0,
    @SerializedName("StreamType")
    private val streamType: Int = 0,
    @SerializedName("FillBlank")
    private val fillBlank: Boolean = false,
    @SerializedName("FillFrame")
    private val fillFrame: FillFrame = FillFrame(),
    @SerializedName("MaxIdleTime")
    private val maxIdleTime: Long = 0L,
    @SerializedName("MixConfig")
    private val mixConfig: MixConfig = MixConfig()
)
