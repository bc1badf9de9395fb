/*
 * Asks the API service to cancel a saved Razorpay token and exposes the outcome as a cold Flow of
 * ReqResponse values: LOADING first, then one SUCCESS or ERROR. Connectivity, localized strings
 * and status-code messages come from the first repository, while the request goes through the
 * second one's apiService. Exceptions thrown inside the flow body are caught and emitted as an
 * ERROR with code 0.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun cancelRazorpayTokenResponse(
    repository: NetworkRepository,
    apiRepository: NetworkRepository,
    tokenId: String,
    userToken: String
): Flow<ReqResponse<Boolean>> {
    return flow {
        emit(ReqResponse.LOADING)

        if (isNetworkAvailable(repository.context)) {
            // tokenId is sent as customerId, alongside the user token as customerToken.
            val cancelRazorpayResponse =
                apiRepository.apiService.cancelRazorPayToken(
                    customerId = tokenId, customerToken = userToken
                )

            val cancelRazorpayResponseBody = cancelRazorpayResponse.body()
            if (cancelRazorpayResponse.isSuccessful && cancelRazorpayResponseBody != null) {
                if (cancelRazorpayResponseBody.isSuccess()) {
                    emit(ReqResponse.SUCCESS(cancelRazorpayResponseBody.getResult()))
                } else if (cancelRazorpayResponseBody.getErrorMessage() == null) {
                    emit(
                        ReqResponse.ERROR(
                            repository.getStatusMessage(
                                repository.context,
                                cancelRazorpayResponseBody.getStatusCode()
                            ), cancelRazorpayResponseBody.getStatusCode()
                        )
                    )
                } else {
                    emit(
                        ReqResponse.ERROR(
                            cancelRazorpayResponseBody.getErrorMessage().toString(),
                            cancelRazorpayResponseBody.getStatusCode()
                        )
                    )
                }
            } else {
                // For example, an HTTP 500 reply yields ERROR("Error in call: ...", 0), which
                // carries the same code as a caught exception.
                emit(
                    ReqResponse.ERROR(
                        "Error in call: ${cancelRazorpayResponse.errorBody()}", 0
                    )
                )
            }
        } else {
            // No request is made while offline, and the NO_INTERNET code lets callers tell this
            // case apart from other errors.
            emit(
                ReqResponse.ERROR(
                    repository.context.getString(R.string.poor_network),
                    StatusCode.NO_INTERNET.getValue()
                )
            )
        }
    }.catch {
        emit(ReqResponse.ERROR("Exception:  $it", 0))
    }
}
