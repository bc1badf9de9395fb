/*
 * Asks apiCalls to resend an OTP and posts the reply to resendOtpResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.model.request.ResendOtpRequest

suspend fun ApiViewModel.resendOtpResponse(request: ResendOtpRequest) {
    val response = apiCalls.resendOtpResponse(request)
    resendOtpResult.postValue(response)
}
