/*
 * Sends a resolution insert request as a cold Flow that emits LOADING first and then one SUCCESS
 * or ERROR. The response is judged on two codes, ec and aec, and every ERROR built from a parsed
 * body carries aec as its code, so failures decided by ec alone report 0. With no network the flow
 * stops before the call, and exceptions become an ERROR with code 0.
 */
package com.valmedor.api

import com.google.gson.Gson
import com.valmedor.model.enums.StatusCode
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.models.ResolutionRequest
import com.valmedor.valmedor.pojo.resolutionResponse.ResolutionResultResponse
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.ErrorType
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun NetworkRepository.getInsertResolution(request: ResolutionRequest): Flow<ReqResponse<ResolutionResultResponse?>> {
    return flow {
        emit(ReqResponse.LOADING)
        if (!context.isNetworkAvailable()) {
            emit(
                ReqResponse.ERROR(
                    context.getString(R.string.poor_network),
                    StatusCode.NO_INTERNET.value
                )
            )
            return@flow
        }
        val response = apiService.insertResolution(request)
        val body = response.body()
        Gson().toJson(body)

        if (response.raw().isSuccessful && body != null) {
            // Only ec 200 together with aec 0 counts as success.
            if (body.ec == 200 && body.aec == 0) {
                // The type check is always true when rv is null, so a null rv yields the generic
                // error and any non-null rv is emitted as success.
                if (body.rv == null && ((body.rv as Any?) !is Boolean)) {
                    emit(ReqResponse.ERROR(context.getString(R.string.something_wrong_please_try_again), body.aec))
                } else {
                    emit(ReqResponse.SUCCESS(body.rv))
                }
            } else {
                // When aec is 0 but ec is not 200, ec is mapped through ErrorType. For example,
                // ec=500 with no match gives "Error: EC=500. " followed by em, with code 0.
                if (body.aec == 0) {
                    val errorType: ErrorType? = ErrorType.forErrorCode(body.ec)
                    if (errorType == null) {
                        emit(ReqResponse.ERROR("Error: EC=${body.ec}. ${body.em}", body.aec))
                    } else {
                        emit(ReqResponse.ERROR(context.getString(errorType.message), body.aec))
                    }
                } else {
                    // A nonzero aec takes precedence over ec and is looked up in AEC, falling back
                    // to the generic message when there is no match.
                    val apiErrorCode = AEC.forErrorCode(body.aec)
                    if (apiErrorCode == null) {
                        emit(
                            ReqResponse.ERROR(
                                context.getString(R.string.something_wrong_please_try_again),
                                body.aec
                            )
                        )
                    } else {
                        emit(
                            ReqResponse.ERROR(
                                context.resources.getString(apiErrorCode.message),
                                body.aec
                            )
                        )
                    }
                }
            }
        } else {
            emit(ReqResponse.ERROR("Error in call: ${response.errorBody()}", 0))
        }
    }.catch {
        emit(ReqResponse.ERROR("Exception:  $it", 0))
    }
}
