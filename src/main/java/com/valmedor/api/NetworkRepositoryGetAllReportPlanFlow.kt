/*
 * Turns one getAllReportPlans call into flow values: LOADING first, then a single SUCCESS with the
 * plan list or an ERROR with a message and a code. Connectivity is checked, and every message
 * string is resolved, through the outer repository's context, while the request itself goes
 * through the other repository's apiService. The error code comes from StatusCode when offline,
 * from the body's aec once a body arrives, and is 0 for a failed call.
 */
package com.valmedor.api

import com.google.gson.Gson
import com.valmedor.model.enums.StatusCode
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.paymentdata.CreateGetAllReportPlanRequest
import com.valmedor.valmedor.paymentdata.GetAllReportPlanResult
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.ErrorType
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the getAllReportPlan response flow.
 */
internal suspend fun FlowCollector<ReqResponse<List<GetAllReportPlanResult>>>.emitAllReportPlans(
    outerRepository: NetworkRepository,
    networkRepository: NetworkRepository,
    request: CreateGetAllReportPlanRequest,
) {
    emit(ReqResponse.LOADING)
    // Returning here means no request is sent while offline, so the collector sees only LOADING
    // and then the NO_INTERNET error.
    if (!isNetworkAvailable(outerRepository.context)) {
        emit(ReqResponse.ERROR(outerRepository.context.getString(R.string.poor_network), StatusCode.NO_INTERNET.getValue()))
        return
    }
    val response = networkRepository.apiService.getAllReportPlans(request)
    val responseBody = response.body()
    Gson().toJson((responseBody))
    if (response.raw().isSuccessful && responseBody != null) {
        if (responseBody.ec == 200 && responseBody.aec == 0) {

            // A null rv is never a Boolean, so this branch runs exactly when rv is null.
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

            if (responseBody.aec == 0) {
                // Here aec is 0 but ec is not 200, so ec picks the message; an ec that ErrorType
                // does not map, say 500, yields "Error: EC=500." followed by the server's em text.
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

                // A nonzero aec takes precedence over ec, and it is passed on as the error code
                // whether or not AEC maps it.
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
        // Covers both a non-2xx HTTP status and a 2xx reply with no body, always with code 0.
        emit(ReqResponse.ERROR("Error in call: ${response.errorBody()}", 0))
    }
}
