/*
 * Holds a StartTime/Endtime pair read by Gson; note the lowercase t in Endtime.
 */
package com.valmedor.calrolix.model.calrolixResultPanchangModel

import com.google.gson.annotations.SerializedName

data class AmritGadiya(
	@SerializedName("StartTime") private val StartTime: Double? = null,
	@SerializedName("Endtime") private val Endtime: Double? = null
)
