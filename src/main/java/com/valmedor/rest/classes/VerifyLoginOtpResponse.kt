/*
 * Wraps login OTP verification in a suspend lambda that, when invoked, awaits an account response.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.VerifyLoginOtpRequest
import com.valmedor.model.response.AccountViewModel

fun ApiCalls.verifyLoginOtpResponse(verifyLoginOtpRequest: VerifyLoginOtpRequest): suspend () -> ApiResponse<AccountViewModel> =
    suspend { api.verifyLoginOtp(verifyLoginOtpRequest).await() }
