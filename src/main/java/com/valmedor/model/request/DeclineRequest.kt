/*
 * Holds the customer, psychic, pricing, queue-timing and offer values of a request, with each
 * property tied to a fixed JSON key by its Gson @SerializedName annotation.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName
import com.valmedor.model.enums.QueueReachOut

data class DeclineRequest(
    @SerializedName("CustomerId")
    var customerId: Int = 0,
    @SerializedName("PsychicId")
    var psychicId: Int = 0,
    @SerializedName("RoleId")
    var roleId: Int = 0,
    @SerializedName("Reason")
    var reason: Int = 0,
    @SerializedName("PlatformType")
    var platformType: Int = 1,
    @SerializedName("aliasCulture")
    var aliasCulture: Int = 0,
    @SerializedName("prefId")
    var prefId: Int = 0,
    @SerializedName("overridePrice")
    var overridePrice: Boolean = false,
    @SerializedName("customerSource")
    var customerSource: String = "",
    @SerializedName("expertCharge")
    var expertCharge: Double = 0.0,
    @SerializedName("ConfigNotRequired")
    var configNotRequired: Boolean = true,
    @SerializedName("QueueEntryTimestamp")
    var queueEntryTimestamp: Long = 0,
    @SerializedName("QueueResponseTimestamp")
    var queueResponseTimestamp: Long = 0,
    @SerializedName("QueueNo")
    var queueNo: Int = 0,
    @SerializedName("IsVoipSent")
    var isVoipSent: Boolean = false,
    @SerializedName("IPAdadress")
    var ipAddress: String = "",
    @SerializedName("sMobileOsName")
    var sMobileOsName: String = "",
    @SerializedName("IsMobileOs")
    var isMobileOs: Boolean = false,
    @SerializedName("InviteCounter")
    var inviteCounter: Int = 1,
    @SerializedName("IsFirstSession")
    var isFirstSession: Boolean = false,
    @SerializedName("IsRequestedFree")
    var isRequestedFree: Boolean = false,
    @SerializedName("OfferTypeId")
    var offerTypeId: Int = 0,
    @SerializedName("OfferId")
    var offerId: Int = 0,
    @SerializedName("OfrTimeCounter")
    var ofrTimeCounter: Int = 0,
    @SerializedName("OfrSessionCounter")
    var ofrSessionCounter: Int = 0,
    @SerializedName("reachout")
    var reachout: Int = QueueReachOut.NONE.value,
    @SerializedName("isHappyHour")
    var isHappyHour: Boolean? = false
)
