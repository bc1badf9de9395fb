/*
 * Describes one day Hora slot for Gson, holding its start, end and name as plain strings.
 */
package com.valmedor.subhmuhurat.model

import com.google.gson.annotations.SerializedName

data class DayHora(
    @SerializedName("StartTime")
    var StartTime: String = "",
    @SerializedName("EndTime")
    var EndTime: String = "",
    @SerializedName("Hora")
    var Hora: String = ""
)
