/*
 * Carries per-user offer state as Gson reads it from JSON, with each property bound to its key by
 * @SerializedName. Every property is nullable with a null default, so a missing key stays null.
 * Numeric codes arrive as plain Int values and are not checked here; daysLeft and offerPrice are
 * Double, and lastFreeSessionRedeemTime is a Long.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class FirstOfferMetaModel(
    @SerializedName("lastFreeSessionRedeemTime")
    val lastFreeSessionRedeemTime: Long? = null,

    @SerializedName("moduleOfferIdMeta")
    val moduleOfferIdMeta: Int? = null,

    @SerializedName("moduleOfferTypeMeta")
    val moduleOfferTypeMeta: Int? = null,

    @SerializedName("canRedeemRepeatOffer")
    val canRedeemRepeatOffer: Boolean? = null,

    @SerializedName("daysLeft")
    val daysLeft: Double? = null,


    @SerializedName("offerRepeatDuration")
    val offerRepeatDuration: Int? = null,

    @SerializedName("secondaryOfferId")
    val secondaryOfferId: Int? = null,

    @SerializedName("offerCurrency")
    val offerCurrency: Int? = null,

    @SerializedName("offerPrice")
    val offerPrice: Double? = null,

    @SerializedName("isOfferRedeemed")
    val isOfferRedeemed: Boolean? = null,

    @SerializedName("nextPendingSessions")
    val nextPendingSessions: Int? = null,

    @SerializedName("offerTimesCount")
    val offerTimesCount: Int? = null,

    @SerializedName("offerSessionCount")
    val offerSessionCount: Int? = null

)
