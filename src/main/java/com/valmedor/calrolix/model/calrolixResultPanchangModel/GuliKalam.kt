/*
 * Gson model for one window; its Double? fields default to null when keys are missing.
 */
package com.valmedor.calrolix.model.calrolixResultPanchangModel

import com.google.gson.annotations.SerializedName

data class GuliKalam(
	@SerializedName("StartTime") private val StartTime: Double? = null,
	@SerializedName("Endtime") private val Endtime: Double? = null
)
