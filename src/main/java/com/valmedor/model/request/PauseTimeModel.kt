/*
 * Holds four numeric request values, read and written by Gson and kotlinx.serialization under keys
 * equal to the property names.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PauseTimeModel(
    @SerializedName("ps")
    val ps: Long,
    @SerializedName("pst")
    val pst: Long,
    @SerializedName("st")
    val st: Int,
    @SerializedName("pt")
    val pt: Long,
): java.io.Serializable
