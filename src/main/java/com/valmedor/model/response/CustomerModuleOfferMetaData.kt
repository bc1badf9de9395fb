/*
 * Holds a customer's module-offer metadata read from JSON: last free-session redeem time, offer id
 * and type, repeat-offer eligibility and days left, each nullable and defaulting to null when
 * absent.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The kotlinx serializer is generated from this annotation, and each SerializedName key equals its
 * property name, so Gson and kotlinx read the same JSON keys.
 */
@Serializable
data class CustomerModuleOfferMetaData(
    @SerializedName("lastFreeSessionRedeemTime")
    private var lastFreeSessionRedeemTime: Long? = null,
    @SerializedName("moduleOfferIdMeta")
    private var moduleOfferIdMeta: Int? = null,
    @SerializedName("moduleOfferTypeMeta")
    private var moduleOfferTypeMeta: Int? = null,
    @SerializedName("canRedeemRepeatOffer")
    private var canRedeemRepeatOffer: Boolean? = null,
    @SerializedName("daysLeft")
    private var daysLeft: Double? = null
)
