/*
 * Gson-parsed price bounds plus mutable slider positions kept as percentages, which start at the
 * full 0 to 100 span.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class FilterPrice(
    @SerializedName("minPrice")
    val minPrice: Double = 0.0,
    @SerializedName("maxPrice")
    val maxPrice: Double = 0.0,
    var currentMinPercentage: Int = 0, // User's current min position (0-100%)
    var currentMaxPercentage: Int = 100
)
