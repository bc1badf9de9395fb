/*
 * Output side of a record request, giving the file format and folder as plain strings that are
 * empty by default.
 */
package com.valmedor.model.recordaudio

import com.google.gson.annotations.SerializedName

data class RecordOutputParams(
    @SerializedName("OutputFileFormat")
    private val outputFileFormat: String = "",
    @SerializedName("OutputFolder")
    private val outputFolder: String = ""
)
