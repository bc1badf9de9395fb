/*
 * Runs a recharge with a null payment intent inside safeApiCall, which takes an error message and
 * yields a nullable transaction view model.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.BuyPlanTransactionViewModel

class Recharge(private val calls: ApiCalls) {
    suspend operator fun invoke(): BuyPlanTransactionViewModel? {
        return calls.safeApiCall(
            call = {
                RechargePsyResponse(calls,null).invoke()
            },
            errorMessage = "Error while fetching wallet balance"
        )
    }}
