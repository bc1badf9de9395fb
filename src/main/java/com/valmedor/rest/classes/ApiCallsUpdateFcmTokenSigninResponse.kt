/*
 * Sends the FCM token editor model to the client and awaits the blank response.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.FcmTokenEditorViewModel

suspend fun ApiCalls.updateFcmTokenSigninResponse(fcmTokenEditorViewModel: FcmTokenEditorViewModel): BlankApiResponse {
    return api.updateFcmToken(fcmTokenEditorViewModel).await()
}
