/*
 * Does the same for the stop-recording endpoint as the start-recording flow does for its own: it
 * emits LOADING, then, if online, sends the request and emits SUCCESS with the body or an ERROR
 * built from the error body. Offline, failed and thrown cases all end as an ERROR with status code
 * 0.
 */
package com.valmedor.api

import com.valmedor.model.recordaudio.StopRecordAudioRequest
import com.valmedor.model.recordaudio.StopRecordAudioResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun stopRecordingFlow(
    repo: NetworkRepository,
    networkRepository: NetworkRepository,
    module: String,
    ownerID: String,
    threadID: String,
    speechDuration: Long,
    fireBasePostRecordAudio: StopRecordAudioRequest
): Flow<ReqResponse<StopRecordAudioResponse>?> {
    return flow {
        emit(ReqResponse.LOADING)

        if (isNetworkAvailable(repo.context)) {

            // The fixed literal arguments match the start call, with the action name set to
            // StopRecord.
            val result = networkRepository.apiService.stopRecordAudio(
                "StopRecord",
                module,
                ownerID,
                threadID,
                2.0,
                speechDuration,
                false,
                fireBasePostRecordAudio
            )

            val body = result.body()

            if (result.raw().isSuccessful && body != null) {
                emit(ReqResponse.SUCCESS(body))
            } else {
                val errorBody = result.errorBody()
                if (errorBody == null) {
                    // A failed reply without an error body falls back to a fixed text.
                    emit(ReqResponse.ERROR("Null response", 0))
                } else {
                    emit(ReqResponse.ERROR(errorBody.string(), 0))
                }
            }

        } else {
            // Internet Not Available
            emit(ReqResponse.ERROR(repo.context.getString(R.string.poor_network), 0))
        }

    }.catch { e ->
        emit(ReqResponse.ERROR("Exception From Other APIs: $e", 0))
    }
}
