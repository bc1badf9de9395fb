/*
 * Sends a postback URL update and reports the outcome through a flow of ReqResponse values. It
 * emits LOADING first, then exactly one result: a NO_INTERNET error when offline, SUCCESS with the
 * body's result, or an ERROR carrying the server's message or the HTTP failure.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<*>>.loadFailedOrderPostbackUrl(
    instance: NetworkRepository,
    apiRepository: NetworkRepository,
    postbackUrl: String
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

    val response = apiRepository.apiService.updatePostbackUrl(postbackUrl)
    val data = response.body()
    if (response.raw().isSuccessful && data != null) {
        if (data.isSuccess) {
            emit(ReqResponse.SUCCESS(data.result))
        } else {
            // When the server gives no message, getStatusMessage turns the status code into text,
            // and data.statusCode is still passed on as the error code.
            if (data.errorMessage == null) {
                emit(ReqResponse.ERROR(instance.getStatusMessage(instance.context, data.statusCode), data.statusCode))
            } else {
                emit(ReqResponse.ERROR(data.errorMessage.toString(), data.statusCode))
            }
        }
    } else
        emit(ReqResponse.ERROR("Error in call: ${response.errorBody()}", 0))

}
