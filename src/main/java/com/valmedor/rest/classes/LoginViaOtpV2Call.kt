/*
 * Takes the same request and response types as loginViaOtpCall, but sends them to loginViaOtpV2
 * and awaits the result.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.LoginViaOtpRequest
import com.valmedor.model.response.LoginViaOtpResponse

internal suspend fun ApiCalls.loginViaOtpV2Call(
    loginViaOtpRequest: LoginViaOtpRequest
): ApiResponse<LoginViaOtpResponse> =
    getApi().loginViaOtpV2(loginViaOtpRequest).await()
