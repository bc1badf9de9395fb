/*
 * Sends CleverTap events through the default instance and drops them when that instance is null.
 * It also derives a campaign label from stored attribution flags. pushEvent and trackEvent are the
 * same call.
 */
package com.valmedor.clevertaprelated

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import com.valmedor.tracking.SharedPrefUtil

class CleverTapRelated(private val context: Context) {

    fun getTrafficSource(): String {
        val trafficSource: String

        val sharedPrefUtil = SharedPrefUtil(context)
        val isFbT = sharedPrefUtil.getGenericInt("is_fb_t")

        // A stored is_fb_t of 1 wins over any referrer.
        if (isFbT == 1) {
            trafficSource = "Facebook"
        } else {
            val referrerUrl =
                sharedPrefUtil.getGenericString("str_refer_params_from_referrer_url")!!

            // Check if the referrer_url contains gclid or msclkid.
            val isGclid = referrerUrl.contains("gclid")
            val isMsclkid = referrerUrl.contains("msclkid")

            // Decide the trafficSource based on the above checks.
            trafficSource = when {
                isGclid -> {
                    "Google"
                }
                isMsclkid -> {
                    "Bing"
                }
                else -> {
                    "Organic"
                }
            }
        }
        return trafficSource
    }

    fun trackEvent(eventName: String?, eventPropertiesMap: Map<String, Any?>) {
        val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(context)
        cleverTapDefaultInstance?.pushEvent(eventName, eventPropertiesMap)
    }

    fun pushEvent(eventName: String?, eventPropertiesMap: Map<String, Any?>) = trackEvent(eventName, eventPropertiesMap)
}
