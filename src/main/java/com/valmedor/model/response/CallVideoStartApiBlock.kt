/*
 * Wraps the start-video-call request in a suspend lambda, so nothing is sent until a caller
 * invokes it and awaits the ApiResponse.
 */
package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.classes.ApiResponse

import com.valmedor.model.request.StartVideoCallRequestModel
import com.valmedor.model.response.StartVideoCallResponseModel

internal fun callVideoStartApiBlock(apiCalls: ApiCalls, startVideoCallRequestModel: StartVideoCallRequestModel?): suspend () -> ApiResponse<StartVideoCallResponseModel?> {
    return {
        apiCalls.getApi().startVideoCall(startVideoCallRequestModel).await()
    }
}
