/*
 * Describes one timed Gowri Panchangam day slot for Gson, with times as unparsed strings and
 * IsGood as an Int.
 */
package com.valmedor.subhmuhurat.model

import com.google.gson.annotations.SerializedName

data class DayGowriPanchangam(
    @SerializedName("IsGood")
    var IsGood: Int = 0,
    @SerializedName("StartTime")
    var StartTime: String = "",
    @SerializedName("EndTime")
    var EndTime: String = "",
    @SerializedName("GowriPanchangam")
    var GowriPanchangam: String = ""
)
