/*
 * Holds one chat reading session as a Gson-mapped, Serializable value: each constructor property
 * is bound to a short JSON key through @SerializedName, and currencyId, which has no annotation,
 * maps under its own field name. The Kotlin defaults on the later properties apply when the object
 * is built from Kotlin code. equals, hashCode and toString all cover the same constructor
 * properties. The transient showReviewWithSurvey flag is left out of all three, so changing it
 * never changes equality or the hash.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Nullable properties with defaults such as ihh and eb can still hold null, because nothing in the
 * constructor blocks it, so readers must handle null as well as the default.
 */
class ChatReadingItem(@field:SerializedName("id") val id: String, @field:SerializedName("eid") val userId: Int, @field:SerializedName("edn") val userDisplayName: String, @field:SerializedName("slg") private val slg: String, @field:SerializedName("ep") val userPicture: String, @field:SerializedName("its") private val inviteTimestamp: Long, @field:SerializedName("bts") val beginTimestamp: Long, @field:SerializedName("ets") val endTimestamp: Long, @field:SerializedName("fm") val freeMinutes: Int, @field:SerializedName("pm") val paidMinutes: Int, @field:SerializedName("cchr") val chargePaid: Float, @field:SerializedName("echr") private val chargePerMinute: Float, @field:SerializedName("ira") val isReviewAllowed: Boolean, @field:SerializedName("rt") val rating: Int, @field:SerializedName("rv") val review: String, @field:SerializedName("si") private val si: Int, @field:SerializedName("iact") val iact: Boolean, @field:SerializedName("pf") private val pf: Int, @field:SerializedName("ef") private val ef: Int, @field:SerializedName("cpmc") val chargePerMinuteCustomer: Float, @field:SerializedName("ern") val endReason: Long = 1, private val currencyId: Int = 1, @field:SerializedName("chrg") private val chrg: Double? = null, @field:SerializedName("rvjson") val reviewJson: String? = null, @field:SerializedName("onlstat") private val onlineStatus: Int? = null, @field:SerializedName("crt") private val crt: Double? = null, @field:SerializedName("dcc") val dcc: Int? = null, @field:SerializedName("ofm") private val ofm: Int? = null, @field:SerializedName("ofmc") val ofmc: Int? = null, @field:SerializedName("ofp") val ofp: Double? = null, @field:SerializedName("fremin") val fremin: Int? = null, @field:SerializedName("dc") private val dc: Int = 0, @field:SerializedName("ihh") val ihh: Boolean? = false, @field:SerializedName("eb") private val eb: Int? = 0, @field:SerializedName("oft") val oft: Int? = 0, @field:SerializedName("iaic") val iaic: Boolean? = false) : Serializable {

    /**
     * Set to false once a review for this session was posted from the chat history list. Not part
     * of the JSON (null until then).
     */
    @Transient
    var showReviewWithSurvey: Boolean? = null

