/*
 * Maps one night hora entry from JSON as the element type of Hora's NightHora list, and absent
 * keys stay empty.
 */
package com.valmedor.subhmuhurat.model

import com.google.gson.annotations.SerializedName

data class NightHora(

    @SerializedName("StartTime") val StartTime: String = "",
    @SerializedName("EndTime") val EndTime: String = "",
    @SerializedName("Hora") val Hora: String = ""
)
