/*
 * Gson maps the JSON keys in each @SerializedName onto these properties to describe one city
 * search result.
 */
package com.valmedor.calrolix.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and keys missing from
 * the JSON keep these values.
 */
data class SearchCityInfoDetails(
    @SerializedName("Location")
    var Location: String = "",
    @SerializedName("GeoNameId")
    var GeoNameId: Int = 0,
    @SerializedName("CountryCode")
    val CountryCode: String = "",
    @SerializedName("Latitude")
    var Latitude: Double = 0.0,
    @SerializedName("Longitude")
    var Longitude: Double = 0.0,
    @SerializedName("State")
    var State: String = "",
    @SerializedName("Country")
    var Country: String = "",
    @SerializedName("TimeZoneHour")
    val TimeZoneHour: Double = 0.0
) : Serializable
