/*
 * Builds a suspend lambda that submits a plan purchase for a nullable id and a plan model; when
 * invoked, it awaits the transaction response wrapped in ApiResponse.
 */
package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.classes.ApiResponse

import com.valmedor.model.request.BuyPlanViewModel
import com.valmedor.model.response.BuyPlanTransactionViewModel

internal fun chatRechargeBlock(apiCalls: ApiCalls, id: String?, buyPlanViewModel: BuyPlanViewModel): suspend () -> ApiResponse<BuyPlanTransactionViewModel?> {
    return {
        apiCalls.getApi().chatRecharge(id, buyPlanViewModel).await()
    }
}
