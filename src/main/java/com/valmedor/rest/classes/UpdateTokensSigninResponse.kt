/*
 * Builds a deferred call that sends the refresh-token model and awaits the new user tokens once
 * invoked.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.UserRefreshTokenEditorViewModel
import com.valmedor.model.response.UserTokenViewModel

fun ApiCalls.updateTokensSigninResponse(model: UserRefreshTokenEditorViewModel) : suspend () -> ApiResponse<UserTokenViewModel> =
    suspend { api.refreshUserTokens(model).await() }
