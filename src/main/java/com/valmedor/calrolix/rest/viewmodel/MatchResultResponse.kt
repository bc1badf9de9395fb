/*
 * Requests the match result for an activity's request, logs the response, and posts it to
 * gowriData as Success or, on any exception, as Error.
 */
package com.valmedor.calrolix.rest.viewmodel

import com.valmedor.AppController
import com.valmedor.calrolix.kundliactivities.MatchCalrolixResultActivity
import com.valmedor.calrolix.model.matchCalrolixResult.MatchCalrolixResultRequest
import com.valmedor.calrolix.rest.networkutils.NetworkResult

internal suspend fun ApiViewModel.matchResultResponse(
    context: MatchCalrolixResultActivity,
    request: MatchCalrolixResultRequest?
) {
    try {
        val response = safeCallMatch {
            // A null request fails at the !! assertion inside the safeCallMatch block.
            apiInterface.getCalrolixMilanResponse(buildAuthHeaders(context), request!!)
        }
        AppController.getInstance().logger.writeLog(
            TAG,
            "in getMatchResultResponse response--$response"
        )
        gowriData.postValue(NetworkResult.Success(response))
    } catch (e: Exception) {
        gowriData.postValue(NetworkResult.Error("${e.message}"))
    }
}
