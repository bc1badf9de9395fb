/*
 * Sends the OTP-less login request to the API and waits with await for the resulting
 * AccountViewModel.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.OtpLessLoginRequest
import com.valmedor.model.response.AccountViewModel

suspend fun getOtpLessLoginResponse(calls: ApiCalls,otpLessLoginRequest: OtpLessLoginRequest): ApiResponse<AccountViewModel>{
    return calls.getApi().otpLessLogin(otpLessLoginRequest).await()
}
