/*
 * Wraps a throwable from the payment gateway client secret flow in a single ERROR state with code
 * 0.
 */
package com.valmedor.api

import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<ClientSecretResponseForPaymentGateway>>.emitClientSecretForPaymentGatewayError(
    e: Throwable
) {
    emit(ReqResponse.ERROR("Exception:  $e", 0))
}
