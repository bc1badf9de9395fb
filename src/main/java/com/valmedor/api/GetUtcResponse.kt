/*
 * Requests the UTC time through repository's apiService and reports it as LOADING followed by one
 * ERROR or SUCCESS carrying a Long when the request returns. When offline, it emits a NO_INTERNET
 * error and never calls the API.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<out Long>>.emitUtc(
    outerRepository: NetworkRepository,
    repository: NetworkRepository
) {
    this.emit(value = ReqResponse.LOADING)
    if (!isNetworkAvailable(outerRepository.context)) {
        this.emit(
            ReqResponse.ERROR(error = outerRepository.context.getString(R.string.poor_network),
                statusCode = StatusCode.NO_INTERNET.getValue()
            )
        )
        return
    }
    val response = repository.apiService.getUtcTime()

    val body = response.body()
    // Both a successful HTTP status and a non-null body are required; otherwise the else branch
    // reports status code 0 with the error body appended to the text.
    if (response.raw().isSuccessful && body != null) {
        when {
            body.isSuccess() -> {
                this.emit(ReqResponse.SUCCESS(response = body.result))
            }

            body.getErrorMessage() == null -> {
                this.emit(
                    ReqResponse.ERROR(error = outerRepository.getStatusMessage(
                            outerRepository.context,
                            body.getStatusCode()
                        ),
                        statusCode = body.getStatusCode()
                    )
                )
            }

            else -> {
                // Here the body's own error message is used as the text, paired with its status
                // code.
                this.emit(
                    ReqResponse.ERROR(error = body.getErrorMessage().toString(),
                        statusCode = body.getStatusCode()
                    )
                )
            }
        }
    } else
        this.emit(ReqResponse.ERROR(error = "Error in call: " + response.errorBody(), statusCode = 0))
}
