/*
 * Gson request body sending one date string under the key ZodiacDate.
 */
package com.valmedor.horoscope.model.request

import com.google.gson.annotations.SerializedName

/**
 * The field is private, so it is only read through serialization.
 */
data class GetWeekLyHoroscopeRequest(@SerializedName("ZodiacDate") private val zodiacDate: String)
