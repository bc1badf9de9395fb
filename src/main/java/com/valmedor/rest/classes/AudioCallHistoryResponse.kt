/*
 * Requests one page of audio call history, passing page and pageSize through unchanged and
 * awaiting the wrapped result.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.AudioCallHistoryResponseModel

suspend fun ApiCalls.getAudioCallHistoryResponse(page: Int, pageSize: Int): ApiResponse<AudioCallHistoryResponseModel> {
    return getApi().getAudioCallHistory(page, pageSize).await()
}
