/*
 * Asks the server for a Razorpay payment intent for a report and sends the outcome to the
 * collector. LOADING always goes out first, and then each path below emits one SUCCESS or ERROR.
 * The network check and the string lookups use repository's context, while the HTTP call goes
 * through apiRepository's service. The body's ec and aec fields decide the result: ec is checked
 * against 200 and aec against 0, and nonzero codes are mapped to messages through ErrorType or
 * AEC.
 */
package com.valmedor.api

import com.google.gson.Gson
import com.valmedor.model.enums.StatusCode
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.models.AskQuestionIntentPay.CreatePayIntentForReport
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay.CreatePayIntentForReportResult
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.ErrorType
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<CreatePayIntentForReportResult?>>.createRazorPayIntentForReportFlow(
    repository: NetworkRepository, apiRepository: NetworkRepository,
    report: CreatePayIntentForReport,
) {
    // Observers see LOADING before any network work starts, including in the offline case.
    emit(ReqResponse.LOADING)
    if (repository.context.isNetworkAvailable()) {

        val response = apiRepository.apiService.createRazorPayIntentForReport(report)
        val baseResponse = response.body()
        Gson().toJson(baseResponse)
        val data: String
        // A body is trusted only if the HTTP exchange succeeded and the body was parsed, and
        // everything else goes to the transport-error branch.
        if (response.raw().isSuccessful && baseResponse != null) {

            // Success needs both ec == 200 and aec == 0, so ec 200 with aec 3, for example, falls
            // to the error handling below.
            if (baseResponse!!.ec == 200 && baseResponse.aec == 0) {

                if (baseResponse!!.rv != null || (baseResponse.rv as Any?) is Boolean) {
                    emit(ReqResponse.SUCCESS(baseResponse.rv))
                } else {
                    data = repository.context.getString(R.string.something_wrong_please_try_again)
                    emit(ReqResponse.ERROR(data, baseResponse.aec))
                }
            } else {
                // When aec is 0, ec carries the failure. When aec is set, aec takes priority and
                // ec is ignored.
                if (baseResponse!!.aec == 0) {
                    val errorType = ErrorType.forErrorCode(baseResponse!!.ec)
                    // An ec unknown to ErrorType still reaches the user, as its raw number plus
                    // the server's em text, for example "Error: EC=404. <em>".
                    if (errorType == null) {
                        val rawErrorMessage =
                            "Error: EC=" + baseResponse!!.ec + ". " + baseResponse!!.em
                        emit(ReqResponse.ERROR(rawErrorMessage, baseResponse!!.aec))

                    } else {
                        val errorMessage = errorType.getMessage()
                        emit(ReqResponse.ERROR(errorMessage, baseResponse!!.aec))
                    }
                } else {
                    // AEC maps to a string resource id, which is resolved below. An unmapped aec
                    // falls back to the generic retry message.
                    val apiErrorType = AEC.forErrorCode(baseResponse!!.aec)

                    if (apiErrorType == null) {
                        val data = repository.context.getString(R.string.something_wrong_please_try_again)

                        emit(ReqResponse.ERROR(data, baseResponse!!.aec))
                    } else {
                        val errorMessage = repository.context.getResources().getString(apiErrorType.getMessage())
                        emit(ReqResponse.ERROR(errorMessage, baseResponse!!.aec))
                    }
                }
            }
        } else {
            // Covers HTTP failures and empty bodies. The code is 0 here because no server code
            // exists.
            val errorMessage = "Error in call: " + response.errorBody()
            emit(ReqResponse.ERROR(errorMessage, 0))
        }

    } else {
        val data = repository.context.getString(R.string.poor_network)
        // The NO_INTERNET status value lets observers tell offline from server errors.
        val statusCodeValue = StatusCode.NO_INTERNET.value
        emit(ReqResponse.ERROR(data, statusCodeValue))
    }

}
