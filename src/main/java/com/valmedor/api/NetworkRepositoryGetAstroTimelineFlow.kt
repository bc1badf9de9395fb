/*
 * Sends an AstroTimeLineRequest through createTimelineTransaction and reports the outcome as flow
 * values: LOADING, then one SUCCESS holding the Int rv or one ERROR. The outer repository supplies
 * the context for the connectivity check and for string lookups, while the second repository
 * supplies apiService. Success needs a 2xx HTTP reply with a body whose ec is 200 and whose aec is
 * 0.
 */
package com.valmedor.api

import com.google.gson.Gson
import com.valmedor.model.enums.StatusCode
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.models.AstroTimeLineRequest
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.ErrorType
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the getAstroTimelineReport response flow.
 */
internal suspend fun FlowCollector<ReqResponse<Int>>.emitAstroTimelineReport(
    outerRepository: NetworkRepository,
    networkRepository: NetworkRepository,
    request: AstroTimeLineRequest,
) {
    emit(ReqResponse.LOADING)
    // When offline the call is skipped, and the code sent is the value of StatusCode.NO_INTERNET.
    if (!isNetworkAvailable(outerRepository.context)) {
        emit(ReqResponse.ERROR(outerRepository.context.getString(R.string.poor_network), StatusCode.NO_INTERNET.getValue()))
        return
    }
    val response = networkRepository.apiService.createTimelineTransaction(request)
    val responseBody = response.body()
    Gson().toJson((responseBody))

    if (response.raw().isSuccessful && responseBody != null) {
        if (responseBody.ec == 200 && responseBody.aec == 0) {

            // Because null is not a Boolean, the second test always holds when rv is null, so only
            // a null rv lands here.
            if (responseBody.rv == null && (responseBody.rv as Any?) !is Boolean) {
                emit(
                    ReqResponse.ERROR(
                        outerRepository.context.getString(R.string.something_wrong_please_try_again),
                        responseBody.aec
                    )
                )
            } else {
                emit(
                    ReqResponse.SUCCESS(
                        responseBody.rv
                    )
                )
            }

        } else {

            // With aec 0, ec chooses the message through ErrorType; unmapped codes fall back to
            // the raw ec and em, so ec 404 gives "Error: EC=404. " plus em.
            if (responseBody.aec == 0) {
                val error = ErrorType.forErrorCode(responseBody.ec)

                if (error == null) {
                    emit(
                        ReqResponse.ERROR(
                            "Error: EC=${responseBody.ec}. ${responseBody.em}", responseBody.aec
                        )
                    )
                } else {
                    emit(ReqResponse.ERROR(outerRepository.context.getString(error.message), responseBody.aec))
                }
            } else {

                // For a nonzero aec, AEC supplies the message, or the generic retry string when it
                // has no entry; aec is the code either way.
                val error = AEC.forErrorCode(responseBody.aec)
                if (error == null) {
                    emit(
                        ReqResponse.ERROR(
                            outerRepository.context.getString(R.string.something_wrong_please_try_again),
                            responseBody.aec
                        )
                    )
                } else {

                    val output = outerRepository.context.resources.getString(error.message)
                    emit(ReqResponse.ERROR(output, responseBody.aec))
                }
            }


        }
    } else {
        // Reached for a failed HTTP status or a missing body, with code 0.
        emit(ReqResponse.ERROR("Error in call: ${response.errorBody()}", 0))
    }
}
