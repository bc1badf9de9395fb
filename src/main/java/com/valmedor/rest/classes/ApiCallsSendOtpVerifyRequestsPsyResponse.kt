/*
 * Verifies an OTP by operation id and awaits an untyped BlankApiResponse.
 */
package com.valmedor.rest.classes

suspend fun ApiCalls.sendOtpVerifyRequestsPsyResponse(operationId: String):BlankApiResponse =
    getApi().verifyOtp(operationId).await()
