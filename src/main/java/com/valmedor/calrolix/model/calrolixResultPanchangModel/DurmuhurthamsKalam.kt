/*
 * Same two-field Gson shape as the other windows; both values are private and nullable.
 */
package com.valmedor.calrolix.model.calrolixResultPanchangModel

import com.google.gson.annotations.SerializedName

data class DurmuhurthamsKalam(
	@SerializedName("StartTime") private val StartTime: Double? = null,
	@SerializedName("Endtime") private val Endtime: Double? = null
)
