/*
 * Requests new tokens through the view model's current apiCalls and posts the response to
 * tokenUpdateResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.model.request.UserRefreshTokenEditorViewModel

suspend fun ApiViewModel.updateTokens(refreshTokenRequest: UserRefreshTokenEditorViewModel) {
    val result = apiCalls.updateNewTokens(refreshTokenRequest)
    result.toString()
    tokenUpdateResult.postValue(result)
}
