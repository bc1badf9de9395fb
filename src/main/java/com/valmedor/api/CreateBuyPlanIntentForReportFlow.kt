/*
 * Requests a plan purchase intent for a report as a cold flow: LOADING first, then one SUCCESS or
 * ERROR. After a connectivity check it calls the API and, when the HTTP call succeeded with a
 * body, branches on EC and AEC: both matching success values yield the result, AEC 0 alone maps EC
 * to a message, and any other AEC maps to its own message. Exceptions from the call or parsing
 * reach the catch stage.
 */
package com.valmedor.api

import com.google.gson.Gson
import com.valmedor.model.enums.StatusCode
import com.valmedor.valmedor.models.AskQuestionIntentPay.CreatePayIntentForReport
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForStripePay.CreateBuyPlanIntentForReportResult
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.ErrorType
import com.valmedor.tarot.card.reading.numerology.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Strings and the network check use context, the API call uses repository's apiService.
 */
fun createBuyPlanIntentForReportFlow(
    context: NetworkRepository,
    repository: NetworkRepository,
    requestBody: CreatePayIntentForReport
): Flow<ReqResponse<CreateBuyPlanIntentForReportResult>> = flow {

    emit(ReqResponse.LOADING)
    // Check network availability
    if (!com.valmedor.util.isNetworkAvailable(context.context)) {
        emit(
            ReqResponse.ERROR(
                context.context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.getValue()
            )
        )
        // Stops the flow after the offline error, so no request is made.
        return@flow
    }
    val retrofitResponse = repository.apiService.createBuyPlanIntentForReport(requestBody)
    val basicResponse = retrofitResponse.body()
    Gson().toJson(basicResponse)
    // raw().isSuccessful covers HTTP 2xx only; anything else, or a null body, takes the errorBody
    // branch.
    if (retrofitResponse.raw().isSuccessful && basicResponse != null) {
        when {
            basicResponse.getEC() == 200 && basicResponse.getAEC() == 0 -> {
                // Success case
                when {
                    // Because null is never a Boolean, this branch is taken only for a non-null
                    // RV; a null RV gets the generic error.
                    basicResponse.getRV() != null || (basicResponse.getRV() as Any?) is Boolean -> {
                        emit(ReqResponse.SUCCESS(basicResponse.getRV()))
                    }

                    else -> {
                        emit(
                            ReqResponse.ERROR(
                                context.context.getString(R.string.something_wrong_please_try_again),
                                basicResponse.getAEC()
                            )
                        )
                    }
                }
            }

            // EC other than 200 with AEC 0, for example EC 401 and AEC 0, uses the ErrorType
            // message for 401.
            basicResponse.getAEC() == 0 -> {
                // Error with message from ErrorType
                emit(
                    ReqResponse.ERROR(
                        context.context.getString(ErrorType.forErrorCode(basicResponse.getEC()).message)
                            ?: "Error: EC=${basicResponse.getEC()}. ${basicResponse.getEM()}",
                        basicResponse.getAEC()
                    )
                )
            }

            else -> {
                // Error with message from AEC or fallback
                emit(
                    ReqResponse.ERROR(
                        AEC.forErrorCode(basicResponse.getAEC())?.message?.let {
                            // Resolves the AEC entry's string resource; an unknown AEC or a
                            // missing message falls through to the generic retry text.
                            context.context.resources.getString(it)
                        } ?: context.context.getString(R.string.something_wrong_please_try_again),
                        basicResponse.getAEC()
                    )
                )
            }
        }
    } else {
        // Reports the raw errorBody with code 0, not an EC or AEC value.
        emit(ReqResponse.ERROR("Error in call: ${retrofitResponse.errorBody()}", 0))
    }
}.catch { ex ->
    handleBuyPlanIntentForReportError(ex)
}