    // Two items are equal only when every constructor property matches. Items with the same id but
    // a different rating or review therefore compare unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatReadingItem) return false
        // The alias relies on the smart cast from the `is` check above, so the private fields of
        // the other item can be read.
        val that = other
        // The Float fields are compared with compareTo rather than ==. The nullable Double and Int
        // fields use == and count as equal when both are null.
        return (id == that.id && userId == that.userId && userDisplayName == that.userDisplayName && slg == that.slg && userPicture == that.userPicture && inviteTimestamp == that.inviteTimestamp && beginTimestamp == that.beginTimestamp && endTimestamp == that.endTimestamp && freeMinutes == that.freeMinutes && paidMinutes == that.paidMinutes && chargePaid.compareTo(that.chargePaid) == 0 && chargePerMinute.compareTo(that.chargePerMinute) == 0 && isReviewAllowed == that.isReviewAllowed && rating == that.rating && review == that.review && si == that.si && iact == that.iact && pf == that.pf && ef == that.ef && chargePerMinuteCustomer.compareTo(that.chargePerMinuteCustomer) == 0 && endReason == that.endReason && currencyId == that.currencyId && chrg == that.chrg && reviewJson == that.reviewJson && onlineStatus == that.onlineStatus && crt == that.crt && dcc == that.dcc && ofm == that.ofm && ofmc == that.ofmc && ofp == that.ofp && fremin == that.fremin && dc == that.dc && ihh == that.ihh && eb == that.eb && oft == that.oft && iaic == that.iaic)
    }

    // The hash is a 31-multiplier polynomial over the same properties that equals compares, in the
    // same order. A property added to equals must also be added here to keep equal objects hashing
    // alike.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userId
        result = 31 * result + userDisplayName.hashCode()
        result = 31 * result + slg.hashCode()
        result = 31 * result + userPicture.hashCode()
        // Folds a Long into an Int by XOR-ing its high 32 bits into its low 32 bits and then
        // truncating. For example, 0x1_0000_0002 xor 0x1 gives 0x1_0000_0003, which truncates to
        // 3.
        result = 31 * result + (inviteTimestamp xor (inviteTimestamp ushr 32)).toInt()
        result = 31 * result + (beginTimestamp xor (beginTimestamp ushr 32)).toInt()
        result = 31 * result + (endTimestamp xor (endTimestamp ushr 32)).toInt()
        result = 31 * result + freeMinutes
        result = 31 * result + paidMinutes
        result = 31 * result + chargePaid.hashCode()
        result = 31 * result + chargePerMinute.hashCode()
        // Booleans contribute 1231 for true and 1237 for false, the same constants that
        // java.lang.Boolean.hashCode uses.
        result = 31 * result + if (isReviewAllowed) 1231 else 1237
        result = 31 * result + rating
        result = 31 * result + review.hashCode()
        result = 31 * result + si
        result = 31 * result + if (iact) 1231 else 1237
        result = 31 * result + pf
        result = 31 * result + ef
        result = 31 * result + chargePerMinuteCustomer.hashCode()
        result = 31 * result + (endReason xor (endReason ushr 32)).toInt()
        result = 31 * result + currencyId
        // From here on, each null property contributes 0. A present value contributes its own
        // hashCode, so a null ihh and a false ihh hash differently.
        result = 31 * result + if (chrg == null) 0 else chrg.hashCode()
        result = 31 * result + if (reviewJson == null) 0 else reviewJson.hashCode()
        result = 31 * result + if (onlineStatus == null) 0 else onlineStatus.hashCode()
        result = 31 * result + if (crt == null) 0 else crt.hashCode()
        result = 31 * result + if (dcc == null) 0 else dcc.hashCode()
        result = 31 * result + if (ofm == null) 0 else ofm.hashCode()
        result = 31 * result + if (ofmc == null) 0 else ofmc.hashCode()
        result = 31 * result + if (ofp == null) 0 else ofp.hashCode()
        result = 31 * result + if (fremin == null) 0 else fremin.hashCode()
        // dc is non-null with a default of 0, so it is added directly like the other Int fields.
        result = 31 * result + dc
        result = 31 * result + if (ihh == null) 0 else ihh.hashCode()
        result = 31 * result + if (eb == null) 0 else eb.hashCode()
        result = 31 * result + if (oft == null) 0 else oft.hashCode()
        result = 31 * result + if (iaic == null) 0 else iaic.hashCode()
        return result
    }

    // Prints every constructor property, including the private ones such as slg and
    // chargePerMinute, but not showReviewWithSurvey.
    override fun toString(): String {
        return "ChatReadingItem(id=$id, userId=$userId, userDisplayName=$userDisplayName, slg=$slg, userPicture=$userPicture, inviteTimestamp=$inviteTimestamp, beginTimestamp=$beginTimestamp, endTimestamp=$endTimestamp, freeMinutes=$freeMinutes, paidMinutes=$paidMinutes, chargePaid=$chargePaid, chargePerMinute=$chargePerMinute, isReviewAllowed=$isReviewAllowed, rating=$rating, review=$review, si=$si, iact=$iact, pf=$pf, ef=$ef, chargePerMinuteCustomer=$chargePerMinuteCustomer, endReason=$endReason, currencyId=$currencyId, chrg=$chrg, reviewJson=$reviewJson, onlineStatus=$onlineStatus, crt=$crt, dcc=$dcc, ofm=$ofm, ofmc=$ofmc, ofp=$ofp, fremin=$fremin, dc=$dc, ihh=$ihh, eb=$eb, oft=$oft, iaic=$iaic)"
    }
}
