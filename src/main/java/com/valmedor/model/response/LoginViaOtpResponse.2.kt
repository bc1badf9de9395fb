package com.valmedor.model.response

import com.valmedor.rest.viewModel.ApiViewModel

import com.valmedor.model.request.LoginViaOtpRequest

/**
 * Both OTP logins publish to loginResponseLiveData; call from a coroutine.
 */
suspend fun ApiViewModel.loginViaOtpResponse(request: LoginViaOtpRequest) {
    var response = apiCalls.loginViaOtpResponse(request)
    loginViaOtpResult.postValue(response)
}
