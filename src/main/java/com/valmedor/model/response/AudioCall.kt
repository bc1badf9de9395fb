/*
 * Gson-mapped response holding three nullable numbers keyed br, dp and cr; any absent key stays
 * null.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class AudioCall(
    @SerializedName("br")
    var br: Double? = null,
    @SerializedName("dp")
    var dp: Double? = null,
    @SerializedName("cr")
    var cr: Double? = null
)
