/*
 * Turns a wallet-balance and expert-price request with nullable fields into the five non-null
 * arguments the API method takes, then awaits the response.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.WalletBalanceAndExpertPriceRequest
import com.valmedor.model.response.WalletBalanceAndExpertPriceResponse

internal suspend fun ApiCalls.walletBalanceAndExpertPriceCall(
    walletBalanceAndExpertPriceRequest: WalletBalanceAndExpertPriceRequest
): ApiResponse<WalletBalanceAndExpertPriceResponse> {

    // Missing request fields are sent as 0 / false
    val id = walletBalanceAndExpertPriceRequest.channelId ?: 0
    val expertId = walletBalanceAndExpertPriceRequest.expertId ?: 0
    val customerId = walletBalanceAndExpertPriceRequest.customerId ?: 0
    val currencyId = walletBalanceAndExpertPriceRequest.currencyId ?: 0
    val isBlocked = walletBalanceAndExpertPriceRequest.isBlock ?: false

    // Arguments are positional and four of them are Int, so reordering them would still compile
    // but would send the wrong values.
    return getApi().getWalletBalanceAndExpertPrice(
        id,
        expertId,
        customerId,
        currencyId,
        isBlocked
    ).await()

}
