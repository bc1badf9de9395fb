/*
 * Gson reads three non-null Doubles from the JSON keys BR, CR and DP, and the getters return them
 * unchanged.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

public data class V(
    @SerializedName("BR")
    private val BR: Double,

    @SerializedName("CR")
    private val CR: Double,

    @SerializedName("DP")
    private val DP: Double
) {
    public fun getBR(): Double {
        return BR
    }

    public fun getCR(): Double {
        return CR
    }

    public fun getDP(): Double {
        return DP
    }
}
