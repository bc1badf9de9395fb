/*
 * Fetches the payment gateway list for currencyId and ccode and waits with await.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.PaymentGatewayResponseModel

/**
 * Here currencyId comes before calls, unlike the other helpers, so positional callers must keep
 * this order.
 */
suspend fun getPaymentGatewayList(currencyId:Int,calls: ApiCalls,ccode:String): ApiResponse<PaymentGatewayResponseModel>{
    return calls.getApi().getPaymentGatewayList(currencyId,ccode).await()
}
