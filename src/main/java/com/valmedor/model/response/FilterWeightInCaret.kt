/*
 * Gson-parsed carat weight option with its item count and a local isSelected flag.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class FilterWeightInCaret(
    @SerializedName("caret")
    val caret: Double = 0.0,
    @SerializedName("totalItems")
    val totalItems: Int = 0,
    var isSelected: Boolean? = false
)
