/*
 * Sends the optional payment intent to the recharge endpoint and suspends for a plan-purchase
 * transaction response; Recharge passes null here.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.PaymentIntentViewModel
import com.valmedor.model.response.BuyPlanTransactionViewModel

class RechargePsyResponse(
    private val calls: ApiCalls,
    private val paymentIntentViewModel: PaymentIntentViewModel?
) {
    suspend operator fun invoke(): ApiResponse<BuyPlanTransactionViewModel> {
        return calls.api.recharge(paymentIntentViewModel).await()
    }
}
