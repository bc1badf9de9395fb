/*
 * Holds one offer record read from a JSON response through Gson's SerializedName mapping, and can
 * carry a nested secondary offer of the same type. Every property is a mutable var, and all but
 * the last are nullable. A key absent from the JSON can leave its default in place, while an
 * explicit JSON null overrides even the country list's empty default. The hand-written toString,
 * equals and hashCode each cover every property, including the nested secondaryOffer and
 * parentOfferIdForSecondaryOffer. So two offers compare equal only when their whole nested chain
 * matches.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * The defaults differ: country starts as an empty list and lowPriceOfferMinute starts at 0, while
 * the other nullable fields start as null. parentOfferIdForSecondaryOffer is the only non-null
 * field and the only one without a SerializedName annotation, so it falls back to 0 unless
 * something sets it.
 */
class ActiveOfferModel(

    @SerializedName("nextTimeCount")
    var nextTimeCount: Int? = null,
    @SerializedName("nextSessionCounter")
    var nextSessionCounter: Int? = null,
    @SerializedName("lastSessionDate")
    var lastSessionDate: String? = null,
    @SerializedName("lowPriceRate")
    var lowPriceRate: Double? = null,
    @SerializedName("offerId")
    var offerId: Int? = null,
    @SerializedName("offerType")
    var offerType: Int? = null,
    @SerializedName("offerFeatureId")
    var offerFeatureId: Int? = null,
    @SerializedName("offerFor")
    var offerFor: Int? = null,
    @SerializedName("offerMinutes")
    var offerMinutes: Int? = null,
    @SerializedName("repeatAfterDays")
    var repeatAfterDays: Int? = null,
    @SerializedName("eligibleArea")
    var eligibleArea: Int? = null,
    @SerializedName("repeatType")
    var repeatType: Int? = null,
    @SerializedName("maxRepeatTimes")
    var maxRepeatTimes: Int? = null,
    @SerializedName("secondaryOfferId")
    var secondaryOfferId: Int? = null,
    @SerializedName("firstTimeSessions")
    var firstTimeSessions: Int? = null,
    @SerializedName("nextTimeSessions")
    var nextTimeSessions: Int? = null,
    @SerializedName("maxAvailableLimit")
    var maxAvailableLimit: Int? = null,
    @SerializedName("isPrimaryOffer")
    var isPrimaryOffer: Boolean? = null,
    @SerializedName("isSkipForSameOffer")
    var isSkipForSameOffer: Boolean? = null,
    @SerializedName("primaryOfferGapMin")
    var primaryOfferGapMin: Int? = null,
    @SerializedName("offerPriorty")
    var offerPriorty: Int? = null,
    @SerializedName("checkPaid")
    var checkPaid: Boolean? = null,
    @SerializedName("treatConsumedIfAnyFreeConsumed")
    var treatConsumedIfAnyFreeConsumed: Boolean? = null,
    @SerializedName("offerEligibleForId")
    var offerEligibleForId: Int? = null,
    @SerializedName("country")
    var country: ArrayList<OfferCountry>? = ArrayList<OfferCountry>(),
    @SerializedName("sources")
    var sources: ArrayList<String>? = null,
    @SerializedName("excludingSources")
    var excludingSources: ArrayList<String>? = null,
    @SerializedName("platform")
    var platform: Int? = null,
    @SerializedName("lowPriceOfferMinute")
    var lowPriceOfferMinute: Int? = 0,
    @SerializedName("secondaryOffer")
    var secondaryOffer: ActiveOfferModel? = null,
    @SerializedName("offerDiscountPer")
    var offerDiscountPer: Double? = null,
    @SerializedName("minExpRate")
    var minExpRate: Double? = null,
    @SerializedName("isForLPOExpOnly")
    var isForLPOExpOnly: Boolean? = null,
    @SerializedName("offerExpertType")
    var offerExpertType: Int? = null,
    var parentOfferIdForSecondaryOffer: Int = 0
) {

    // Sets offerMinutes to 0 rather than null. An offer cleared this way therefore does not equal
    // one whose offerMinutes was never set, although both contribute 0 to hashCode.
    fun clearOfferMinutes(){
        offerMinutes = 0
    }

    // Interpolates the nested secondaryOffer, so its full toString appears inside this one, to
    // whatever depth the secondary chain goes.
    override fun toString(): String {
        return "ActiveOfferModel(nextTimeCount=$nextTimeCount, nextSessionCounter=$nextSessionCounter, lastSessionDate=$lastSessionDate, lowPriceRate=$lowPriceRate, offerId=$offerId, offerType=$offerType, offerFeatureId=$offerFeatureId, offerFor=$offerFor, offerMinutes=$offerMinutes, repeatAfterDays=$repeatAfterDays, eligibleArea=$eligibleArea, repeatType=$repeatType, maxRepeatTimes=$maxRepeatTimes, secondaryOfferId=$secondaryOfferId, firstTimeSessions=$firstTimeSessions, nextTimeSessions=$nextTimeSessions, maxAvailableLimit=$maxAvailableLimit, isPrimaryOffer=$isPrimaryOffer, isSkipForSameOffer=$isSkipForSameOffer, primaryOfferGapMin=$primaryOfferGapMin, offerPriorty=$offerPriorty, checkPaid=$checkPaid, treatConsumedIfAnyFreeConsumed=$treatConsumedIfAnyFreeConsumed, offerEligibleForId=$offerEligibleForId, country=$country, sources=$sources, excludingSources=$excludingSources, platform=$platform, lowPriceOfferMinute=$lowPriceOfferMinute, secondaryOffer=$secondaryOffer, offerDiscountPer=$offerDiscountPer, minExpRate=$minExpRate, isForLPOExpOnly=$isForLPOExpOnly, offerExpertType=$offerExpertType, parentOfferIdForSecondaryOffer=$parentOfferIdForSecondaryOffer)"
    }

    // Checks every property in turn and returns false at the first mismatch. Two null values count
    // as equal, but null and 0 (or null and an empty list) do not.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveOfferModel) return false

        if (nextTimeCount != other.nextTimeCount) return false
        if (nextSessionCounter != other.nextSessionCounter) return false
        if (lastSessionDate != other.lastSessionDate) return false
        // lowPriceRate is typed Double?, so Kotlin compares it as an IEEE 754 number: a NaN value
        // never matches, even against itself.
        if (lowPriceRate != other.lowPriceRate) return false
        if (offerId != other.offerId) return false
        if (offerType != other.offerType) return false
        if (offerFeatureId != other.offerFeatureId) return false
        if (offerFor != other.offerFor) return false
        if (offerMinutes != other.offerMinutes) return false
        if (repeatAfterDays != other.repeatAfterDays) return false
        if (eligibleArea != other.eligibleArea) return false
        if (repeatType != other.repeatType) return false
        if (maxRepeatTimes != other.maxRepeatTimes) return false
        if (secondaryOfferId != other.secondaryOfferId) return false
        if (firstTimeSessions != other.firstTimeSessions) return false
        if (nextTimeSessions != other.nextTimeSessions) return false
        if (maxAvailableLimit != other.maxAvailableLimit) return false
        if (isPrimaryOffer != other.isPrimaryOffer) return false
        if (isSkipForSameOffer != other.isSkipForSameOffer) return false
        if (primaryOfferGapMin != other.primaryOfferGapMin) return false
        if (offerPriorty != other.offerPriorty) return false
        if (checkPaid != other.checkPaid) return false
        if (treatConsumedIfAnyFreeConsumed != other.treatConsumedIfAnyFreeConsumed) return false
        if (offerEligibleForId != other.offerEligibleForId) return false
        // The lists are compared element by element in order, so the same countries or sources in
        // a different order make the offers unequal.
        if (country != other.country) return false
        if (sources != other.sources) return false
        if (excludingSources != other.excludingSources) return false
        if (platform != other.platform) return false
        if (lowPriceOfferMinute != other.lowPriceOfferMinute) return false
        // Recurses into the nested offer's own equals, so the secondary offer must match on all of
        // its properties, including its own secondaryOffer.
        if (secondaryOffer != other.secondaryOffer) return false
        if (offerDiscountPer != other.offerDiscountPer) return false
        if (minExpRate != other.minExpRate) return false
        if (isForLPOExpOnly != other.isForLPOExpOnly) return false
        if (offerExpertType != other.offerExpertType) return false
        // parentOfferIdForSecondaryOffer is non-null, so this compares plain integers.
        if (parentOfferIdForSecondaryOffer != other.parentOfferIdForSecondaryOffer) return false

        return true
    }

    // Uses the usual 31-multiplier fold over the same properties that equals checks, in the same
    // order, so offers that are equal produce equal hashes. Because every property is a var,
    // changing one after an offer is stored in a hash-based set or map changes its hash, and the
    // stored entry can no longer be found by lookup.
    override fun hashCode(): Int {
        // Int properties are added as their own value, and null becomes 0. For example,
        // nextTimeCount = 2 with nextSessionCounter = null gives 2 here, then 31 * 2 + 0 = 62 on
        // the next line.
        var result = nextTimeCount ?: 0
        result = 31 * result + (nextSessionCounter ?: 0)
        // Non-Int properties (String, Double, Boolean, lists and the nested offer) add their own
        // hashCode, or 0 when null.
        result = 31 * result + (lastSessionDate?.hashCode() ?: 0)
        result = 31 * result + (lowPriceRate?.hashCode() ?: 0)
        result = 31 * result + (offerId ?: 0)
        result = 31 * result + (offerType ?: 0)
        result = 31 * result + (offerFeatureId ?: 0)
        result = 31 * result + (offerFor ?: 0)
        result = 31 * result + (offerMinutes ?: 0)
        result = 31 * result + (repeatAfterDays ?: 0)
        result = 31 * result + (eligibleArea ?: 0)
        result = 31 * result + (repeatType ?: 0)
        result = 31 * result + (maxRepeatTimes ?: 0)
        result = 31 * result + (secondaryOfferId ?: 0)
        result = 31 * result + (firstTimeSessions ?: 0)
        result = 31 * result + (nextTimeSessions ?: 0)
        result = 31 * result + (maxAvailableLimit ?: 0)
        result = 31 * result + (isPrimaryOffer?.hashCode() ?: 0)
        result = 31 * result + (isSkipForSameOffer?.hashCode() ?: 0)
        result = 31 * result + (primaryOfferGapMin ?: 0)
        result = 31 * result + (offerPriorty ?: 0)
        result = 31 * result + (checkPaid?.hashCode() ?: 0)
        result = 31 * result + (treatConsumedIfAnyFreeConsumed?.hashCode() ?: 0)
        result = 31 * result + (offerEligibleForId ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (sources?.hashCode() ?: 0)
        result = 31 * result + (excludingSources?.hashCode() ?: 0)
        result = 31 * result + (platform ?: 0)
        result = 31 * result + (lowPriceOfferMinute ?: 0)
        // Recurses into the nested offer's hashCode, so any change anywhere in the secondary chain
        // changes this offer's hash.
        result = 31 * result + (secondaryOffer?.hashCode() ?: 0)
        result = 31 * result + (offerDiscountPer?.hashCode() ?: 0)
        result = 31 * result + (minExpRate?.hashCode() ?: 0)
        result = 31 * result + (isForLPOExpOnly?.hashCode() ?: 0)
        result = 31 * result + (offerExpertType ?: 0)
        // The non-null parent id is added directly, with no null fallback needed.
        result = 31 * result + parentOfferIdForSecondaryOffer
        return result
    }


}
