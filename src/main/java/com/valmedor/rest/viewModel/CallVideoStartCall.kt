package com.valmedor.rest.viewModel

import com.valmedor.model.request.StartVideoCallRequestModel

/**
 * Sends the start-video request. The response replaces any earlier startVideoCallResult value.
 */
suspend fun callVideoStartCall(viewModel: ApiViewModel,request: StartVideoCallRequestModel) {
    viewModel.videoStartResult.value =
        viewModel.apiCalls.callVideoStartApi(request).also {
            // string form is computed but not used
            it.toString()
        }
}
