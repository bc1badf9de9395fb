package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Range bounds stay null when absent; rangeToShow falls back to an empty string.
 */
data class FilterWeightInRattiItems(
    @SerializedName("rangeToShow")
    val rangeToShow: String = "",
    @SerializedName("start_range")
    val startRange: Double? = null,
    @SerializedName("end_Range")    // Note: API response has 'end_Range' with capital R
    val endRange: Double? = null,
    var isSelected: Boolean? = false
)
