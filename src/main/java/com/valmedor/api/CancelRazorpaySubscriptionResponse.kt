/*
 * Cancels a Razorpay subscription through the API service's deleteRazorPayToken call and reports
 * progress as a cold Flow of ReqResponse states. When the flow is collected it first yields
 * LOADING, then checks connectivity using the first repository's context, calls the endpoint on
 * the second repository, and maps the reply to one SUCCESS or ERROR. The first repository also
 * supplies localized strings and status messages. Exceptions thrown along the way become an ERROR
 * with code 0.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun cancelRazorpaySubscriptionResponse(
    repository: NetworkRepository,
    apiRepository: NetworkRepository,
    subscriptionId: String,
    userToken: String
): Flow<ReqResponse<Boolean>> {
    return flow {
        emit(ReqResponse.LOADING)

        if (isNetworkAvailable(repository.context)) {
            // The subscription id is sent as customerId and the user token as customerToken. The
            // call suspends until the reply arrives.
            val cancelSubscriptionResponse =
                apiRepository.apiService.deleteRazorPayToken(
                    customerId = subscriptionId,
                    customerToken = userToken
                )

            val cancelSubscriptionBody = cancelSubscriptionResponse.body()
            // A non-2xx HTTP status or a missing body skips the envelope checks and falls through
            // to the code-0 error below.
            if (cancelSubscriptionResponse.isSuccessful && cancelSubscriptionBody != null) {
                if (cancelSubscriptionBody.isSuccess()) {
                    emit(ReqResponse.SUCCESS(cancelSubscriptionBody.getResult()))
                } else if (cancelSubscriptionBody.getErrorMessage() == null) {
                    emit(
                        ReqResponse.ERROR(
                            repository.getStatusMessage(
                                repository.context,
                                cancelSubscriptionBody.getStatusCode()
                            ), cancelSubscriptionBody.getStatusCode()
                        )
                    )
                } else {
                    emit(
                        ReqResponse.ERROR(
                            cancelSubscriptionBody.getErrorMessage().toString(),
                            cancelSubscriptionBody.getStatusCode()
                        )
                    )
                }
            } else {
                emit(
                    ReqResponse.ERROR(
                        "Error in call: ${cancelSubscriptionResponse.errorBody()}",
                        0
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
        emit(ReqResponse.ERROR("Exception:  $it", 0))
    }
}
