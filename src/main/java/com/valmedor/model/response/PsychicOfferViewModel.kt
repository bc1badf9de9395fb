/*
 * Serializable model of an offer with its seen, hired, served and expired states and their
 * timestamps. Only the last six parameters carry JSON names; the rest go by their property names.
 * Two mutators change hire and ofst state in place.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization writes offeredBy with the offer, so it succeeds only if
 * UserPublicProfileViewModel is also Serializable.
 */
class PsychicOfferViewModel(
    val id: Int,
    private val description: String,
    private val charge: Float?,
    val timestamp: Long?,
    private val targetFeeText: String,

    private val isSeen: Boolean,
    private val seenTimestamp: Long?,

    private var isHired: Boolean,
    var hireTimestamp: Long?,

    private val isServed: Boolean,
    private val serviceTimestamp: Long?,

    private val isExpired: Boolean,
    private val expiryTimestamp: Long?,

    @SerializedName("ofBy")
    val offeredBy: UserPublicProfileViewModel,

    @SerializedName("desc")
    val desc: String?,

    @SerializedName("chg")
    val chg: Float?,

    @SerializedName("tm")
    private val tm: Long?,

    @SerializedName("isn")
    private val isn: Boolean,

    @SerializedName("ofst")
    var ofst: Int?,
) :
    Serializable {


    /**
     * Sets only the flag; hireTimestamp is left as it was, and callers that need it must set it
     * themselves.
     */
    fun markHired() {
        isHired = true
    }

    /**
     * Overwrites ofst with 3, whatever value it had before, including null.
     */
    fun setOfstToThree() {
        ofst = 3
    }
}
