/*
 * Requests a call now through the API's requestCallNow and awaits its wrapped CallNowResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.CallRequestModel
import com.valmedor.model.response.CallNowResponse

suspend fun ApiCalls.sendCallsNewCallResponse(callRequestModel: CallRequestModel):ApiResponse<CallNowResponse> =
    getApi().requestCallNow(callRequestModel).await()
