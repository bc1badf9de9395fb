/*
 * Links an external account through calls.api.linkExternalAccount using the given editor model and
 * returns the resulting AccountViewModel wrapped in ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.AccountExternalEditorViewModel
import com.valmedor.model.response.AccountViewModel

class SigninResponseCall(private val calls: ApiCalls, private val accountExternalEditorViewModel: AccountExternalEditorViewModel) {
    suspend operator fun invoke(): ApiResponse<AccountViewModel> = calls.api.linkExternalAccount(accountExternalEditorViewModel).await()
}
