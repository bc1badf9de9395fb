/*
 * Gson reads JSON keys A and V, and neither property has a default.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class ER(
    @SerializedName("A") val A: ValueTriple,
    @SerializedName("V") val V: V)
