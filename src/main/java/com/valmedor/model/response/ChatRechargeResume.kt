/*
 * Runs a chat recharge through ApiCalls.chatRecharge, with both the id and the plan argument set
 * to null.
 */
package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls

import com.valmedor.model.response.BuyPlanTransactionViewModel

internal suspend fun chatRechargeResume(apiCalls: ApiCalls): ApiResponse<BuyPlanTransactionViewModel?>? {
    return apiCalls.chatRecharge(null, null)
}
