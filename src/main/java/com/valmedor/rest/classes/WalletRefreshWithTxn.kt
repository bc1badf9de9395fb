/*
 * Builds and immediately invokes the walletRefreshResponse lambda inside safeApiCall.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.OperationResponse

suspend fun ApiCalls.walletRefreshWithTxn():OperationResponse?  = safeApiCall(
    {walletRefreshResponse().invoke()},
    "Error while fetching wallet balance"
)
