/*
 * Sends the new display name model to the client and awaits the blank response.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.DisplayNameEditorViewModel

suspend fun ApiCalls.updateNameSigninResponse(displayNameEditorViewModel: DisplayNameEditorViewModel): BlankApiResponse {
    return api.updateDisplayName(displayNameEditorViewModel).await()
}
