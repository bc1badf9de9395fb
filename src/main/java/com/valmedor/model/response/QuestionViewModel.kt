/*
 * Carries one question's full details, decoded from JSON by the serialized names and Serializable
 * so the whole object can be passed on. Only isExpired and hireCount change after construction,
 * through markExpired and markHired.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields without SerializedName use their own names as JSON keys, while postedByNew reads the
 * capitalised key PostedBy; Java serialization also needs both profile classes to be Serializable.
 */
class QuestionViewModel(

    private val postedBy: QuestionsUserPublicProfileViewModel,
    private val offerTimestamp: Long?,
    private var hireCount: Int,
    var hireTimestamp: Long?,
    private val serviceCount: Int,
    private val serviceTimestamp: Long?,
    @SerializedName("PostedBy")
    private val postedByNew: UserPublicProfileViewModel,
    @SerializedName("id")
    private val id: Long,
    @SerializedName("tpc")
    val topic: String,
    @SerializedName("desc")
    val description: String,
    @SerializedName("tfee")
    private val targetFee: Int,
    @SerializedName("ttxt")
    val targetFeeText: String,
    @SerializedName("ctm")
    val createTimestamp: Long,
    @SerializedName("etm")
    val expiryTimestamp: Long,
    @SerializedName("isexp")
    private var isExpired: Boolean,
    @SerializedName("ofcnt")
    private val offerCount: Int,
    @SerializedName("unofcnt")
    private val unseenOfferCount: Int,
    @SerializedName("ofst")
    private val offerStatus: Int,
    @SerializedName("ctid")
    val categoryId: Int,
    @SerializedName("ibc")
    private val isBlockedCustomer: Boolean,
    @SerializedName("isNew")
    var isNew: Boolean,

    @SerializedName("bp")
    val bPlace: String,

    @SerializedName("bd")
    val bDate: String,

    @SerializedName("bt")
    val bTime: String,

    @SerializedName("nm")
    val questionUserName: String

) : Serializable {

    /** Sets isExpired=true */
    fun markExpired() {
        // Only sets the flag to true; nothing here resets it.
        isExpired = true
    }

    /** Sets hireCount=1 */
    fun markHired() {
        // Assigns exactly 1 rather than adding, so repeated calls still leave 1.
        hireCount = 1
    }
}
