/*
 * Wraps the start and end audio-call requests as cold flows of ReqResponse states. Both public
 * extensions hand their Retrofit call to audioCallFlow. It emits LOADING, checks connectivity,
 * runs the call and turns the response into one SUCCESS or ERROR, all on the IO dispatcher.
 * Exceptions thrown upstream become ERROR with code 0 and the exception message, or empty text
 * when it has none.
 */
package com.valmedor.services

import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.EndVideoCallRequestModel
import com.valmedor.model.request.StartVideoCallRequestModel
import com.valmedor.rest.classes.BaseResponseModel
import com.valmedor.model.response.EndVideoCallResponseModel
import com.valmedor.model.response.StartVideoCallResponseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/** Start-audio-call request: LOADING, then one SUCCESS (the started call) or ERROR. */
fun NetworkRepository.callAudioStartApi(model: StartVideoCallRequestModel): Flow<ReqResponse<StartVideoCallResponseModel?>> =
    audioCallFlow(this) { apiService.startAudioCall(model) }

/** End-audio-call request: LOADING, then one SUCCESS (the end summary) or ERROR. */
fun NetworkRepository.callAudioEndApi(model: EndVideoCallRequestModel): Flow<ReqResponse<EndVideoCallResponseModel?>> =
    audioCallFlow(this) { apiService.endAudioCall(model) }

private fun <T> audioCallFlow(
    repo: NetworkRepository,
    call: suspend () -> Response<BaseResponseModel<T>>
): Flow<ReqResponse<T?>> = flow {
    emit(ReqResponse.LOADING)
    if (!isNetworkAvailable(repo.context)) {
        emit(ReqResponse.ERROR(repo.context.getString(R.string.poor_network), StatusCode.NO_INTERNET.value))
        // Returning here means the API call never runs, so the collector sees only LOADING then
        // ERROR.
        return@flow
    }
    val result = call()
    val body = result.body()
    // A 2xx reply with a null body falls to the else branch, for example 204, and is reported by
    // its HTTP code.
    if (result.isSuccessful && body != null) {
        if (body.isSuccess()) {
            emit(ReqResponse.SUCCESS(body.getResult()))
        } else {
            // The server's own error message wins; only when it is null is the text looked up from
            // the body's status code.
            emit(
                ReqResponse.ERROR(
                    body.getErrorMessage()?.toString() ?: repo.getStatusMessage(repo.context, body.getStatusCode()),
                    body.getStatusCode()
                )
            )
        }
    } else {
        emit(ReqResponse.ERROR(repo.getStatusMessage(repo.context, result.code()), result.code()))
    }
}.catch { e ->
    emit(ReqResponse.ERROR(e.message ?: "", 0))
}.flowOn(Dispatchers.IO)
