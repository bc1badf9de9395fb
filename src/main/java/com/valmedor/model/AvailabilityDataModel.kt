/*
 * Holds a Gson-parsed availability reply: a nullable schedule list plus private integer leave and
 * template values.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class AvailabilityDataModel(
    @SerializedName("schedule") val data: ArrayList<ScheduleModel>?,
    @SerializedName("leave") private val leave: Int,
    @SerializedName("template") private val template: Int
)
