/*
 * Gson-decoded yearly horoscope entry with zodiac, date string, content, language code and
 * selected year.
 */
package com.valmedor.horoscope.model.response

import com.google.gson.annotations.SerializedName

/**
 * The SelectYear key maps to a property of the same capitalised name, unlike the other properties.
 */
data class YearlyHoroScopeResponse(
    @SerializedName("Zodiac")
    val zodiac: Int = 0,

    @SerializedName("HoroscopeDate")
    val horoscopeDate: String = "",

    @SerializedName("Content")
    val content: String = "",

    @SerializedName("LanguageCode")
    val languageCode: Int = 0,

    @SerializedName("SelectYear")
    val SelectYear: Int = 0
)
