/*
 * Fetches the end-of-call summary for a session and role by awaiting getVideoCallSummary's
 * EndVideoCallResponseModel response.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.EndVideoCallResponseModel

internal suspend fun ApiCalls.videoCallSummaryApiResponseCall(
    sessionId: String,
    role: Int
): ApiResponse<EndVideoCallResponseModel> =
    getApi().getVideoCallSummary(sessionId, role).await()
