/*
 * Calls createPaymentIntentByMethod with a cart request and wraps the exchange in a cold Flow of
 * ReqResponse states. On collection it emits LOADING, checks connectivity through the first
 * repository's context, and posts the request through the second repository's apiService. It then
 * unwraps the response envelope into either SUCCESS carrying a CartClientSecretApiResponse or an
 * ERROR with a message and a status code. Unlike the two cancel calls, the string parameter fills
 * the endpoint's method argument instead of a customer token.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.CartClientSecretApiRequest
import com.valmedor.model.response.CartClientSecretApiResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun cartClientSecretApiFlow(
    repository: NetworkRepository,
    apiRepository: NetworkRepository,
    request: CartClientSecretApiRequest,
    userToken: String
): Flow<ReqResponse<CartClientSecretApiResponse>> {
    return flow {
        emit(ReqResponse.LOADING)

        if (isNetworkAvailable(repository.context)) {
            // userToken is passed as the endpoint's method argument.
            val cartClientSecretApiResponse =
                apiRepository.apiService.createPaymentIntentByMethod(
                    cartClientSecretApiRequest = request, method = userToken
                )

            val cartClientSecretApiResponseBody = cartClientSecretApiResponse.body()
            if (cartClientSecretApiResponse.isSuccessful && cartClientSecretApiResponseBody != null) {
                if (cartClientSecretApiResponseBody.isSuccess()) {
                    // The result is emitted as-is. The envelope's isSuccess flag, not the HTTP
                    // status alone, decides success.
                    emit(ReqResponse.SUCCESS(cartClientSecretApiResponseBody.getResult()))
                } else if (cartClientSecretApiResponseBody.getErrorMessage() == null) {
                    emit(
                        ReqResponse.ERROR(
                            repository.getStatusMessage(
                                repository.context,
                                cartClientSecretApiResponseBody.getStatusCode()
                            ), cartClientSecretApiResponseBody.getStatusCode()
                        )
                    )
                } else {
                    emit(
                        ReqResponse.ERROR(
                            cartClientSecretApiResponseBody.getErrorMessage().toString(),
                            cartClientSecretApiResponseBody.getStatusCode()
                        )
                    )
                }
            } else {
                // An HTTP-level failure or an empty body reports status 0, the same code the catch
                // block uses.
                emit(
                    ReqResponse.ERROR(
                        "Error in call: ${cartClientSecretApiResponse.errorBody()}", 0
                    )
                )
            }
        } else {
            emit(
                ReqResponse.ERROR(
                    repository.context.getString(R.string.poor_network),
                    StatusCode.NO_INTERNET.getValue()
                )
            )
        }
    }.catch {
        // catch only sees exceptions raised upstream in the flow body, such as I/O errors from the
        // call. Exceptions thrown by the collector are not handled here.
        emit(ReqResponse.ERROR("Exception:  $it", 0))
    }
}
