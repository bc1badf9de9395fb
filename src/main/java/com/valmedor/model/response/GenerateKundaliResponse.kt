/*
 * Carries two integer codes from a kundali generation response, read by Gson.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class GenerateKundaliResponse(
    @SerializedName("kundaliAspectsCode")
    val kundaliAspectsCode: Int,
    @SerializedName("kundaliImageCode")
    val kundaliImageCode: Int,
)
