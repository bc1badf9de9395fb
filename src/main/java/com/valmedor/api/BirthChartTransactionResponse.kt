/*
 * Runs one birth chart transaction call as a flow of ReqResponse states: LOADING first, then a
 * single SUCCESS or ERROR. When offline it emits a NO_INTERNET error and returns before any API
 * call. The repository supplies the context for strings and the connectivity check, while
 * apiRepository supplies the service that is called. Codes are checked in order: EC 200 with AEC 0
 * means success, AEC 0 alone maps EC through ErrorType, and any other AEC maps through AEC.
 */
package com.valmedor.api

import com.google.gson.Gson
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.models.AstroTalkRequest
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.ErrorType
import com.valmedor.util.isNetworkAvailable
import com.valmedor.model.enums.StatusCode
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<Int>>.collectBirthChartTransaction(
    repository: NetworkRepository,
    apiRepository: NetworkRepository,
    request: AstroTalkRequest
) {
    emit(ReqResponse.LOADING)
    val ctx = repository.context
    if (!ctx.isNetworkAvailable()) {
        emit(ReqResponse.ERROR(ctx.getString(R.string.poor_network), StatusCode.NO_INTERNET.getValue()))
        return
    }
    val res = apiRepository.apiService.createBirthChartTransaction(request)
    val response = res.body()
    Gson().toJson(response)
    // Both a successful HTTP status and a parsed body are needed; otherwise the last branch
    // reports the error body with code 0.
    if (res.raw().isSuccessful && response != null) {
        if (response.getEC() == 200 && response.getAEC() == 0) {
            // Even with EC 200, a null RV is reported as a failure, using the retry string and
            // AEC, which is 0 on this path.
            if (response.getRV() == null && (response.getRV() as Any?) !is Boolean) {
                emit(
                    ReqResponse.ERROR(
                        ctx.getString(R.string.something_wrong_please_try_again),
                        response.getAEC()
                    )
                )
            } else {
                emit(ReqResponse.SUCCESS(response.getRV()))
            }
        } else if (response.getAEC() == 0) {
            // Reached when AEC is 0 but EC is not 200; if EC 500 had no ErrorType entry, the text
            // would be "Error: EC=500. " followed by EM.
            val errorType = ErrorType.forErrorCode(response.getEC())
            if (errorType == null) {
                emit(
                    ReqResponse.ERROR(
                        "Error: EC=" + response.getEC() + ". " + response.getEM(),
                        response.getAEC()
                    )
                )
            } else {
                emit(ReqResponse.ERROR(errorType.getMessage(), response.getAEC()))
            }
        } else {
            val apiErrorType = AEC.forErrorCode(response.getAEC())
            if (apiErrorType == null) {
                emit(
                    ReqResponse.ERROR(
                        ctx.getString(R.string.something_wrong_please_try_again),
                        response.getAEC()
                    )
                )
            } else {
                // An AEC entry holds a string resource id, which is resolved through the context
                // resources.
                emit(
                    ReqResponse.ERROR(
                        ctx.getResources().getString(apiErrorType.getMessage()),
                        response.getAEC()
                    )
                )
            }
        }
    } else {
        emit(ReqResponse.ERROR("Error in call: " + res.errorBody(), 0))
    }
}
