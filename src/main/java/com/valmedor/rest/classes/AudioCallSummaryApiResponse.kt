/*
 * Awaits the audio call summary for a session and role, typed as an EndVideoCallResponseModel
 * inside ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.EndVideoCallResponseModel

suspend fun ApiCalls.getAudioCallSummaryApiResponse(sessionId: String, role: Int): ApiResponse<EndVideoCallResponseModel> {
    return getApi().getAudioCallSummary(sessionId, role).await()
}
