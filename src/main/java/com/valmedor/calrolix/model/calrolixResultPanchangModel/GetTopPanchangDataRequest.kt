/*
 * Request body holding year, month, day and GeoId. All four are private and nullable, so only
 * serialization or toString can read them.
 */
package com.valmedor.calrolix.model.calrolixResultPanchangModel

import com.google.gson.annotations.SerializedName

data class GetTopPanchangDataRequest(
	@SerializedName("Year") private val Year: Int? = null,
	@SerializedName("Month") private val Month: Int? = null,
	@SerializedName("Day") private val Day: Int? = null,
	@SerializedName("GeoId") private val GeoId: Int? = null
) {
	/**
	 * Replaces the generated toString with the same layout; an unset field prints as null, e.g.
	 * GeoId=null.
	 */
	override fun toString() = buildString {
		append("GetTopPanchangDataRequest(")
		append("Year=")
		append(Year)
		append(", ")
		append("Month=")
		append(Month)
		append(", ")
		append("Day=")
		append(Day)
		append(", ")
		append("GeoId=")
		append(GeoId)
		append(")")
	}
}
