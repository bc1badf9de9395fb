/*
 * Holds a period that Gson fills from the StartTime and Endtime keys; the getters and the
 * start/end properties return the same nullable Doubles.
 */
package com.valmedor.tormedor.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the Yama Gandam Kalam time period.
 *
 */
data class YamaGandamKalam(
    @SerializedName("StartTime")
    private var StartTime: Double? = null,

    @SerializedName("Endtime")
    private var Endtime: Double? = null
) {
    fun getEndtime() = Endtime

    fun getStartTime() = StartTime

    val start: Double? get() = StartTime
    val end: Double? get() = Endtime
}
