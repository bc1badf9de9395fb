/*
 * Launches a coroutine in the view model's scope that fetches referral settings and posts them to
 * referralSettingsResult, or posts null if anything throws.
 */
package com.valmedor.rest.viewModel

import kotlinx.coroutines.launch

fun ApiViewModel.getReferralSettingsResponse() {
    scope.launch {
        try {
            val referralSettings = apiCalls.getReferralSettings()
            referralSettingsResult.postValue(referralSettings)
        } catch (e: Exception) {
            // Any failure publishes an empty result
            referralSettingsResult.postValue(null)
        }
    }
}
