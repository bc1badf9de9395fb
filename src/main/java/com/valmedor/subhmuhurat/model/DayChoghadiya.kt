/*
 * Describes one timed day entry that Gson reads from JSON, with its times kept as unparsed
 * strings.
 */
package com.valmedor.subhmuhurat.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so any JSON key missing from a response keeps that default;
 * isGood is an Int, not a Boolean.
 */
data class DayChoghadiya(
    @SerializedName("isGood")
    var isGood: Int = 0,
    @SerializedName("StartTime")
    var StartTime: String = "",
    @SerializedName("EndTime")
    var EndTime: String = "",
    @SerializedName("Choghadiya")
    var Choghadiya: String = "",
    @SerializedName("Vela")
    var Vela: String = "",
    @SerializedName("IsRahuKaal")
    var IsRahuKaal: Boolean = false
)
