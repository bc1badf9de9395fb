/*
 * Same fields as the Vimshottari details model, plus subPeriodEndTimes, a list of inner Long lists
 * that starts empty.
 */
package com.valmedor.calrolix.model.yoginidoshamodel

import com.google.gson.annotations.SerializedName

data class YoginiInfoDetails(
    @SerializedName("Start")
    var start: Int? = null,
    @SerializedName("StartTime")
    var startTime: Long? = null,
    @SerializedName("EndTimes")
    var endTimes: ArrayList<Long> = arrayListOf(),
    @SerializedName("SubPeriodEndTimes")
    var subPeriodEndTimes: ArrayList<ArrayList<Long>> = ArrayList()
)
