/*
 * Fetches top panchang data with auth headers built from the context, logs the response, and posts
 * it to tormeDorData as Success, or as Error on any exception.
 */
package com.valmedor.calrolix.rest.viewmodel

import android.content.Context
import com.valmedor.AppController
import com.valmedor.calrolix.model.calrolixResultPanchangModel.GetTopPanchangDataRequest
import com.valmedor.calrolix.rest.networkutils.NetworkResult

internal suspend fun ApiViewModel.calrolixResultPanchangData(
    context: Context,
    request: GetTopPanchangDataRequest
) {
    try {
        val response = safeCallPanchang {
            apiInterface.getTopPanchang(buildAuthHeaders(context), request)
        }
        AppController.getInstance().logger.writeLog(
            TAG,
            "in getCalrolixResultPanchangData response--$response"
        )
        tormeDorData.postValue(NetworkResult.Success(response))
    } catch (e: Exception) {
        // An exception with no message yields the text "null" here.
        tormeDorData.postValue(NetworkResult.Error("${e.message}"))
    }
}
