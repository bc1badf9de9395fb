/*
 * Gson-mapped versioned offer payload with an optional AI offer and a list of active offers; no
 * property can be read by name outside the class.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CdnOfferResponseModel(
    @SerializedName("Version")
    private var version: Int,
    @SerializedName("AIOffer")
    private var aiOffer: AIOfferModel? = null,

    @SerializedName("ActiveOffers")
    private var activeOffers: ArrayList<ActiveOfferModel>? = ArrayList()
)
