/*
 * Holds one offer as parsed by Gson, with @SerializedName mapping the capitalised JSON keys onto
 * private properties. Keys missing from the JSON keep their defaults of 0 or an empty list.
 * equals, hashCode and toString all cover the same seven fields, so two offers with identical
 * content compare equal and hash alike.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class AIOfferModel
    (
    @SerializedName("OfferId") private var offerId: Int? = 0,
    @SerializedName("OfferType") private var offerType: Int? = 0,
    @SerializedName("OfferFor") private var offerFor: Int? = 0,
    @SerializedName("RepeatAfterDays") private var repeatAfterDays: Int? = 0,
    @SerializedName("MaxAvailableLimit") private var maxAvailableLimit: Int? = 0,
    @SerializedName("Country") private var country: ArrayList<OfferCountry> = ArrayList(),
    @SerializedName("Sources") private var sources: ArrayList<String> = ArrayList()
) {

    // A nullable Int hashes to 0 when null, just like a stored 0, so null and 0 collide here while
    // equals still tells them apart. With every default, the five Ints add 0, the empty country
    // list gives 31*0+1 = 1 and the empty sources list gives 31*1+1 = 32.
    override fun hashCode(): Int {
        var result = offerId.hashCode()
        result = 31 * result + offerType.hashCode()
        result = 31 * result + offerFor.hashCode()
        result = 31 * result + repeatAfterDays.hashCode()
        result = 31 * result + maxAvailableLimit.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + sources.hashCode()
        return result
    }

    override fun toString(): String {
        return "AIOfferModel(offerId=$offerId, offerType=$offerType, offerFor=$offerFor, repeatAfterDays=$repeatAfterDays, maxAvailableLimit=$maxAvailableLimit, country=$country, sources=$sources)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AIOfferModel) return false

        if (offerId != other.offerId) return false
        if (offerType != other.offerType) return false
        if (offerFor != other.offerFor) return false
        if (repeatAfterDays != other.repeatAfterDays) return false
        if (maxAvailableLimit != other.maxAvailableLimit) return false
        // The lists match only with the same size and pairwise equal elements in the same order.
        if (country != other.country) return false
        if (sources != other.sources) return false

        return true
    }

}
