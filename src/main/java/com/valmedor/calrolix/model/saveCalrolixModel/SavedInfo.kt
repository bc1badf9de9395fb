/*
 * Holds one saved birth record in a shape Gson can read and write: a name, a date and time split
 * into separate integer fields, a city with its GeoId and coordinates, an email and a gender code.
 */
package com.valmedor.calrolix.model.saveCalrolixModel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and any field left unset
 * reads as zero or empty.
 */
data class SavedInfo(
    @SerializedName("Id")
    var Id: Int = 0,
    @SerializedName("Name")
    var Name: String = "",
    @SerializedName("Year")
    var Year: Int = 0,
    @SerializedName("Month")
    var Month: Int = 0,
    @SerializedName("Day")
    var Day: Int = 0,
    @SerializedName("Hour")
    var Hour: Int = 0,
    @SerializedName("Minute")
    var Minute: Int = 0,
    @SerializedName("Second")
    var Second: Int = 0,
    @SerializedName("City")
    var City: String = "",
    @SerializedName("GeoId")
    var GeoId: Int = 0,
    @SerializedName("Longitude")
    var Longitude: Double = 0.0,
    @SerializedName("Latitude")
    var Latitude: Double = 0.0,
    @SerializedName("Email")
    var Email: String = "",
    @SerializedName("Gender")
    var Gender: Int = 0
)
