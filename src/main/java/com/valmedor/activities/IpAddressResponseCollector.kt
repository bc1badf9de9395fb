/*
 * Collects the IP lookup flow: an error calls onFinished, LOADING is ignored, and a success calls
 * it after its work is done. On success it sets the second-launch flag and stores a non-blank IP.
 * When the user is logged out or has no currency, it takes a country code from the response, or
 * else from the device, and stores that code with a currency, payment gateway and culture.
 */
package com.valmedor.activities

import com.valmedor.api.ReqResponse
import com.valmedor.model.enums.Culture
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.Utils
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class IpAddressResponseCollector(private val splashActivity: SplashActivityKtNew, private val onFinished: () -> Unit) : FlowCollector<ReqResponse<*>> {
    override suspend fun emit(value: ReqResponse<*>) {
        if (value is ReqResponse.ERROR) {
            splashActivity.logger.writeLog(splashActivity.TAG2, "GET_IP -ERROR :: " + value.message)
            // onFinished runs after an error and after a success, so the splash flow goes on
            // either way; it is not called for LOADING.
            onFinished()
        } else if (value == ReqResponse.LOADING) {

        } else if (value is ReqResponse.SUCCESS<*>) {
            splashActivity.sharedPref.saveGenericBoolean(splashActivity.secondLaunchKey, true)
            // The success payload is cast to String and parsed as JSON, with optional ip and cn
            // fields that default to an empty string.
            val ipInfo = JSONObject(value.response as String)
            var ipAddress = ipInfo.optString("ip", "")
            if (ipAddress == null) ipAddress = ""
            var countryCode = ipInfo.optString("cn", "")
            if (countryCode == null) countryCode = ""
            if (!ipAddress.isBlank()) {
                splashActivity.sharedPrefUtil.saveGenericString("IP", ipAddress)
            }
            val message = "IP is : $ipAddress \nCountryCode from IP is $countryCode"
            splashActivity.logger.writeLog(splashActivity.TAG2, message)
            // Country detection only runs for logged-out users or when no currency id is stored,
            // so an existing choice is kept.
            if (!splashActivity.isLoggedIn || AppPref.getIntPref(splashActivity.mContext, "CURRENCY_ID") == 0) {
                if (countryCode.length == 0) {
                    countryCode = Utils.detectCountryCode(splashActivity)
                    splashActivity.logger.writeLog(splashActivity.TAG2, "CountryCode from locale: $countryCode")
                }
                if (!countryCode.equals("", ignoreCase = true)) {
                    Constants.defaultCountryCode = countryCode
                    splashActivity.logger.writeDebugLog(splashActivity.TAG2, "setting countryCode $countryCode")
                    splashActivity.sharedPrefUtil.saveGenericString("COUNTRY_CODE", countryCode)
                    splashActivity.sharedPrefUtil.saveCountryCode(splashActivity.applicationContext, countryCode)
                    // Example: cn "IN" gives currency 1 and gateway 777, and "US" gives currency 2
                    // and gateway 1; both store the EN_US culture.
                    if (countryCode.equals("IN", ignoreCase = true)) {
                        AppPref.putIntPref(splashActivity, 1, "CURRENCY_ID")
                        AppPref.putIntPref(splashActivity, 777, "PAYMENT_GATEWAY")
                        splashActivity.sharedPrefUtil.saveGenericInt(Culture.EN_US.value, "CULTURE_CODE")
                    } else {
                        AppPref.putIntPref(splashActivity, 2, "CURRENCY_ID")
                        splashActivity.sharedPrefUtil.saveGenericInt(Culture.EN_US.value, "CULTURE_CODE")
                        AppPref.putIntPref(splashActivity, 1, "PAYMENT_GATEWAY")
                    }
                }
            }
            onFinished()
        }
    }
}
