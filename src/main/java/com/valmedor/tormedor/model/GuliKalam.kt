/*
 * Gson model with nullable StartTime and Endtime values. start and end return the same values
 * without storing anything.
 */
package com.valmedor.tormedor.model

import com.google.gson.annotations.SerializedName

data class GuliKalam(

    @SerializedName("StartTime")
    var StartTime: Double? = null,

    @SerializedName("Endtime")
    var Endtime: Double? = null
) {
    val start: Double? get() = StartTime
    val end: Double? get() = Endtime
}
