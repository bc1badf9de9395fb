/*
 * Location-level Panchang response with place names, coordinates kept as strings, a time zone and
 * a nested Calender. Only Calender is public, so callers reach the day's data through it, while
 * the other fields show only in toString.
 */
package com.valmedor.calrolix.model.calrolixResultPanchangModel

import com.google.gson.annotations.SerializedName

data class PanchangInfoDetails(
	@SerializedName("GeoId") private val GeoId: Int? = null,
	@SerializedName("Location") private val Location: String? = null,
	@SerializedName("State") private val State: String? = null,
	@SerializedName("Country") private val Country: String? = null,
	@SerializedName("Latitude") private val Latitude: String? = null,
	@SerializedName("Longitude") private val Longitude: String? = null,
	@SerializedName("Calender") val Calender: Calender? = Calender(),
	@SerializedName("TimeZone") private val TimeZone: String? = null
) {
	override fun toString() = buildString {
		append("PanchangInfoDetails(")
		append("GeoId=")
		append(GeoId)
		append(", ")
		append("Location=")
		append(Location)
		append(", ")
		append("State=")
		append(State)
		append(", ")
		append("Country=")
		append(Country)
		append(", ")
		append("Latitude=")
		append(Latitude)
		append(", ")
		append("Longitude=")
		append(Longitude)
		append(", ")
		append("Calender=")
		append(Calender)
		append(", ")
		append("TimeZone=")
		append(TimeZone)
		append(")")
	}
}
