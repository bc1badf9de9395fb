/*
 * Gson model holding a nullable start value, a nullable Long start time and a list of Long end
 * times.
 */
package com.valmedor.calrolix.model.vimshottaridoshamodel

import com.google.gson.annotations.SerializedName

data class VimshottariInfoDetails(
    @SerializedName("Start")
    var start: Int? = null,
    @SerializedName("StartTime")
    var startTime: Long? = null,
    @SerializedName("EndTimes")
    var endTimes: ArrayList<Long> = arrayListOf()
)
