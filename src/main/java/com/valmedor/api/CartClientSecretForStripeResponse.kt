/*
 * Runs the cart Stripe intent request as a flow: LOADING first, then a NO_INTERNET error and early
 * return when offline, otherwise one result state. The body's own success flag picks between
 * SUCCESS with its result and ERROR carrying its status code.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.CartClientSecretApiRequest
import com.valmedor.model.request.PaymentIntentViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<PaymentIntentViewModel>>.collectCartClientSecretForStripe(
    repository: NetworkRepository,
    apiRepository: NetworkRepository,
    request: CartClientSecretApiRequest
) {
    emit(ReqResponse.LOADING)
    val ctx = repository.context
    if (!ctx.isNetworkAvailable()) {
        emit(ReqResponse.ERROR(ctx.getString(R.string.poor_network), StatusCode.NO_INTERNET.getValue()))
        return
    }
    val res = apiRepository.apiService.createStripeIntent(request)
    val response = res.body()
    if (res.raw().isSuccessful && response != null) {
        if (response.isSuccess()) {
            emit(ReqResponse.SUCCESS(response.getResult()))
        } else if (response.getErrorMessage() == null) {
            emit(
                ReqResponse.ERROR(
                    repository.getStatusMessage(ctx, response.getStatusCode()),
                    response.getStatusCode()
                )
            )
        } else {
            emit(ReqResponse.ERROR(response.getErrorMessage().toString(), response.getStatusCode()))
        }
    } else {
        // A failed HTTP status or an empty body reports the raw error body with code 0.
        emit(ReqResponse.ERROR("Error in call: " + res.errorBody(), 0))
    }
}
