/*
 * Suspends while awaiting refreshWalletWithoutTxn for the given PlatformOnly value, then returns
 * its ApiResponse of OperationResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.PlatformOnly
import com.valmedor.model.response.OperationResponse

suspend fun walletRefreshWithoutTxnResponse(apiCalls: ApiCalls, platformOnly: PlatformOnly): ApiResponse<OperationResponse> =
    apiCalls.api.refreshWalletWithoutTxn(platformOnly).await()
