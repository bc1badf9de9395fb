/*
 * Gson request body carrying a zodiac code, a year and a language code.
 */
package com.valmedor.horoscope.model.request

import com.google.gson.annotations.SerializedName

/**
 * The property year is written as SelectYear, not Year, and every field is private.
 */
data class GetYearlyHoroscopeRequest(
    @SerializedName("Zodiac")
    private val zodiac: Int,
    @SerializedName("SelectYear")
    private val year: Int,
    @SerializedName("LanguageCode")
    private val languageCode: Int,
)
