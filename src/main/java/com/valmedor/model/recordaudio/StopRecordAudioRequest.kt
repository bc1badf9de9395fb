/*
 * Body of a stop request, holding only the TaskId key for Gson to serialize.
 */
package com.valmedor.model.recordaudio

import com.google.gson.annotations.SerializedName

data class StopRecordAudioRequest(
    @SerializedName("TaskId")
    private val TaskId: String = ""
)
