/*
 * Describes one scheduled puja, read through Gson's serialized names. It covers pricing, the
 * schedule window, the agent, the item and variant, purchase state and live-channel data. It
 * implements Serializable, so whole instances can go through Java serialization.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin gives the class a no-arg constructor. Gson can then
 * leave a missing key at its default instead of leaving it unset. Most fields default to null. The
 * exceptions are config, which starts as a fresh PujaConfig; shareUrl, which starts empty;
 * isPurchase, which is false; and rating and pujaSoldCount, which are 0.0. Several property names
 * differ from their JSON keys: isPurchase reads "isPurchased", badgeDescription reads
 * "badgedescription", and pujaSoldCount reads "itemSold" as a Double.
 */
data class SchedulePujaDetailsResponseModel(
    @SerializedName("config")
    val config: PujaConfig? = PujaConfig(),
    @SerializedName("agentId")
    val agentId: Int? = null,
    @SerializedName("scheduleStatus")
    val scheduleStatus: Int? = null,
    @SerializedName("baseAmt")
    val baseAmt: Double? = null,
    @SerializedName("discount")
    val discount: Double? = null,
    @SerializedName("netAmt")
    val netAmt: Double? = null,
    @SerializedName("itemImage")
    val itemImage: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("shortdescription")
    val shortdescription: String? = null,
    @SerializedName("mobiledescription")
    val mobiledescription: String? = null,
    @SerializedName("shareUrl")
    val shareUrl: String = "",
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("itemId")
    val itemId: Int? = null,
    @SerializedName("itemName")
    val itemName: String? = null,
    @SerializedName("variantName")
    val variantName: String? = null,
    @SerializedName("variantId")
    val variantId: Int? = null,
    @SerializedName("isFree")
    val isFree: Boolean? = null,
    @SerializedName("scheduleTime")
    val scheduleTime: String? = null,
    @SerializedName("scheduleDateTimestamp")
    val scheduleDateTimestamp: Long? = null,
    @SerializedName("scheduleDateTimestampTo")
    val scheduleDateTimestampTo: Long? = null,
    @SerializedName("agentName")
    val agentName: String? = null,
    @SerializedName("agentExp")
    val agentExp: Int? = null,
    @SerializedName("agentImg")
    val agentImg: String? = null,
    @SerializedName("isPoojaBySelf")
    val isPoojaBySelf: Boolean? = null,
    @SerializedName("isPurchased")
    val isPurchase: Boolean = false,
    @SerializedName("mobImg")
    val mobImg: String? = null,
    @SerializedName("badgedescription")
    val badgeDescription: String? = null,
    @SerializedName("rating")
    val rating: Double = 0.0,
    @SerializedName("itemSold")
    val pujaSoldCount: Double = 0.0,
    // Live channel of a puja opened from the live list (UtilsKotlin.createSchedulePujaDetails)
    @SerializedName("channelId")
    val channelId: Int? = null,
    @SerializedName("agoraChannelId")
    val agoraChannelId: Int? = null,
    @SerializedName("channelName")
    val channelName: String? = null,

) : Serializable
