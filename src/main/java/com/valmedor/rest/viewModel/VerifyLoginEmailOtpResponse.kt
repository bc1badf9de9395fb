/*
 * Verifies an email login OTP, calls saveUser with the response's user or null, then posts the
 * response.
 */
package com.valmedor.rest.viewModel

import com.valmedor.model.request.VerifyEmailOtpRequest

suspend fun ApiViewModel.verifyLoginOtpResponse(request: VerifyEmailOtpRequest) {
    val result = apiCalls.verifyLoginEmailOtpResponse(request)
    result.toString()
    saveUser(result?.user)
    verifyOtpResult.postValue(result)
}
