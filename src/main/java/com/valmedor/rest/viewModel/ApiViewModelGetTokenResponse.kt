/*
 * Fetches a token through apiCalls and posts it to tokenFetchResult, or posts null if the call
 * throws.
 */
package com.valmedor.rest.viewModel

import com.valmedor.model.request.GetTokenRequest

suspend fun ApiViewModel.getTokenResponse(request: GetTokenRequest) {
    try{
        val response = apiCalls.getToken(request)
        this.tokenFetchResult.postValue(response)
    } catch (e: Exception) {
        this.tokenFetchResult.postValue(null)
    }
}
