/*
 * Emits LOADING, then, if online, sends the callback request and maps the reply to one final
 * state. A body with success true yields its result. A body with success false yields ERROR
 * carrying its statusCode, while a failed HTTP call or a missing body yields ERROR without one.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.RequestCallBackModel
import com.valmedor.util.isNetworkAvailable
import com.valmedor.tarot.card.reading.numerology.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun NetworkRepository.callRequestCallbackApiFlow(
    requestCallBackModel: RequestCallBackModel
): Flow<ReqResponse<Long>> = flow {
    emit(ReqResponse.LOADING)
    if (context.isNetworkAvailable()) {
        apiService.createCallbackRequest(requestCallBackModel).let {
            val data = it.body()
            if (it.isSuccessful && data != null) {
                if (data.success) {
                    emit(ReqResponse.SUCCESS(data.result))
                } else {
                    // With no server message, the text comes from getStatusMessage for that
                    // statusCode.
                    if (data.errorMessage == null) {
                        emit(ReqResponse.ERROR(
                            getStatusMessage(context, data.statusCode),
                            data.statusCode
                        ))
                    } else {
                        emit(ReqResponse.ERROR(
                            data.errorMessage.toString(),
                            data.statusCode
                        ))
                    }

                }
            } else {
                // The error body's text is read here and shows as null in the message when there
                // is no error body.
                emit(
                    ReqResponse.ERROR(
                        "Error in call: ${it.errorBody()?.string()}",
                    )
                )
            }
        }

    } else {
        // Offline results carry StatusCode.NO_INTERNET's value as their code.
        emit(
            ReqResponse.ERROR(
                context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.value
            )
        )
    }
}
