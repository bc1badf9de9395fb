/*
 * Fetches one page of live-session history by awaiting the API call, passing page and pageSize
 * through unchanged.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.LiveSessionHistoryResult

internal suspend fun ApiCalls.liveSessionApiCall(
    page: Int,
    pageSize: Int
): ApiResponse<LiveSessionHistoryResult> =
    getApi().getLiveSessionHistory(page, pageSize).await()
