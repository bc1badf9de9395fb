/*
 * Returns a suspend lambda that fetches the wallet for a request only when invoked.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.WalletViewModel

fun walletResponse(walletRequest: WalletRequest) : suspend () -> ApiResponse<WalletViewModel> = suspend {
    api
        .walletByRequest(walletRequest)
        .await()

}
