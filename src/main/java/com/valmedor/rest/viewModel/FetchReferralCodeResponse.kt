/*
 * Verifies a referral code through the API and posts the result, or posts null when the call
 * throws.
 */
package com.valmedor.rest.viewModel

suspend fun fetchReferralCodeResponse(viewModel: ApiViewModel, referralCode: String) {
    try {
        val result = viewModel.apiCalls.verifyReferralCode(referralCode)
        viewModel.referralCodeLiveData.postValue(result)
    } catch (e: Exception) {
        viewModel.referralCodeLiveData.postValue(null)
    }
}
