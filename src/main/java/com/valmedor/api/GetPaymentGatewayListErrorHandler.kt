/*
 * Maps a thrown exception to an ERROR emission with its text and status code 0.
 */
package com.valmedor.api

import com.valmedor.model.response.PaymentGatewayResponseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<PaymentGatewayResponseModel>>.getPaymentGatewayListErrorHandler(it: Throwable) {
    emit(ReqResponse.ERROR("Exception:  $it", 0))
}
