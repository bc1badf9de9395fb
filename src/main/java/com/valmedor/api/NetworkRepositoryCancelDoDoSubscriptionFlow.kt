/*
 * Emits LOADING, then, if online, asks the API to cancel the subscription with the given ID and
 * emits one final state. The body's success flag decides between SUCCESS with its Boolean result
 * and ERROR with its statusCode. HTTP failures and missing bodies give ERROR with no code.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.util.isNetworkAvailable
import com.valmedor.tarot.card.reading.numerology.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun NetworkRepository.cancelDoDoSubscriptionFlow(
    subscriptionID:String
): Flow<ReqResponse<Boolean>> = flow {
    emit(ReqResponse.LOADING)
    if (context.isNetworkAvailable()) {
        apiService.cancelDodoSubscription(subscriptionID).let {
            val data = it.body()
            // Both an HTTP success and a non-null body are required; if either is missing, control
            // goes to the generic error below.
            if (it.isSuccessful && data != null) {
                if (data.success) {
                    emit(ReqResponse.SUCCESS(data.result))
                } else {
                    // Prefers the server's errorMessage; when it is absent, getStatusMessage maps
                    // statusCode to text.
                    if (data.errorMessage == null) {
                        emit(
                            ReqResponse.ERROR(
                                getStatusMessage(context, data.statusCode),
                                data.statusCode
                            )
                        )
                    } else {
                        emit(
                            ReqResponse.ERROR(
                                data.errorMessage.toString(),
                                data.statusCode
                            )
                        )
                    }

                }
            } else {
                emit(
                    ReqResponse.ERROR(
                        "Error in call: ${it.errorBody()}",
                    )
                )
            }
        }

    } else {
        // Offline results carry StatusCode.NO_INTERNET's value as the code.
        emit(
            ReqResponse.ERROR(
                context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.value
            )
        )
    }
}
