/*
 * Start and end of one window as nullable Doubles, bound by Gson key names.
 */
package com.valmedor.calrolix.model.calrolixResultPanchangModel

import com.google.gson.annotations.SerializedName

data class RahuKalam(
	@SerializedName("StartTime") private val StartTime: Double? = null,
	@SerializedName("Endtime") private val Endtime: Double? = null
)
