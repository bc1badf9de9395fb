/*
 * Runs the Gowri panchangam call through safeCallGowriPanchangam and posts the result to
 * basicCalrolixData as Success, or as Error with the exception message.
 */
package com.valmedor.calrolix.rest.viewmodel

import android.content.Context
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import com.valmedor.tormedor.model.TodayRequest

internal suspend fun ApiViewModel.gowriPanchangamResponse(context: Context, request: TodayRequest) {
    try {
        val response = safeCallGowriPanchangam(GowriPanchangamResponseCall(this, context, request))
        basicCalrolixData.postValue(NetworkResult.Success(response))
    } catch (e: Exception) {
        // Exceptions are not rethrown past this point.
        basicCalrolixData.postValue(NetworkResult.Error("${e.message}"))
    }
}
