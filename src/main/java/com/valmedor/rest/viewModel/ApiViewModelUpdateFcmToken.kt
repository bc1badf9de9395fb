package com.valmedor.rest.viewModel

import com.valmedor.model.request.FcmTokenEditorViewModel

suspend fun ApiViewModel.updateFcmTokenCall(
    fcmTokenModel: FcmTokenEditorViewModel?,
) {
    val response = repository.updateFCMToken(
        fcmTokenModel
    )
    // updateResult is shared with name updates, so observers receive both kinds of response.
    updateResult.j(response)
}
