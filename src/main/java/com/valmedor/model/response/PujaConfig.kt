/*
 * Holds configuration values read from JSON through Gson keys: CDN bases for images, thumbnails
 * and experts, a tax percentage as a whole Int, and a web URL. Every property has a default, so
 * the class can be built with no arguments, and any field left unset is an empty string or 0.
 * equals, hashCode and toString are written out over all five properties.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class PujaConfig(

    @SerializedName("cdnImgUrl")
    val cdnImgUrl: String = "",

    @SerializedName("cdnImgUrlThumb")
    val cdnImgUrlThumb: String = "",

    @SerializedName("cdnExpertUrl")
    val cdnExpertUrl: String = "",

    @SerializedName("taxPercent")
    val taxPercent: Int = 0,

    @SerializedName("webUrl")
    val webUrl: String = ""

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PujaConfig) return false

        if (cdnImgUrl != other.cdnImgUrl) return false
        if (cdnImgUrlThumb != other.cdnImgUrlThumb) return false
        if (cdnExpertUrl != other.cdnExpertUrl) return false
        if (taxPercent != other.taxPercent) return false
        if (webUrl != other.webUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cdnImgUrl.hashCode()
        result = 31 * result + cdnImgUrlThumb.hashCode()
        result = 31 * result + cdnExpertUrl.hashCode()
        // taxPercent is folded in as its raw Int before webUrl is mixed in. So two configs that
        // differ only by a tax percent of 1 get hashes 31 apart, barring Int overflow.
        result = 31 * result + taxPercent
        result = 31 * result + webUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "PujaConfig(" +
                "cdnImgUrl=$cdnImgUrl, " +
                "cdnImgUrlThumb=$cdnImgUrlThumb, " +
                "cdnExpertUrl=$cdnExpertUrl, " +
                "taxPercent=$taxPercent, " +
                "webUrl=$webUrl)"
    }
}
