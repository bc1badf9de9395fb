/*
 * Suspends until the refreshWalletWithTxn call for the saved transaction is awaited, then returns
 * its wrapped OperationResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.SavedTxn
import com.valmedor.model.response.OperationResponse

suspend fun walletRefreshWithTxnResponse(apiCalls: ApiCalls, savedTxn: SavedTxn): ApiResponse<OperationResponse> =
    apiCalls.api.refreshWalletWithTxn(savedTxn).await()
