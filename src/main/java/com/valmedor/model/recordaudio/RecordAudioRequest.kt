/*
 * Top-level body of a record request, which Gson serializes as RoomId plus the three nested
 * parameter objects under their capitalized keys.
 */
package com.valmedor.model.recordaudio

import com.google.gson.annotations.SerializedName

/**
 * Gson reads these private fields by reflection, so they need no getters to appear in the JSON.
 */
data class RecordAudioRequest(
    @SerializedName("RoomId")
    private val roomId: String = "",
    @SerializedName("RecordInputParams")
    private val recordInputParams: RecordInputParams = RecordInputParams(),
    @SerializedName("RecordOutputParams")
    private val recordOutputParams: RecordOutputParams = RecordOutputParams(),
    @SerializedName("StorageParams")
    private val storageParams: StorageParams = StorageParams()
)
