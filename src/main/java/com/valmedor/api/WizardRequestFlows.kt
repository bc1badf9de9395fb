package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.rest.classes.BaseResponseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Shared body of the free-chat wizard requests (session preferences, expert list, expert details):
 * LOADING first, then one SUCCESS with the envelope's result, or one ERROR. Offline, no request is
 * made and the status is NO_INTERNET. A failed envelope reports the server's message, or the text
 * getStatusMessage gives for its status code; a non-2xx call or empty body reports code 0.
 */
internal suspend fun <T> FlowCollector<ReqResponse<T>>.emitWizardRequest(
    repository: NetworkRepository,
    call: suspend () -> Response<BaseResponseModel<T>>,
) {
    emit(ReqResponse.LOADING)
    if (!isNetworkAvailable(repository.context)) {
        emit(
            ReqResponse.ERROR(
                repository.context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.value
            )
        )
        return
    }
    val response = call()
    val baseResponse = response.body()
    if (response.raw().isSuccessful && baseResponse != null) {
        if (baseResponse.isSuccess() && baseResponse.getResult() != null) {
            emit(ReqResponse.SUCCESS(baseResponse.getResult()))
        } else {
            val message = baseResponse.errorMessage
            emit(
                ReqResponse.ERROR(
                    if (message.isNullOrEmpty())
                        repository.getStatusMessage(repository.context, baseResponse.getStatusCode())
                    else message,
                    baseResponse.getStatusCode()
                )
            )
        }
    } else {
        emit(ReqResponse.ERROR("Error in call: " + response.errorBody(), 0))
    }
}
