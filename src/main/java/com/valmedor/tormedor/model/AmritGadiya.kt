/*
 * Gson model for a single time span. The JSON key is "Endtime", and start and end only mirror the
 * fields.
 */
package com.valmedor.tormedor.model

import com.google.gson.annotations.SerializedName

data class AmritGadiya(

    @SerializedName("StartTime")
    var StartTime: Double? = null,

    @SerializedName("Endtime")
    var Endtime: Double? = null
) {
    val start: Double? get() = StartTime
    val end: Double? get() = Endtime
}
