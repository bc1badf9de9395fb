/*
 * Fetches one page of video-call history; page and pageSize are passed through without any
 * validation.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.VideoCallHistoryResponseModel

internal suspend fun ApiCalls.videoCallHistoryResponseCall(
    page: Int,
    pageSize: Int
): ApiResponse<VideoCallHistoryResponseModel> =
    getApi().getVideoCallHistory(page, pageSize).await()
