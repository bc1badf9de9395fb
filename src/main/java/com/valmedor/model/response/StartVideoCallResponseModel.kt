/*
 * Short JSON keys st and ofr map to startTime and offerDetails; the private offerDetails defaults
 * to a new OfferDetailModel.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import com.valmedor.model.OfferDetailModel

data class StartVideoCallResponseModel(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("st") var startTime: Long? = null,
    @SerializedName("ofr") private var offerDetails: OfferDetailModel? = OfferDetailModel(),
)
