/*
 * Ends a chat on the server by sending the chat id with a ChatEndModel, and reports progress as
 * LOADING and then one SUCCESS or ERROR. The base response's isSuccess, getResult, getErrorMessage
 * and getStatusCode decide what is emitted. Offline handling and status message lookup use
 * repository, and the call goes through apiRepository's service.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.ChatEndModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<Any?>>.endChatFlow(
    repository: NetworkRepository, apiRepository: NetworkRepository,
    chatId: String, model: ChatEndModel,
) {
    emit(ReqResponse.LOADING)
    if (repository.context.isNetworkAvailable()) {

        val response = apiRepository.apiService.endChat(chatId, model)
        val baseResponse = response.body()
        // The body is inspected only after a successful HTTP status with a parsed body.
        if (response.raw().isSuccessful && baseResponse != null) {
            if (baseResponse!!.isSuccess()) {
                emit(ReqResponse.SUCCESS(baseResponse!!.getResult()))
            } else {
                // A missing server message is filled from the status code through
                // repository.getStatusMessage. A present one is passed on as its toString().
                if (baseResponse!!.getErrorMessage() == null) {
                    val statusMessage =
                        repository.getStatusMessage(
                            repository.context,
                            baseResponse!!.getStatusCode()
                        )
                    emit(ReqResponse.ERROR(statusMessage, baseResponse!!.getStatusCode()))
                } else {
                    emit(
                        ReqResponse.ERROR(
                            baseResponse!!.getErrorMessage().toString(),
                            baseResponse!!.getStatusCode()
                        )
                    )
                }

            }
        } else {
            // An HTTP failure or empty body gives a generic error with code 0.
            val errorMessage = "Error in call: " + response.errorBody()
            emit(ReqResponse.ERROR(errorMessage, 0))
        }

    } else {
        // With no network, the poor-network string and NO_INTERNET code are emitted and endChat is
        // never called.
        val data = repository.context.getString(R.string.poor_network)
        val statusCodeValue = StatusCode.NO_INTERNET.value
        emit(ReqResponse.ERROR(data, statusCodeValue))
    }

}
