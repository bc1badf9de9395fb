/*
 * Gson-mapped time window whose JSON keys are StartTime and Endtime; absent keys stay null.
 */
package com.valmedor.calrolix.model.calrolixResultPanchangModel

import com.google.gson.annotations.SerializedName

data class AbhijitMahurat(
	@SerializedName("StartTime") private val StartTime: Double? = null,
	@SerializedName("Endtime") private val Endtime: Double? = null
)
