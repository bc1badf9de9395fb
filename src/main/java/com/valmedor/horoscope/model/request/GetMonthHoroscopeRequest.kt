/*
 * Gson request body giving a year and month as integers.
 */
package com.valmedor.horoscope.model.request

import com.google.gson.annotations.SerializedName

/**
 * The fields are private and are written as Year and Month.
 */
data class GetMonthHoroscopeRequest(
    @SerializedName("Year")
    private val year: Int,
    @SerializedName("Month")
    private val month: Int,
)
