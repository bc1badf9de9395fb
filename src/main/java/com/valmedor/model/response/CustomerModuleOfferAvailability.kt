/*
 * Carries an offer's availability, its minutes, and nested offer data and metadata, all nullable
 * and defaulting to null.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class CustomerModuleOfferAvailability(
    @SerializedName("isOfferAvailable")
    var isOfferAvailable: Boolean? = null,
    @SerializedName("offerMinutes")
    var offerMinutes: Int? = null,
    @SerializedName("offerData")
    var offerData: Ofrdata? = null,
    @SerializedName("offerMetaData")
    var offerMetaData: CustomerModuleOfferMetaData? = null,
)
