/*
 * Gson-mapped holder for a customer's offer history: three Long dates, a reset flag and a list of
 * OfferSessionItems, each read from the JSON key named on it.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CustomerOfferDataResponse(
    @SerializedName("lastSessionDate")
    private var lastSessionDate: Long? = null,
    @SerializedName("lastOfferTakenDate")
    private var lastOfferTakenDate: Long? = null,
    @SerializedName("lastFreeSessionDate")
    private var lastFreeSessionDate: Long? = null,
    @SerializedName("isOfferResetForCustomer")
    private var isOfferResetForCustomer: Boolean? = false,
    @SerializedName("lstOfferSessions")
    private var lstOfferSessions: ArrayList<OfferSessionItems> = arrayListOf()
)
