/*
 * Wraps the OTP login call in a cold flow that emits LOADING and then exactly one SUCCESS or
 * ERROR, mapping the network check, the HTTP outcome and the body's success flag into ReqResponse
 * values; exceptions thrown while it runs end as an ERROR with code 0.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.LoginViaOtpRequest
import com.valmedor.model.response.LoginViaOtpResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun NetworkRepository.loginViaOTPv2(apiRepository: NetworkRepository,request: LoginViaOtpRequest): Flow<ReqResponse<LoginViaOtpResponse>> {
    return flow<ReqResponse<LoginViaOtpResponse>> {
        emit(ReqResponse.LOADING)
        // When offline, the request is never sent and the error carries the NO_INTERNET code.
        if (context.isNetworkAvailable()) {
            val response = apiRepository.apiService.loginViaOtp(request)
            val orderDetailResponse = response.body()
            if (response.raw().isSuccessful && orderDetailResponse != null) {
                if (orderDetailResponse.isSuccess)
                    emit(ReqResponse.SUCCESS(orderDetailResponse.result))
                else if (orderDetailResponse.errorMessage == null)
                    // The server sent no message, so the text is looked up from the status code
                    // instead.
                    emit(ReqResponse.ERROR(getStatusMessage(context, orderDetailResponse.statusCode), orderDetailResponse.statusCode))
                else
                    emit(ReqResponse.ERROR("${orderDetailResponse.errorMessage}", orderDetailResponse.statusCode))
            } else
                emit(ReqResponse.ERROR("Error in call: " + response.errorBody(),0))
        } else
            emit(ReqResponse.ERROR(context.getString(R.string.poor_network), StatusCode.NO_INTERNET.getValue()))
    }.catch {
        emit(ReqResponse.ERROR("Exception:  $it",0))
    }
}
