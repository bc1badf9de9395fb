/*
 * Sends the held payment request as a per-question purchase and suspends until a wallet view model
 * response arrives.
 */
package com.valmedor.rest.classes

import com.valmedor.askaquestion.model.PaymentRequest
import com.valmedor.model.response.WalletViewModel

class PerQuestionPurchase(private val calls: ApiCalls,private val walletRequest: PaymentRequest) {
    suspend operator fun invoke(): ApiResponse<WalletViewModel> {
        return calls.api.perQuestionPurchase(walletRequest).await()
    }
}
