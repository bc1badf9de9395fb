/*
 * Submits the password editor model to the client and awaits the blank response.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.PasswordEditorViewModel

suspend fun ApiCalls.updatePassSigninResponse(passwordEditorViewModel: PasswordEditorViewModel): BlankApiResponse {
    return api.updatePassword(passwordEditorViewModel).await()
}
