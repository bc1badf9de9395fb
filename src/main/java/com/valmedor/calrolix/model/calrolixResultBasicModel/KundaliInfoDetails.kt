/*
 * Carries one kundali result read from JSON by Gson, each property bound to the capitalized key
 * its SerializedName gives; Planet and LocationInfo entries nest through the same mapping.
 */
package com.valmedor.calrolix.model.calrolixResultBasicModel

import com.google.gson.annotations.SerializedName

/**
 * Only the two report URLs are nullable; other strings default to empty and numbers to zero.
 */
data class KundaliInfoDetails(
    @SerializedName("Kundlis")
    val kundlis: ArrayList<String>,
    @SerializedName("Planets")
    val planets: ArrayList<Planet>,
    @SerializedName("KarakamsaAscendent")
    val karakamsaAscendent: String = "",
    @SerializedName("LocationInfo")
    val locationInfo: LocationInfo,
    @SerializedName("TransactionId")
    val transactionId: Int = 0,
    @SerializedName("MangalDosha")
    val mangalDosha: Int = 0,
    @SerializedName("MoonSign")
    val moonSign: String = "",
    @SerializedName("SunSign")
    val sunSign: String = "",
    @SerializedName("Nakshatra")
    val nakshatra: String = "",
    @SerializedName("ReportUrlEnglish")
    val reportUrlEnglish: String? = null,
    @SerializedName("ReportUrlHindi")
    val reportUrlHindi: String? = null
)
