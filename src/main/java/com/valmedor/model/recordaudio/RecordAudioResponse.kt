/*
 * Gson parses a record reply into this type, and only message and data are public, so callers read
 * data.taskId for the task id.
 */
package com.valmedor.model.recordaudio

import com.google.gson.annotations.SerializedName

data class RecordAudioResponse(
    @SerializedName("Code")
    private val code: Int = 0,
    @SerializedName("Message")
    val message: String = "",
    @SerializedName("RequestId")
    private val requestId: String = "",
    @SerializedName("Data")
    val data: Data = Data()
)
