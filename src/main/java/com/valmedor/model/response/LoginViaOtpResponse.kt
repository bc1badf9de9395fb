/*
 * Holds the parsed reply to an OTP login and an ApiViewModel extension that requests it and
 * publishes the result.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.model.request.LoginViaOtpRequest

data class LoginViaOtpResponse(
    @SerializedName("userId")
    var userId: Int,
    @SerializedName("message")
    var message: String,
    @SerializedName("otpRequestId")
    var OTPRequestId: String?
)

suspend fun ApiViewModel.loginViaOtpResponse(request: LoginViaOtpRequest) {
    var response = apiCalls.loginViaOtpResponse(request)
    /**
     * postValue lets this suspend function publish from a background thread.
     */
    loginViaOtpResult.postValue(response)
}
