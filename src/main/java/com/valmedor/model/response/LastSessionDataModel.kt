/*
 * Gson maps the last-session JSON onto this model. Each field is filled by reflection through its
 * @SerializedName key, and a key missing from the JSON keeps its initializer value. Some
 * initializers copy an earlier property, so declaration order decides which default each one
 * receives.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class LastSessionDataModel {
    /**
     * Private, so Gson still fills it by reflection, but code outside this class cannot read it.
     */
    @SerializedName("callId")
    private val callId: Int? = null

    @SerializedName("categoryId")
    val categoryId: Int? = null

    @SerializedName("chargePerMin")
    val chargePerMin: Double? = null

    @SerializedName("chatId")
    val chatId: String? = null

    @SerializedName("expertImage")
    val expertImage: String? = null

    @SerializedName("expertName")
    val expertName: String? = null

    @SerializedName("inviteTimestamp")
    val inviteTimestamp: Long? = null

    @SerializedName("opType")
    val opType: Int? = null

    @SerializedName("originalChargeRate")
    val originalChargeRate: Double? = null

    @SerializedName("psychicId")
    val psychicId: Int? = null

    @SerializedName("isEmergencyChat")
    val isEmergencyChat: Boolean? = false

    /**
     * Property initializers run in declaration order when the no-arg constructor builds the
     * object, before Gson sets any JSON values. So this copies isEmergencyChat's default false,
     * not the parsed value, and isOfferRateOverrided and canOverride then copy it in turn.
     */
    @SerializedName("isFirstSessionOverride")
    private val isFirstSessionOverride: Boolean? = isEmergencyChat

    @SerializedName("offerType")
    val offerType: Int? = 0

    @SerializedName("offerId")
    private val offerId: Int? = offerType

    /**
     * Follows the same chain from offerType: 0 goes to offerId, then to here, unless the JSON
     * supplies the key.
     */
    @SerializedName("freeMinConsumed")
    val freeMinConsumed: Int? = offerId

    @SerializedName("isOfferRateOverrided")
    val isOfferRateOverrided: Boolean? = isFirstSessionOverride

    @SerializedName("canOverride")
    val canOverride: Boolean? = isOfferRateOverrided

}
