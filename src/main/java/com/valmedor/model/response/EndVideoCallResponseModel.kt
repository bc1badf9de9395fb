/*
 * Describes the JSON payload returned when a video call ends; Gson binds each short JSON key to
 * the named Kotlin property through @SerializedName.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import com.valmedor.model.OfferDetailModel

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and a
 * key absent from the JSON keeps its default: null for most properties, false for ihh and 0 for
 * eb. Properties declared private, such as roomId, currencySymbol and rating, are still filled by
 * Gson through reflection but have no accessor outside the class. offerDetail nests an
 * OfferDetailModel parsed from the same response.
 */
data class EndVideoCallResponseModel(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("rid")
    private var roomId: String? = null,

    @SerializedName("st")
    var startTime: Long? = null,

    @SerializedName("et")
    var endTime: Long? = null,

    @SerializedName("eby")
    var endedBy: Int? = null,

    @SerializedName("er")
    var endReason: Long? = null,

    @SerializedName("pm")
    var paidMinutes: Int? = null,

    @SerializedName("dc")
    var dealConsumed: Int? = null,

    @SerializedName("ctc")
    var customerTotalCharge: Float? = null,

    @SerializedName("ete")
    private var expertTotalEarning: Int? = null,

    @SerializedName("ofr")
    var offerDetail: OfferDetailModel? = null,

    @SerializedName("curid")
    var currencyId: Int? = null,

    @SerializedName("curSym")
    private var currencySymbol: String? = null,

    @SerializedName("prfid")
    private var prefid: Int? = null,

    @SerializedName("cname")
    var customeName: String? = null,

    @SerializedName("ename")
    var expertName: String? = null,

    @SerializedName("epic")
    var epic: String? = null,

    @SerializedName("rating")
    private var rating: Int? = null,

    @SerializedName("ustype")
    private var ustype: Int? = null,

    @SerializedName("constat")
    var constat: Int? = null,

    @SerializedName("crpm")
    var crpm: Float? = null,

    @SerializedName("cid")
    var custId: Int? = null,

    @SerializedName("eid")
    var expId: Int? = null,

    @SerializedName("ba")
    var bonusAmount: Double? = null,

    @SerializedName("ihh")
    var ihh: Boolean? = false,

    @SerializedName("eb")
    private var eb: Int? = 0,
)
