/*
 * Defers the video call end request as a no-argument suspend function; invoking it sends the
 * stored EndVideoCallRequestModel through calls.api.callVideoEnd and returns the awaited
 * ApiResponse holding an EndVideoCallResponseModel.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.EndVideoCallRequestModel
import com.valmedor.model.response.EndVideoCallResponseModel

class CallVideoEnd(
    private val calls: ApiCalls,
    private val endVideoCallRequestModel: EndVideoCallRequestModel
) : suspend () -> ApiResponse<EndVideoCallResponseModel> {
    override suspend fun invoke(): ApiResponse<EndVideoCallResponseModel> {
        return calls.api.callVideoEnd(endVideoCallRequestModel).await()
    }
}
