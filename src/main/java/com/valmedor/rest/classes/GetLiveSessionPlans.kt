/*
 * Sends a wallet request to the API and awaits a wallet view model holding the live session plans.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.WalletViewModel

suspend fun ApiCalls.getLiveSessionPlans(walletRequest: WalletRequest): ApiResponse<WalletViewModel> {
    return api.getLiveSessionPlans(walletRequest).await()
}
