package com.valmedor.rest.viewModel

import com.valmedor.model.request.EndVideoCallRequestModel

/**
 * Sends the end-video request and keeps the response in endVideoCallResult.
 */
suspend fun callVideoEndCall(viewModel: ApiViewModel, request: EndVideoCallRequestModel) {
    viewModel.videoEndResult.value =
        viewModel.apiCalls.callVideoEndApi(request).also {
            // string form is computed but not used
            it.toString()
        }
}
