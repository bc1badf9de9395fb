/*
 * Gson model for the female partner's name, split birth date, birth time and numeric place id.
 */
package com.valmedor.calrolix.model.matchCalrolixResult

import com.google.gson.annotations.SerializedName

/**
 * TimeOfBirth defaults to 0.0f rather than null, so a missing time reads as zero; every other
 * field starts null.
 */
data class FemaleBirthDetails(

    @SerializedName("Name") var Name: String? = null,
    @SerializedName("Day") var Day: Int? = null,
    @SerializedName("Month") var Month: Int? = null,
    @SerializedName("Year") var Year: Int? = null,
    @SerializedName("TimeOfBirth") var TimeOfBirth: Float? = 0.0f,
    @SerializedName("GeoId") var GeoId: Int? = null

)
