/*
 * Submits the OTP login request unchanged to loginViaOtp and awaits the response, using the same
 * types as the email and V2 calls.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.LoginViaOtpRequest
import com.valmedor.model.response.LoginViaOtpResponse

internal suspend fun ApiCalls.loginViaOtpCall(
    loginViaOtpRequest: LoginViaOtpRequest
): ApiResponse<LoginViaOtpResponse> =
    getApi().loginViaOtp(loginViaOtpRequest).await()
