/*
 * Gson-parsed weight range with a display label; the end bound is read from key end_Range, whose
 * case must match the JSON exactly.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class FilterWeightInCaretItems(
    @SerializedName("rangeToShow")
    val rangeToShow: String = "",
    @SerializedName("start_range")
    val startRange: Double? = null,
    @SerializedName("end_Range") // Capital 'R'
    val endRange: Double? = null,
    var isSelected: Boolean? = false
)
