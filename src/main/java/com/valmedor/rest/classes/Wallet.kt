/*
 * Fetches the wallet balance through safeApiCall, passing zero for both the platform and the
 * payment gateway.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.WalletViewModel

suspend fun ApiCalls.wallet():WalletViewModel? {
    val platform = 0
    val paymentGateway = 0
    return safeApiCall(
        {api.walletBalance(platform, paymentGateway)},
        "Error while fetching wallet balance"
    )
}
