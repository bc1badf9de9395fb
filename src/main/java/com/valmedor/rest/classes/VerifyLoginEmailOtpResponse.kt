/*
 * Defers email OTP verification into a suspend lambda; invoking it sends the request and awaits
 * the account model.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.VerifyEmailOtpRequest
import com.valmedor.model.response.AccountViewModel

fun ApiCalls.verifyLoginEmailOtpResponse(verifyLoginOtpRequest: VerifyEmailOtpRequest): suspend () -> ApiResponse<AccountViewModel> =
    suspend { api.verifyLoginEmailOtp(verifyLoginOtpRequest).await() }
