/*
 * Wraps the start-chat-thread API call in a cold Flow: it emits LOADING, checks connectivity,
 * sends the request, then maps the reply to one SUCCESS or ERROR. The repo argument supplies the
 * Android context and the status-message lookup, while networkRepository supplies the apiService
 * that makes the request. Any exception thrown inside the builder is turned by catch into an ERROR
 * with status code 0.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.StartChatCreator
import com.valmedor.model.response.StartThreadChatModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun startChatThreadFlow(
    repo: NetworkRepository,
    networkRepository: NetworkRepository,
    request: StartChatCreator
): Flow<ReqResponse<StartThreadChatModel?>> {
    // The block runs anew on each collection, so every collector triggers its own request.
    return flow {
        emit(ReqResponse.LOADING)

        // Internet unavailable
        if (!isNetworkAvailable(repo.context)) {
            emit(
                ReqResponse.ERROR(
                    repo.context.getString(R.string.poor_network),
                    StatusCode.NO_INTERNET.value
                )
            )
            // Returning here keeps the offline case to one ERROR after LOADING; without it the
            // request would still be sent.
            return@flow
        }

        val result = networkRepository.apiService.startChatThread(request)
        val body = result.body()

        // A 2xx reply can still carry an application-level failure, so the body is checked further
        // below.
        if (result.raw().isSuccessful && body != null) {

            when {
                // ---------------- Success Case ----------------
                body.isSuccess() -> {
                    emit(ReqResponse.SUCCESS(body.getResult()))
                }

                // ---------------- Status Code Based Error ----------------
                body.getErrorMessage() == null -> {
                    emit(
                        ReqResponse.ERROR(
                            error = repo.getStatusMessage(
                                repo.context, body.getStatusCode()
                            ),
                            statusCode = body.getStatusCode()
                        )
                    )
                }

                // ---------------- Server Provided Error ----------------
                else -> {
                    emit(
                        ReqResponse.ERROR(
                            error = body.getErrorMessage().toString(),
                            statusCode = body.getStatusCode()
                        )
                    )
                }
            }

        } else {
            // ---------------- HTTP Error ----------------
            emit(
                ReqResponse.ERROR(
                    "Error in call: ${result.errorBody()}",
                    0
                )
            )
        }

    }.catch { e ->
        emit(ReqResponse.ERROR("Exception:  $e", 0))
    }
}
