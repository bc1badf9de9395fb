/*
 * Gson model of one start–end time span, both nullable Doubles. start and end are read-only views
 * of them.
 */
package com.valmedor.tormedor.model

import com.google.gson.annotations.SerializedName

data class DurmuhurthamsKalam(

    @SerializedName("StartTime")
    var StartTime: Double? = null,

    @SerializedName("Endtime")
    var Endtime: Double? = null
) {
    val start: Double? get() = StartTime
    val end: Double? get() = Endtime
}
