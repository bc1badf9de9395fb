/*
 * Builds a cold Flow for the life report transaction request. Each collection emits LOADING,
 * checks connectivity, calls the API service, and maps the response envelope to one SUCCESS
 * carrying rv or one ERROR. Error text comes from ErrorType, AEC or string resources, and upstream
 * exceptions go to emitLifeReportError.
 */
package com.valmedor.api

import com.google.gson.Gson
import com.valmedor.model.enums.StatusCode
import com.valmedor.valmedor.models.AstroTalkRequest
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.ErrorType
import com.valmedor.tarot.card.reading.numerology.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun NetworkRepository.getLifeReportFlow(request: AstroTalkRequest) = flow {
    emit(ReqResponse.LOADING)
    // When offline, the flow stops before any request and tags the error with the NO_INTERNET
    // status value.
    if (!com.valmedor.util.isNetworkAvailable(context)) {
        emit(ReqResponse.ERROR(context.getString(R.string.poor_network), StatusCode.NO_INTERNET.value))
        return@flow
    }
    val response = apiService.createLifeReportTransaction(request)
    val body = response.body()
    Gson().toJson(body)
    if (response.isSuccessful && body != null) {
        // Success needs both ec 200 and aec 0; any other pair goes to the error mapping below.
        if (body.ec == 200 && body.aec == 0) {
            when (body.rv) {
                // A null rv is never a Boolean, so this path emits the retry message with aec,
                // which is 0 here.
                null -> if ((body.rv as Any?) !is Boolean) {
                    emit(
                        ReqResponse.ERROR(
                            context.getString(R.string.something_wrong_please_try_again),
                            body.aec
                        )
                    )
                } else {
                    emit(ReqResponse.SUCCESS(body.rv))
                }
                else -> {
                    emit(ReqResponse.SUCCESS(body.rv))
                }
            }
        } else {
            // With aec 0, ec picks the message; an ec that ErrorType does not map, say 500, gives
            // "Error: EC=500. " plus em.
            if (body.aec == 0) {
                ErrorType.forErrorCode(body.ec)?.let {
                    emit(ReqResponse.ERROR(context.getString(it.message), body.aec))
                } ?: run {
                    emit(
                        ReqResponse.ERROR(
                            "Error: EC=${body.ec}. ${body.em}", body.aec
                        )
                    )
                }
            } else {
                // A nonzero aec takes precedence over ec and is looked up in AEC, falling back to
                // the retry message.
                AEC.forErrorCode(body.aec)?.let {
                    emit(ReqResponse.ERROR(context.resources.getString(it.message), body.aec))
                } ?: run {
                    emit(
                        ReqResponse.ERROR(
                            context.getString(R.string.something_wrong_please_try_again), body.aec
                        )
                    )
                }
            }
        }
    } else {
        // Covers non-2xx replies and empty bodies, with code 0.
        emit(ReqResponse.ERROR("Error in call: ${response.errorBody()}", 0))
    }
}.catch {
    // Only upstream exceptions land here, ending the flow with an ERROR instead of failing the
    // collector.
    emitLifeReportError(it)
}
