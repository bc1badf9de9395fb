/*
 * Sends one external sign-in request that carries the stored token editor model, then awaits and
 * returns the AccountViewModel wrapped in ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.UserExternalTokenEditorViewModel
import com.valmedor.model.response.AccountViewModel

internal class ExternalSigninResponseLambda(
    private val calls: ApiCalls,
    private val userExternalTokenEditorViewModel: UserExternalTokenEditorViewModel
) {
    suspend operator fun invoke(): ApiResponse<AccountViewModel> =
        calls.api.externalSignin(userExternalTokenEditorViewModel).await()
}
