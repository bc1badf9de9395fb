package com.valmedor.rest.classes

import com.valmedor.model.response.LastSessionDataModel

/**
 * The record count comes from the caller and is not fixed at five; the second API argument is
 * always true.
 */
suspend fun ApiCalls.getLast5ExpertSessionAsync(recordCount: Int): ApiResponse<List<LastSessionDataModel>> {
    return api.getLastExpertSessions(recordCount, true).await()
}
