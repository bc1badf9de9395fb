/*
 * Sends a puja purchase request and reports it as a cold flow typed to Any, emitting LOADING and
 * then one SUCCESS holding the body's result or one ERROR carrying a message and status code.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.PujaPurchaseRequestModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun NetworkRepository.purchasePuja(apiRepository: NetworkRepository, request: PujaPurchaseRequestModel): Flow<ReqResponse<Any>> {
    return flow<ReqResponse<Any>> {
        emit(ReqResponse.LOADING)
        if (context.isNetworkAvailable()) {
            val response = apiRepository.apiService.purchasePuja(request)
            val orderDetailResponse = response.body()
            // A parsed body whose isSuccess is false still counts as an error, using its own
            // errorMessage when present.
            if (response.raw().isSuccessful && orderDetailResponse != null) {
                if (orderDetailResponse.isSuccess)
                    emit(ReqResponse.SUCCESS(orderDetailResponse.result))
                else if (orderDetailResponse.errorMessage == null)
                    emit(ReqResponse.ERROR(getStatusMessage(context, orderDetailResponse.statusCode), orderDetailResponse.statusCode))
                else
                    emit(ReqResponse.ERROR("${orderDetailResponse.errorMessage}", orderDetailResponse.statusCode))
            } else
                emit(ReqResponse.ERROR("Error in call: " + response.errorBody(),0))
        } else
            emit(ReqResponse.ERROR(context.getString(R.string.poor_network), StatusCode.NO_INTERNET.getValue()))
    }.catch {
        // Collectors cannot tell an exception from a failed HTTP call by code alone, since both
        // use 0; only the message prefix differs.
        emit(ReqResponse.ERROR("Exception:  $it",0))
    }
}
