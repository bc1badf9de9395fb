/*
 * Suspends on the view model's current apiCalls for email OTP login, then posts the response to
 * loginViaOtpResult.
 */
package com.valmedor.model.response

import com.valmedor.rest.viewModel.ApiViewModel

import com.valmedor.model.request.LoginViaOtpRequest

suspend fun ApiViewModel.loginViaEmailOtpResponseV2(request: LoginViaOtpRequest) {
    var response = apiCalls.loginViaEmailOtpResponseV2(request)
    loginViaOtpResult.postValue(response)
}
