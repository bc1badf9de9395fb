/*
 * Sends a join-group-puja request model to the API unchanged and suspends until the join response
 * arrives, returning it as is.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.JoinGroupPujaAsyncRequestModel
import com.valmedor.model.response.JoinGroupPujaAsyncResponseModel

suspend fun ApiCalls.getJoinGroupPujaAsyncResponse(joinGroupPujaAsyncRequestModel: JoinGroupPujaAsyncRequestModel): ApiResponse<JoinGroupPujaAsyncResponseModel> {
    return api.joinGroupPujaAsync(joinGroupPujaAsyncRequestModel).await()
}
