/*
 * Groups day and night hora entries into two lists, each empty when its key is absent.
 */
package com.valmedor.subhmuhurat.model

import com.google.gson.annotations.SerializedName

data class Hora(
    @SerializedName("DayHora") val DayHora: ArrayList<DayHora> = arrayListOf(),
    @SerializedName("NightHora") val NightHora: ArrayList<NightHora> = arrayListOf()
)
