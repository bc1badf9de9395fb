/*
 * Registers an account from the editor model and awaits the AccountViewModel the API returns,
 * wrapped in ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.AccountEditorViewModel
import com.valmedor.model.response.AccountViewModel

suspend fun ApiCalls.signupResponseRegisterResponse(accountEditorViewModel: AccountEditorViewModel):ApiResponse<AccountViewModel> =
    getApi().register(accountEditorViewModel).await()
