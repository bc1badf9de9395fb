/*
 * Gson binds StartTime and Endtime here; the private fields show only through equals, hashCode and
 * toString.
 */
package com.valmedor.calrolix.model.calrolixResultPanchangModel

import com.google.gson.annotations.SerializedName

data class YamaGandamKalam(
	@SerializedName("StartTime") private val StartTime: Double? = null,
	@SerializedName("Endtime") private val Endtime: Double? = null
)
