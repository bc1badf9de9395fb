/*
 * Carries one cart item's amounts and IDs as a Gson-mapped data class, where snake-case keys such
 * as net_amt become netAmt.
 */
package com.valmedor.puja.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor, and keys
 * absent from the JSON stay zero or empty.
 */
data class PujaDetails(
    @SerializedName("cartid")
    var cartid: Int = 0,
    @SerializedName("itemId")
    var itemId: Int = 0,
    @SerializedName("net_amt")
    var netAmt: Double = 0.0,
    @SerializedName("base_amt")
    var baseAmt: Double = 0.0,
    @SerializedName("scheduleId")
    var scheduleId: Int = 0,
    @SerializedName("pujaType")
    var pujaType: Int = 0,
    @SerializedName("trackId")
    var trackId: Int = 0,
    @SerializedName("expertId")
    var expertId: Int = 0,
    @SerializedName("allParms")
    var allParms: String = ""
)
