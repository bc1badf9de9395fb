/*
 * Post-login bookkeeping that writes to shared preferences. It normalises a login provider name,
 * joins campaign tracking parameters into one string kept in the tracking object's preference
 * store, and records the registration time. No method reads stored state or calls another, so they
 * can run in any order, and each write replaces the previous value for its key.
 */
package com.valmedor.tarot.card.reading.numerology.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil
import tracking.ReferInfoAndTracking

class OnLoggedInViewModel(
    private val sharedPrefUtil: SharedPrefUtil,
    private val referInfoAndTracking: ReferInfoAndTracking
) : ViewModel() {
    private val tag: String? = OnLoggedInViewModel::class.simpleName

    init {
        Log.e(
            tag,
            tag + " init: called"
        )
    }

    // OTPless logins are stored as "otpless_<channel>", other providers unchanged
    fun formatProviderName(provider: String): String {
        var providerName = provider
        // The match ignores case and the joined name is lowercased, so "Otpless" and "OTPLESS"
        // give the same result. Any other provider is returned exactly as given.
        if (providerName.equals("OTPLESS", ignoreCase = true)) {
            var channel = ""
            if ("".equals("oauth", ignoreCase = true)) {
                channel = "whatsapp".uppercase()
            }
            providerName = "${providerName}_$channel".lowercase()
        }
        return providerName
    }

    /**
     * Each non-null, non-blank argument is appended in a fixed order as key=value plus "&",
     * without URL encoding. For example, utmSource "fb" and pubId "7" give
     * "utm_source=fb&pub_id=7&", trailing ampersand included. If every argument is null or blank,
     * the empty result still overwrites the stored value.
     */
    fun saveTrackingParams(
        utmSource: String?,
        utmCampaign: String?,
        pxl: String?,
        utmContent: String?,
        utmTerm: String?,
        utmMedium: String?,
        pubId: String?
    ) {
        var trackingPrams: String = ""
        if (utmSource != null && !utmSource.isBlank()) trackingPrams += "utm_source=$utmSource&"
        if (utmCampaign != null && !utmCampaign.isBlank()) trackingPrams += "utm_campaign=$utmCampaign&"
        if (pxl != null && !pxl.isBlank()) trackingPrams += "pxl=$pxl&"
        if (utmContent != null && !utmContent.isBlank()) trackingPrams += "utm_content=$utmContent&"
        if (utmTerm != null && !utmTerm.isBlank()) trackingPrams += "utm_term=$utmTerm&"
        if (utmMedium != null && !utmMedium.isBlank()) trackingPrams += "utm_medium=$utmMedium&"
        if (pubId != null && !pubId.isBlank()) trackingPrams += "pub_id=$pubId&"

        referInfoAndTracking.sharedPrefUtil.putString(referInfoAndTracking.trackingParamsKey, trackingPrams)
    }

    /**
     * The string is stored exactly as given, without parsing or validation.
     */
    fun saveRegistrationTime(time: String) {
        val logMsg = "saveRegistrationData: $time"
        Log.e(tag, logMsg)

        sharedPrefUtil.putString("REGISTRATION_TIME", time)
    }
}
