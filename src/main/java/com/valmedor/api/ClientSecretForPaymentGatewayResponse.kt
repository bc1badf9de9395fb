/*
 * Requests a payment gateway client secret and reports it as a flow of states, in the same order
 * as the cart Stripe intent call. LOADING comes first, and an offline device gets a NO_INTERNET
 * error with no request sent. The clientSecret string and the request body both go to the service
 * call, and the body's success flag picks SUCCESS or ERROR.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<ClientSecretResponseForPaymentGateway>>.collectClientSecretForPaymentGateway(
    repository: NetworkRepository,
    apiRepository: NetworkRepository,
    clientSecret: String,
    clientSecretForPaymentGateway: ClientSecretForPaymentGateway
) {
    emit(ReqResponse.LOADING)
    val ctx = repository.context
    if (!ctx.isNetworkAvailable()) {
        emit(ReqResponse.ERROR(ctx.getString(R.string.poor_network), StatusCode.NO_INTERNET.getValue()))
        return
    }
    val res = apiRepository.apiService.createPaymentGatewayClientSecret(
        clientSecret,
        clientSecretForPaymentGateway
    )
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
        emit(ReqResponse.ERROR("Error in call: " + res.errorBody(), 0))
    }
}
