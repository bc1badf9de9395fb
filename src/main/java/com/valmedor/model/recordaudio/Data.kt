/*
 * Holds the TaskId string that Gson reads from the Data object of a record response.
 */
package com.valmedor.model.recordaudio

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("TaskId")
    val taskId: String = ""
)
