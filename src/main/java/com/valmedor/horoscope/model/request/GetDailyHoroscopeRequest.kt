/*
 * Gson request body sending one date string under the key HoroscopeDate.
 */
package com.valmedor.horoscope.model.request

import com.google.gson.annotations.SerializedName

/**
 * The field is private, so only Gson's reflection reads it.
 */
data class GetDailyHoroscopeRequest(
    @SerializedName("HoroscopeDate") private val horoscopeDate: String
)
