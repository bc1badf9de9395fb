/*
 * Gson-decoded weekly horoscope entry: a numeric zodiac value and its description.
 */
package com.valmedor.horoscope.model.response

import com.google.gson.annotations.SerializedName

data class WeeklyHoroscopeResponse(
    @SerializedName("Zodiac")
    val zodiac: Int = 0,

    @SerializedName("Description")
    val description: String = ""
)
