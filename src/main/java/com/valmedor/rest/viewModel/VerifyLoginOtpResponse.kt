package com.valmedor.rest.viewModel

import com.valmedor.model.request.VerifyLoginOtpRequest

suspend fun ApiViewModel.verifyLoginOtpResponse(request: VerifyLoginOtpRequest) {
    val result = repository.verifyLoginOtpResponse(request)
    result.toString()
    // Runs before loginResult is set; a null result passes null.
    saveUser(result?.user)
    loginResult.value = result
}
