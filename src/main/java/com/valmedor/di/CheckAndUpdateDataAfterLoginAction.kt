/*
 * After login, sends the stored referral query to the repository, with the persisted locale and a
 * locale-changed flag added. The repository call runs on the IO dispatcher, and its results go to
 * the post-login collector. Nothing is sent when the stored query is blank.
 */
package com.valmedor.di

import com.valmedor.util.LocaleHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class CheckAndUpdateDataAfterLoginAction(val tracking: ReferInfoAndTracking) {
    suspend fun execute() {
        // The flag is cleared before the blank check, so it is reset even when nothing is sent.
        tracking.setBlankReceivedAtLogin(false)

        if (tracking.getQueryParam().isNotBlank()) {
            var referralParams = "?" + tracking.getQueryParam()
            val isLocaleChanged = tracking.sharedPrefUtil.getBoolean("is_locale_changed")
            var localeParams = ""
            try {
                // If reading the locale throws, localeParams stays empty, and the string then ends
                // in a bare separator.
                localeParams =
                    "locale_code=${LocaleHelper.getPersistedLocale(tracking.context)}&locale_changed=$isLocaleChanged"
            } catch (e: Exception) {
                e.message
            }

            // Append the locale parameters, adding a separator unless one is already there
            try {
                // For example, "?a=1&" only gets the locale text added, while "?a=1" gets an "&"
                // first.
                referralParams = if (referralParams.endsWith("&"))
                    referralParams + localeParams
                else
                    referralParams + "&" + localeParams
            } catch (e: Exception) {
                e.message
            }

            tracking.repo.updateReferParams(referralParams)
                .flowOn(Dispatchers.IO)
                .collect(CheckAndUpdateDataAfterLoginCollector(tracking))
        }
    }
}
