/*
 * A Gson-mapped request that carries schedule, user, expert, currency, client platform, version,
 * device and offer fields, where every field is nullable and starts as null.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys mix one lowercase key, role, with capitalised ones, so renaming a property is safe
 * but changing an annotation string changes the wire format.
 */
data class CoHostJoinLiveSessionRequestModel(
    @SerializedName("role") var role: Int? = null,
    @SerializedName("ScheduleId") var ScheduleId: Int? = null,
    @SerializedName("JoinAs") var JoinAs: Int? = null,
    @SerializedName("UserCurrency") var UserCurrency: Int? = null,
    @SerializedName("UserId") var UserId: Int? = null,
    @SerializedName("ExpertId") var ExpertId: Int? = null,
    @SerializedName("Platform") var Platform: Int? = null,
    @SerializedName("Version") var Version: String? = null,
    @SerializedName("UserCulture") var UserCulture: Int? = null,
    @SerializedName("IsMobileView") var IsMobileView: Boolean? = null,
    @SerializedName("MobileOsName") var MobileOsName: String? = null,
    @SerializedName("IPAddress") var IPAddress: String? = null,
    @SerializedName("FreeMinutes") var FreeMinutes: Int? = null,
    @SerializedName("OfferParams") var OfferParams: String? = null,
    @SerializedName("IsTest") var IsTest: Boolean? = null,
    @SerializedName("DeviceId") var DeviceId: Int? = null,
)
