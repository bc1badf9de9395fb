/*
 * Calls the email OTP login endpoint and streams its state to the collector: LOADING, then one
 * SUCCESS or ERROR. No request is sent when the network is unavailable, and exceptions from the
 * call are not caught here.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.LoginViaOtpRequest
import com.valmedor.model.response.LoginViaOtpResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<LoginViaOtpResponse>>.loginViaEmailOtpV2Collector(
    repository: NetworkRepository, networkRepository: NetworkRepository, loginViaOtpRequest: LoginViaOtpRequest
) {
    emit(ReqResponse.LOADING)
    if (isNetworkAvailable(repository.context)) {
        val response = networkRepository.apiService.loginViaEmailOtp(loginViaOtpRequest)
        // A failed HTTP status or an empty body gives an ERROR with status code 0 and the raw
        // error body text.
        if (response.isSuccessful && response.body() != null) {
            val loginResponse = response.body()
            loginResponse?.apply {
                // On a server-side failure, a null errorMessage falls back to the text mapped from
                // statusCode.
                if (isSuccess)
                    emit(ReqResponse.SUCCESS(loginResponse.result))
                else if (errorMessage == null) emit(
                    ReqResponse.ERROR(
                        repository.getStatusMessage(
                            repository.context,
                            statusCode
                        ), statusCode
                    )
                )
                else emit(ReqResponse.ERROR(errorMessage.toString(), statusCode))
            }
        } else
            emit(ReqResponse.ERROR("Error in call: " + response.errorBody(), 0))
    } else {
        emit(
            ReqResponse.ERROR(
                repository.context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.value
            )
        )
    }
}
