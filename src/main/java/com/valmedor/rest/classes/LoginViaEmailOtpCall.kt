/*
 * Submits the email OTP login request as given and awaits the wrapped LoginViaOtpResponse, with no
 * checks done here.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.LoginViaOtpRequest
import com.valmedor.model.response.LoginViaOtpResponse

internal suspend fun ApiCalls.loginViaEmailOtpCall(
    loginViaOtpRequest: LoginViaOtpRequest
): ApiResponse<LoginViaOtpResponse> =
    getApi().loginViaEmailOtp(loginViaOtpRequest).await()
