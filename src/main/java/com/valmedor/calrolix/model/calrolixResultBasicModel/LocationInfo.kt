/*
 * Describes the place attached to a KundaliInfoDetails result, read from JSON by Gson with each
 * key named in SerializedName.
 */
package com.valmedor.calrolix.model.calrolixResultBasicModel

import com.google.gson.annotations.SerializedName

/**
 * Only latitude and longitude lack defaults, so direct construction must pass both; other fields
 * fall back to empty or zero.
 */
data class LocationInfo(
    @SerializedName("TimeZoneName")
    val timeZoneName: String = "",
    @SerializedName("Latitude")
    val latitude: Double,
    @SerializedName("Longitude")
    val longitude: Double,
    @SerializedName("Altitude")
    val altitude: Int = 0,
    @SerializedName("City")
    val city: String = "",
    @SerializedName("State")
    val state: String = "",
    @SerializedName("Country")
    val country: String = "",
    @SerializedName("Status")
    val status: Int = 0,
    @SerializedName("TimeZoneHour")
    val timeZoneHour: Float = 0.0f,
    @SerializedName("GeoId")
    val geoId: Int = 0,
    @SerializedName("CountryCode")
    val countryCode: String = ""
)
