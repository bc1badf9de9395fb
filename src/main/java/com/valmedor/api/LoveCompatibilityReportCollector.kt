/*
 * Emits LOADING and then one SUCCESS or ERROR for a single createFriendLoverTransaction call on
 * the receiving flow collector. Connectivity is checked before any request, using repository's
 * context, which also supplies every localized message; the request itself goes through
 * localRepository's apiService. A response counts as success only when the HTTP call succeeded
 * with a body, ec is 200, aec is 0 and rv is present. Other outcomes map aec or ec to a message,
 * falling back to generic or raw-code text.
 */
package com.valmedor.api

import com.google.gson.Gson
import com.valmedor.model.enums.StatusCode
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.models.LoveCompatibilityRequest
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.ErrorType
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<out Int>>.emitLoveCompatibilityReport(
    repository: NetworkRepository,
    localRepository: NetworkRepository,
    request: LoveCompatibilityRequest,
) {
    emit(ReqResponse.LOADING)

    // With no network the function ends after LOADING and this ERROR, so no request is sent; the
    // code carried is StatusCode.NO_INTERNET's value.
    if (!isNetworkAvailable(repository.context)) {
        emit(
            ReqResponse.ERROR(
                repository.context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.value
            )
        )
        return
    }

    localRepository.apiService.createFriendLoverTransaction(request).run {
        val body = body()
        val gsonString = Gson().toJson(body)
        if (raw().isSuccessful && body != null) {
            // Both codes must pass for success: ec 200 with aec 0 goes on to the rv check, ec 404
            // with aec 0 goes to the ErrorType lookup, and any nonzero aec goes to the AEC lookup
            // whatever ec is.
            if (body.ec == 200 && body.aec == 0) {
                if (body.rv != null || (body.rv as Any?) is Boolean) {
                    emit(ReqResponse.SUCCESS(body.rv))
                } else {
                    emit(
                        ReqResponse.ERROR(
                            repository.context.getString(R.string.something_wrong_please_try_again),
                            body.aec
                        )
                    )
                }
            } else if (body.aec == 0) {
                // An ec with no ErrorType match still yields an error, built from the raw ec and
                // the em text.
                ErrorType.forErrorCode(body.ec)?.let { status ->
                    emit(
                        ReqResponse.ERROR(
                            repository.context.getString(status.message),
                            body.aec
                        )
                    )
                } ?: emit(
                    ReqResponse.ERROR(
                        "Error: EC=${body.ec}. ${body.em}",
                        body.aec
                    )
                )
            } else {
                AEC.forErrorCode(body.aec)?.let { errorType ->
                    // Use the context to get the string resource for the message
                    val message = repository.context.resources.getString(errorType.message)
                    emit(ReqResponse.ERROR(message, body.aec))
                } ?: emit(
                    ReqResponse.ERROR(
                        repository.context.getString(R.string.something_wrong_please_try_again),
                        body.aec
                    )
                )
            }
        } else {
            // A failed HTTP status or a null body reports the error body text with code 0; a null
            // error body prints as "null".
            emit(ReqResponse.ERROR("Error in call: ${errorBody()?.string()}", 0))
        }
    }
}
