package com.valmedor.rest.viewModel

import com.valmedor.model.request.FcmTokenEditorViewModel

suspend fun ApiViewModel.updateFcmTokenCall(
    fcmTokenModel: FcmTokenEditorViewModel?,
) {
    val response = apiCalls.updateFcmToken(
        fcmTokenModel
    )
    // profileUpdateResult is shared with name updates, so observers receive both kinds of response.
    profileUpdateResult.postValue(response)
}
