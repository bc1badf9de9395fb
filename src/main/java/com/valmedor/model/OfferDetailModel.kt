/*
 * Offer details decoded by Gson from short JSON keys such as oid, ot and op. Every property is
 * mutable and defaults to null, so missing keys stay null.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class OfferDetailModel(
    @SerializedName("oid")
     var offerId: Int? = null,
    @SerializedName("ot")
     var offerType: Int? = null,
    @SerializedName("otc")
     var offerTimeCount: Int? = null,
    @SerializedName("osc")
     var offerSessionCount: Int? = null,
    @SerializedName("om")
     var offerMinuts: Int? = null,
    @SerializedName("op")
     var offerPrice: Float? = null,
    @SerializedName("omc")
     var offerMinutsConsum: Int? = null,
    @SerializedName("ior")
     var isOfferRedeemed: Boolean? = null,
)
