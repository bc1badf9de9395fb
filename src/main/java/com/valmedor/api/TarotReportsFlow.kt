/*
 * Runs one tarot-reports request as flow emissions. It emits LOADING, stops with a poor-network
 * error when offline, then calls getTarotReports and sorts the response into a single SUCCESS or
 * ERROR. The first repository supplies the context for strings and the network check, and the
 * request goes through the second's apiService. Success needs HTTP success, a body, ec 200 and aec
 * 0.
 */
package com.valmedor.api

import com.google.gson.Gson
import com.valmedor.model.enums.StatusCode
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.pojo.gettarotreportresponse.GetTarotReportsResult
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.ErrorType
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<List<GetTarotReportsResult>?>>.emitTarotReports(
    apiService: NetworkRepository,
    networkRepository: NetworkRepository,
) {
    this.emit(ReqResponse.LOADING)
    if (!isNetworkAvailable(apiService.context)) {
        val errorResponse =
            apiService.context.getString(R.string.poor_network)
        val statusCodeValue = StatusCode.NO_INTERNET.value
        this@emitTarotReports.emit(
            ReqResponse.ERROR(
                errorResponse,
                statusCodeValue,
            ),
        )
        // Returning here skips the request, so collectors get only LOADING and this error.
        return
    }

    val res = networkRepository.apiService.getTarotReports()
    val baseResponse = res.body()

    val gson = Gson()
    val json: String = gson.toJson(baseResponse)

    // An unsuccessful HTTP status and a missing body both fall to the last branch, which reports
    // the raw error body with code 0.
    if (res.raw().isSuccessful && baseResponse != null) {
        if (baseResponse.ec == 200 && baseResponse.aec == 0) {
            if (baseResponse.rv != null || (baseResponse.rv as Any?) is Boolean) {
                val response: List<GetTarotReportsResult>? =
                    baseResponse.rv

                this.emit(ReqResponse.SUCCESS(response))
            } else {
                this@emitTarotReports.emit(
                    ReqResponse.ERROR(
                        apiService.context.getString(R.string.something_wrong_please_try_again),
                        baseResponse.aec,
                    ),
                )
            }
        } else {
            // A nonzero aec takes priority and is looked up in AEC; only when aec is 0 is the
            // failure classified by ec.
            if (baseResponse.aec == 0) {
                val errorType =
                    ErrorType.forErrorCode(baseResponse.ec)
                // With no ErrorType for this ec, the raw values are shown: ec 404 with em "Not
                // found" gives "Error: EC=404. Not found" and code 0.
                if (errorType == null) {
                    this@emitTarotReports.emit(
                        ReqResponse.ERROR(
                            "Error: EC=${baseResponse.ec}. ${baseResponse.em}",
                            baseResponse.aec,
                        ),
                    )
                } else {
                    this@emitTarotReports.emit(
                        ReqResponse.ERROR(
                            apiService.context.getString(errorType.message),
                            baseResponse.aec,
                        ),
                    )
                }
            } else {
                val apiErrorCode =
                    AEC.forErrorCode(baseResponse.aec)
                // An unknown aec still passes that aec as the code, alongside the generic retry
                // message.
                if (apiErrorCode == null) {
                    this@emitTarotReports.emit(
                        ReqResponse.ERROR(
                            apiService.context.getString(R.string.something_wrong_please_try_again),
                            baseResponse.aec,
                        ),
                    )
                } else {
                    this@emitTarotReports.emit(
                        ReqResponse.ERROR(
                            apiService.context.resources.getString(apiErrorCode.message),
                            baseResponse.aec,
                        ),
                    )
                }
            }
        }
    } else {
        this.emit(
            ReqResponse.ERROR(
                "Error in call: " + res.errorBody(),
                0,
            ),
        )
    }
}
