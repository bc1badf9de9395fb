/*
 * Gson-parsed origin filter option with its id and item count; isSelected has no JSON key and
 * starts false.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class FilterOrigin(
    @SerializedName("origin")
    val origin: String? = null,
    @SerializedName("originId")
    val originId: Int? = null,
    @SerializedName("totalOrigin")
    val totalOrigin: Int? = null,
    var isSelected: Boolean? = false
)
