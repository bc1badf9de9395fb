/*
 * Chat message model read by Gson through its SerializedName keys and by Firebase Realtime
 * Database, which skips unknown keys because of IgnoreExtraProperties. equals and hashCode cover
 * every field except card_count, so two messages differing only there are equal. Sorting puts the
 * newest timestamp first, and messages with equal timestamps compare as 0 even when they are not
 * equal.
 */
package com.valmedor.communication.model

import com.google.firebase.database.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

@IgnoreExtraProperties
class ChatMessage : Comparable<ChatMessage>,
    Serializable {
    @SerializedName("messageID")
    var messageID: String = ""
    @SerializedName("message")
    var message: String? = null
    @SerializedName("type")
    var type: String = "default"

    @SerializedName("filename")
    var filename: String? = null
    @SerializedName("fileUrl")
    var fileUrl: String? = null
    @SerializedName("timestamp")
    var timestamp: Long = 0
    @SerializedName("rtid")
    var rtid: String? = null

    @SerializedName("s")
    var chatOnlinePoojaOfferModel: ChatOnlinePoojaOfferModel? = null

    /**
     * Without SerializedName, Gson uses the property name itself as the key.
     */
    var triggerHighlightEffect: String? = null
    @SerializedName("userId")
    var userId: String? = null
    @SerializedName("isPromotionalMessage")
    var isPromotionalMessage: Boolean =
        false
    @SerializedName("isPaymentMessage")
    var isPaymentMessage: Boolean =
        false
    @SerializedName("isLowBalanceMessage")
    var isLowBalanceMessage: Boolean = false
    /**
     * Holds 0 or 1 when set through setLastSeen below.
     */
    @SerializedName("lastSeen")
    var lastSeen: Int = 0
    @SerializedName("lnk")
    var clickableLink: Boolean = false
    @SerializedName("isShareFeatureEnable")
    var isShareFeatureEnable: Boolean = true

    @SerializedName("isShareFeatureForPob")
    var isShareFeatureForPob: Boolean = true
    @SerializedName("cardCount")
    var card_count = 0

    @SerializedName("selectedCardList")
    var selectedCardList: ArrayList<Int>? = null

    // 1 when the given time is later than this message's timestamp, else 0
    fun setLastSeen(lastSeen: Long) {
        // Strict comparison: with timestamp 1000, a time of 1000 gives 0 and 1001 gives 1.
        if (lastSeen > timestamp) {
            this.lastSeen = 1
        } else {
            this.lastSeen = 0
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a plain ChatMessage.
        if (other == null || javaClass != other!!.javaClass) return false

        val that = other as ChatMessage

        // Each nullable field counts as equal when both sides are null; the offer model uses its
        // data class value equality and selectedCardList compares elements in order.
        return if (isPromotionalMessage != that.isPromotionalMessage) false else if (isPaymentMessage != that.isPaymentMessage) false else if (isLowBalanceMessage != that.isLowBalanceMessage) false else if (lastSeen != that.lastSeen) false else if (clickableLink != that.clickableLink) false else if (isShareFeatureEnable != that.isShareFeatureEnable) false else if (isShareFeatureForPob != that.isShareFeatureForPob) false else if (messageID != that.messageID) false else if (if (message != null) message != that.message else that.message != null) false else if (if (type != null) type != that.type else that.type != null) false else if (if (filename != null) filename != that.filename else that.filename != null) false else if (if (fileUrl != null) fileUrl != that.fileUrl else that.fileUrl != null) false else if (timestamp != that.timestamp) false else if (if (rtid != null) rtid != that.rtid else that.rtid != null) false else if (if (chatOnlinePoojaOfferModel != null) chatOnlinePoojaOfferModel != that.chatOnlinePoojaOfferModel else that.chatOnlinePoojaOfferModel != null) false else if (if (triggerHighlightEffect != null) triggerHighlightEffect != that.triggerHighlightEffect else that.triggerHighlightEffect != null) false else if (if (userId != null) userId != that.userId else that.userId != null) false else if (if (selectedCardList != null) selectedCardList != that.selectedCardList else that.selectedCardList != null) false else true
    }

    override fun hashCode(): Int {
        // Uses exactly the fields checked in equals, so equal messages always hash alike.
        return Objects.hash(
            messageID,
            message,
            type,
            filename,
            fileUrl,
            timestamp,
            rtid,
            chatOnlinePoojaOfferModel,
            triggerHighlightEffect,
            userId,
            isPromotionalMessage,
            isPaymentMessage,
            isLowBalanceMessage,
            lastSeen,
            clickableLink,
            isShareFeatureEnable,
            isShareFeatureForPob,
            selectedCardList
        )
    }

    // Newest message first
    override fun compareTo(o: ChatMessage): Int {
        // With this at 200 and o at 100, 100.compareTo(200) is negative, so this sorts before o.
        val date1 = timestamp.toDouble()
        val date2 = o.timestamp.toDouble()
        return date2.compareTo(date1)
    }
}
