/*
 * Gson-parsed shape filter option with its id and count; isSelected is local state with no JSON
 * key.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class FilterShapes(
    @SerializedName("shape")
    val shape: String? = null,
    @SerializedName("shapeId")
    val shapeId: Int? = null,
    @SerializedName("totalShapes")
    val totalShapes: Int? = null,
    var isSelected: Boolean? = false
)
