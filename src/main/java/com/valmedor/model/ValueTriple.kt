/*
 * Holds three Gson-mapped doubles under keys BR, CR and DP, of which only CR is public.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class ValueTriple(
    @SerializedName("BR") private val BR: Double, @SerializedName("CR") val CR: Double, @SerializedName(
        "DP"
    ) private val DP: Double
) {
    /**
     * Prints all three values, private ones included, under the label A.
     */
    override fun toString(): String = "A(BR=$BR, CR=$CR, DP=$DP)"
}
