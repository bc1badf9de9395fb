/*
 * Signs in with a user token editor model and awaits the resulting account, wrapped in
 * ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.UserTokenEditorViewModel
import com.valmedor.model.response.AccountViewModel

suspend fun ApiCalls.signinResponseSigninResponse(userTokenEditorViewModel: UserTokenEditorViewModel):ApiResponse<AccountViewModel> =
    getApi().signIn(userTokenEditorViewModel).await()
