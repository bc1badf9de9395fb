package com.valmedor.rest.viewModel

/**
 * Suspend function to fetch the referral config for the given code.
 * Posts null when the call fails.
 */
suspend fun ApiViewModel.fetchReferralConfig(referralCode: String) {
    try {
        val result = apiCalls.getReferralCodeConfig(referralCode)
        referralConfigResult.postValue(result)
    } catch (e: Exception) {
        referralConfigResult.postValue(null)
    }
}
