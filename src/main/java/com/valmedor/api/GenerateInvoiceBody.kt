/*
 * Fetches the invoice for an order id and streams the outcome as ReqResponse values: LOADING
 * first, then a NO_INTERNET error, SUCCESS with the body's result, or an ERROR.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<*>>.loadInvoice(
    instance: NetworkRepository,
    apiRepository: NetworkRepository,
    orderId: Int
) {
    this.emit(ReqResponse.LOADING)
    if (!isNetworkAvailable(instance.context)) {
        emit(
            ReqResponse.ERROR(error = instance.context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.value
            )
        )
        return
    }

    val response = apiRepository.apiService.getInvoice(orderId)
    val data = response.body()
    // A non-2xx HTTP status or a missing body both give a status-0 error that quotes the error
    // body; only a parsed body reaches the isSuccess check.
    if (response.raw().isSuccessful && data != null) {
        if (data.isSuccess) {
            emit(ReqResponse.SUCCESS(data.result))
        } else {
            if (data.errorMessage == null) {
                emit(ReqResponse.ERROR(instance.getStatusMessage(instance.context, data.statusCode), data.statusCode))
            } else {
                emit(ReqResponse.ERROR(data.errorMessage.toString(), data.statusCode))
            }
        }
    } else
        emit(ReqResponse.ERROR("Error in call: ${response.errorBody()}", 0))

}
