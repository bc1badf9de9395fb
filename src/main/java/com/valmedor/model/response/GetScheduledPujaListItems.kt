/*
 * Describes one scheduled puja entry as parsed from JSON: agent, pricing, item and variant,
 * schedule times and display text. Since every constructor parameter has a default, Kotlin also
 * generates a no-argument constructor, so keys missing from the payload keep these defaults. The
 * isPurchased flag is not read from the payload; it is set locally through markPurchased.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java-serializable, but isPurchased is transient, so Gson and Java serialization both skip it,
 * and a copy read back starts at false.
 */
data class GetScheduledPujaListItems(

    @SerializedName("agentId")
    val agentId: Int = 0,

    @SerializedName("scheduleStatus")
    val scheduleStatus: Int = 0,

    @SerializedName("baseAmt")
    val baseAmt: Double = 0.0,

    @SerializedName("discount")
    val discount: Double = 0.0,

    @SerializedName("netAmt")
    val netAmt: Double = 0.0,

    @SerializedName("catId")
    val catId: Int = 0,

    @SerializedName("itemImage")
    val itemImage: String = "",

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("itemId")
    val itemId: Int = 0,

    @SerializedName("itemName")
    val itemName: String = "",

    @SerializedName("variantName")
    val variantName: String = "",

    @SerializedName("variantId")
    val variantId: Int = 0,

    @SerializedName("isFree")
    val isFree: Boolean = false,

    @SerializedName("scheduleTime")
    val scheduleTime: String = "",

    @SerializedName("scheduleDateTimestamp")
    val scheduleDateTimestamp: Long = 0,

    @SerializedName("scheduleDateTimestampTo")
    val scheduleDateTimestampTo: Long = 0,

    @SerializedName("agentName")
    val agentName: String = "",

    @SerializedName("agentExp")
    val agentExp: Int = 0,

    @SerializedName("agentImg")
    val agentImg: String = "",

    @SerializedName("isPoojaBySelf")
    val isPoojaBySelf: Boolean = false,

    @SerializedName("mobImg")
    val mobImg: String = "",

    @SerializedName("badgedescription")
    val badgeDescription: String? = null,

    @SerializedName("shortdescription")
    val shortDescription: String = "",

    @SerializedName("shareUrl")
    val shareUrl: String = "",

    @Transient
    var isPurchased: Boolean = false

) : Serializable {
    // Sets the flag only to true; nothing here resets it.
    fun markPurchased() {
        isPurchased = true
    }
}
