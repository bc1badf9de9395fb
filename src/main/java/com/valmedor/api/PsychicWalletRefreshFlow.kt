/*
 * Fetches psychic wallet details and reports progress to a flow collector: LOADING first, then one
 * SUCCESS or ERROR state, unless the call throws. A network check stops the flow before any
 * request is sent. Otherwise the HTTP outcome, the body's own success flag and whether the server
 * sent a message together pick the result.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.PlatformOnly
import com.valmedor.model.response.OperationResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<OperationResponse>>.emitPsychicWalletRefresh(
    repositoryHolder: NetworkRepository,
    apiRepository: NetworkRepository
) {
    emit(ReqResponse.LOADING)
    // When offline, emit the localized poor-network text with the NO_INTERNET code and return, so
    // the service is never called.
    if (!isNetworkAvailable(repositoryHolder.context)) {
        emit(
            ReqResponse.ERROR(
                repositoryHolder.context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.value
            )
        )
        return
    }

    val request = PlatformOnly(1)
    val response = apiRepository.apiService.getPsychicWalletDetail(request)
    val body = response.body()
    if (response.raw().isSuccessful && body != null) {
        if (body.isSuccess()) {
            emit(ReqResponse.SUCCESS(body.getResult()))
        } else {
            // With no server message, the text is looked up from the body's status code instead.
            if (body.getErrorMessage() == null) {
                emit(
                    ReqResponse.ERROR(
                        repositoryHolder.getStatusMessage(repositoryHolder.context, body.statusCode),
                        body.statusCode
                    )
                )
            } else {
                emit(ReqResponse.ERROR(body.getErrorMessage().toString(), body.statusCode))
            }
        }
    } else {
        // Non-2xx response or null body: the error body's string form goes into the text, with
        // code 0.
        emit(ReqResponse.ERROR("Error in call: ${response.errorBody()}", 0))
    }
}
