/*
 * Gson model for the female partner's match profile: birth data as text, place and time zone, and
 * her lunar longitude, moon sign and nakshtra.
 */
package com.valmedor.calrolix.model.matchCalrolixResult

import com.google.gson.annotations.SerializedName

/**
 * Unlike FemaleBirthDetails, the birth date comes as one string and the coordinates as strings,
 * not Int day, month, year and GeoId; only TimeOfBirth has a non-null default, 0.0f.
 */
data class FemaleMatchDetails(

    @SerializedName("Name") var Name: String? = null,
    @SerializedName("DateOfBirth") var DateOfBirth: String? = null,
    @SerializedName("TimeOfBirth") var TimeOfBirth: Float? = 0.0f,
    @SerializedName("City") var City: String? = null,
    @SerializedName("State") var State: String? = null,
    @SerializedName("Country") var Country: String? = null,
    @SerializedName("CityLatitude") var CityLatitude: String? = null,
    @SerializedName("CityLongitude") var CityLongitude: String? = null,
    @SerializedName("TimeZoneName") var TimeZoneName: String? = null,
    @SerializedName("LunarLongitude") var LunarLongitude: Double? = null,
    @SerializedName("MoonSign") var MoonSign: String? = null,
    @SerializedName("Nakshtra") var Nakshtra: String? = null

)
