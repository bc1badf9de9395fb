package com.valmedor.rest.viewModel

import com.valmedor.model.request.VerifyLoginOtpRequest

suspend fun ApiViewModel.verifyLoginOtpResponse(request: VerifyLoginOtpRequest) {
    val result = apiCalls.verifyLoginOtpResponse(request)
    result.toString()
    // Runs before verifyOtpResult is set; a null result passes null.
    saveUser(result?.user)
    verifyOtpResult.postValue(result)
}
