/*
 * Builds a flow that fetches the user's active subscriptions and reports them as ReqResponse
 * states. It emits LOADING, then exactly one outcome: SUCCESS with the wrapped result, an ERROR
 * carrying the server status code, an ERROR with code 0 for a failed HTTP call, or a no-internet
 * ERROR. Exceptions become an ERROR through the catch handler.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.SubscriptionListModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun NetworkRepository.getCurrentSubscriptions(): Flow<ReqResponse<SubscriptionListModel?>?> =
    flow<ReqResponse<SubscriptionListModel?>?> {
        emit(ReqResponse.LOADING)
        if (isNetworkAvailable(context)) {
            val response = apiService.getUserActiveSubscription()
            // The body is checked for null here, so the later !! on data cannot fail.
            if (response.isSuccessful && response.body() != null) {
                val data = response.body()
                if (data?.isSuccess == true) {
                    emit(ReqResponse.SUCCESS(data.result))
                } else {
                    // When the server sends no message, the text is looked up from the status
                    // code; the status code itself is passed on in both branches.
                    if (data!!.errorMessage == null) {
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
                // HTTP failures report code 0, and the message shows the error body object, not
                // its text.
                emit(ReqResponse.ERROR("Error in call: ${response.errorBody()}", 0))
            }
        } else {
            emit(
                ReqResponse.ERROR(
                    context.getString(R.string.poor_network),
                    StatusCode.NO_INTERNET.value
                )
            )
        }
    }.catch { cause ->
        emitSubscriptionsError(cause)
    }
