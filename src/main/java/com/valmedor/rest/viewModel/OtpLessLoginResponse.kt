/*
 * Sends the OtpLess login request, which may be null, and posts the response to
 * otpLessLoginResult, or null when the call throws.
 */
package com.valmedor.rest.viewModel

import com.valmedor.model.request.OtpLessLoginRequest

suspend fun otpLessLoginResponse(
    apiViewModel: ApiViewModel,
    otpLessLoginRequest: OtpLessLoginRequest?
) {
    try {
        val otpLessLoginResponse = apiViewModel.apiCalls.getOtpLessLoginResponse(otpLessLoginRequest)
        apiViewModel.otpLessLoginResult.postValue(otpLessLoginResponse)

    } catch (ex: Exception) {
        apiViewModel.otpLessLoginResult.postValue(null)
    }
}
