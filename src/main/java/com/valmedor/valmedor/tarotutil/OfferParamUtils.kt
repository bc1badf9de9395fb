/*
 * Builds an ampersand-joined query string of referral tracking values plus a screen name, reading
 * every value from ReferInfoAndTracking on each call.
 */
package com.valmedor.valmedor.tarotutil

import com.valmedor.di.ReferInfoAndTracking

class OfferParamUtils(private val referInfoAndTracking: ReferInfoAndTracking) {
    fun buildOfferParams(screenName: String): String {
        val utmSource = referInfoAndTracking.getUtmSource()
        val utmCampaign = referInfoAndTracking.getUtmCampaign()
        val utmMedium = referInfoAndTracking.getUtmMedium()
        val utmSub = referInfoAndTracking.getUtmMedium()
        val utmPubId = referInfoAndTracking.getUtmPubId()
        return buildString {
            append("utm_source=").append(utmSource)
            append("&utm_campaign=").append(utmCampaign)
            // pxl and utm_medium carry the same value, because utmSub is also read from
            // getUtmMedium.
            append("&pxl=").append(utmMedium)
            append("&utm_medium=").append(utmSub)
            append("&utm_pubid=").append(utmPubId)
            append("&screen_name=").append(screenName)
            // x-at repeats the screen name with a fixed suffix, e.g. "home" gives "home | V
            // 13.42".
            append("&x-at=").append(screenName + " | V 13.42")
        }
    }
}
