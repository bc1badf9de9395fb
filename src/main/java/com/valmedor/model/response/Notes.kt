/*
 * Carries five transaction-related values read through Gson, all kept as Strings, so the amount
 * and the live-mode flag arrive as text and need parsing.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class Notes(
    @SerializedName("trxid")
    val trxid: String = "",
    @SerializedName("islivemode")
    val islivemode: String = "",
    @SerializedName("opactiontype")
    val opactiontype: String = "",
    @SerializedName("customAmount")
    val customAmount: String = "",
    @SerializedName("ip")
    val ip: String = ""
)
