/*
 * Gson serializes this request under the capitalized @SerializedName keys, not the property names,
 * so renaming a property leaves the JSON keys unchanged.
 */
package com.valmedor.calrolix.model.calrolixResultBasicModel

import com.google.gson.annotations.SerializedName

/**
 * Only email, userId, latDirection and longDirection have defaults; every caller must pass the
 * rest, including the report flags, isMahaKundali, doNotSave and saveRecord. Because some
 * parameters lack defaults, Kotlin generates no no-arg constructor for this class.
 */
data class GetBasicCalrolixInfoRequest(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Year")
    val year: Int,
    @SerializedName("Month")
    val month: Int,
    @SerializedName("Day")
    val day: Int,
    @SerializedName("Hour")
    val hour: Int,
    @SerializedName("Minute")
    val minute: Int,
    @SerializedName("Second")
    val second: Int,
    @SerializedName("GeoId")
    val geoId: Int,
    @SerializedName("Longitude")
    val longitude: Double,
    @SerializedName("Latitude")
    val latitude: Double,
    @SerializedName("Email")
    val email: String = "",
    @SerializedName("LoveLifeReportRequied")
    val loveLifeReportRequied: Boolean,
    @SerializedName("StarPredictionReportRequied")
    val starPredictionReportRequied: Boolean,
    @SerializedName("VedicChartsReportRequied")
    val vedicChartsReportRequied: Boolean,
    @SerializedName("IsMahaKundali")
    val isMahaKundali: Boolean,
    @SerializedName("Language")
    val language: Int,
    @SerializedName("UserId")
    val userId: Int = 0,
    @SerializedName("DoNotSave")
    val doNotSave: Boolean,
    @SerializedName("SaveRecord")
    val saveRecord: Boolean,
    @SerializedName("City")
    val city: String,
    @SerializedName("Gender")
    val gender: Int,
    @SerializedName("LatDirection")
    val latDirection: Int = 0,
    @SerializedName("LongDirection")
    val longDirection: Int = 0
)
