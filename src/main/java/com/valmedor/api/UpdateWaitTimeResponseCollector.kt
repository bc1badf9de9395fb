/*
 * Sends a new wait time for a request id and streams the outcome: LOADING, then one SUCCESS
 * carrying the server's Int result or one ERROR. When offline, the call is skipped and NO_INTERNET
 * is reported.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

//Use for repository
internal suspend fun FlowCollector<ReqResponse<Int>>.updateWaitTimeResponseCollector(
    repository: NetworkRepository, networkRepository: NetworkRepository, reqId: Int, newWaitTime: Int
) {
    emit(ReqResponse.LOADING)
    if (isNetworkAvailable(repository.context)) {
        val response = networkRepository.apiService.updatePsychicWaitTime(reqId, newWaitTime)
        // A non-2xx status or a missing body gives an ERROR with code 0 and the raw error body.
        if (response.isSuccessful && response.body() != null) {
            val products = response.body()
            products?.apply {
                if (isSuccess)
                    emit(ReqResponse.SUCCESS(products.result))
                else if (errorMessage == null)
                    emit(ReqResponse.ERROR(repository.getStatusMessage(repository.context, statusCode), statusCode))
                else emit(ReqResponse.ERROR(errorMessage.toString(), statusCode))
            }
        } else
            emit(ReqResponse.ERROR("Error in call: " + response.errorBody(), 0))
    } else {
        emit(ReqResponse.ERROR(repository.context.getString(R.string.poor_network), StatusCode.NO_INTERNET.value))
    }
}
