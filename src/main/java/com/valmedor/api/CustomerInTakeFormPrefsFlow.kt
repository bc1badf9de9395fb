/*
 * Sends a customer's intake-form preferences to the server as session details and reports the
 * result as LOADING followed by one SUCCESS or ERROR value. Offline checks and message lookups use
 * repository, and the call itself goes through apiRepository's service. On success, the emitted
 * value is the body's getResult(), typed as Int?.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.CustomerPreference
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<Int?>>.customerInTakeFormPrefsFlow(
    repository: NetworkRepository, apiRepository: NetworkRepository,
    preference: CustomerPreference,
) {
    emit(ReqResponse.LOADING)
    if (repository.context.isNetworkAvailable()) {

        val response = apiRepository.apiService.addSessionDetail(preference)
        val baseResponse = response.body()
        // The body is examined only when the HTTP status succeeded and a body was parsed.
        if (response.raw().isSuccessful && baseResponse != null) {
            if (baseResponse!!.isSuccess()) {
                emit(ReqResponse.SUCCESS(baseResponse!!.getResult()))
            } else {
                // With no server error text, the status code is turned into a message by
                // repository.getStatusMessage. Otherwise the server's own text is used, and either
                // way the status code goes with it.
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
            // Transport-level failures carry code 0, which keeps them apart from server status
            // codes.
            val errorMessage = "Error in call: " + response.errorBody()
            emit(ReqResponse.ERROR(errorMessage, 0))
        }

    } else {
        val data = repository.context.getString(R.string.poor_network)
        val statusCodeValue = StatusCode.NO_INTERNET.value
        // Offline is reported with StatusCode.NO_INTERNET and the poor-network string, and no
        // request is made.
        emit(ReqResponse.ERROR(data, statusCodeValue))
    }

}
