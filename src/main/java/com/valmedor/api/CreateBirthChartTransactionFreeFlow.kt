/*
 * Runs the free birth chart request as a cold flow that emits LOADING and then one outcome. It
 * checks connectivity before calling the API, then sorts the decoded reply by its EC and AEC codes
 * into success, an EC-based message or an AEC-based message. Any exception thrown inside the
 * builder is turned into an ERROR by the catch stage.
 */
package com.valmedor.api

import com.google.gson.Gson
import com.valmedor.model.enums.StatusCode
import com.valmedor.valmedor.astrology.astrotalk.model.CreateBirthChartTransactionFreeResult
import com.valmedor.valmedor.astrology.astrotalk.model.FreeBirthChart
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.ErrorType
import com.valmedor.tarot.card.reading.numerology.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * context supplies the Android context for the network check and strings, while repository
 * supplies apiService.
 */
fun createBirthChartTransactionFreeFlow(
    context: NetworkRepository,
    repository: NetworkRepository,
    requestBody: FreeBirthChart
): Flow<ReqResponse<CreateBirthChartTransactionFreeResult>> = flow {

    // Goes out before the connectivity check, so collectors see LOADING even when the flow ends
    // offline.
    emit(ReqResponse.LOADING)
    // Check network availability
    if (!com.valmedor.util.isNetworkAvailable(context.context)) {
        emit(
            ReqResponse.ERROR(
                context.context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.getValue()
            )
        )
        return@flow
    }
    // Returning early above means this request is only sent when a network is available.
    val retrofitResponse = repository.apiService.refreshBirthChart(requestBody)
    val basicResponse = retrofitResponse.body()
    Gson().toJson(basicResponse)
    // A non-2xx HTTP status or a missing body skips every code check and goes to the errorBody
    // branch with code 0.
    if (retrofitResponse.raw().isSuccessful && basicResponse != null) {
        when {
            basicResponse.getEC() == 200 && basicResponse.getAEC() == 0 -> {
                // Success case
                when {
                    // A null RV makes both tests false, since null is not a Boolean, so only a
                    // non-null RV becomes SUCCESS.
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

            // Reached when EC is not 200 but AEC is 0; for example, EC 500 with AEC 0 takes its
            // message from ErrorType's entry for 500.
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
                            // Any non-zero AEC lands here; an AEC with no entry or no message gets
                            // the generic retry text.
                            context.context.resources.getString(it)
                        } ?: context.context.getString(R.string.something_wrong_please_try_again),
                        basicResponse.getAEC()
                    )
                )
            }
        }
    } else {
        emit(ReqResponse.ERROR("Error in call: ${retrofitResponse.errorBody()}", 0))
    }
}.catch { ex ->
    handleBirthChartTransactionFreeError(ex)
}
