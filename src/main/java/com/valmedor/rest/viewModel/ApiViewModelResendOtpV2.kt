/*
 * Posts the resendOtpResponseV2 reply into resendOtpResult, the field the non-V2 call also fills.
 */
package com.valmedor.rest.viewModel

import com.valmedor.model.request.ResendOtpRequest

suspend fun ApiViewModel.resendOtpResponseV2(request: ResendOtpRequest) {
    val response = apiCalls.resendOtpResponseV2(request)
    resendOtpResult.postValue(response)
}
