/*
 * Fetches hora data with auth headers and posts it to yoginiData as Success, or as Error on
 * failure.
 */
package com.valmedor.calrolix.rest.viewmodel

import android.content.Context
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import com.valmedor.tormedor.model.TodayRequest

internal suspend fun ApiViewModel.horaResponse(context: Context, request: TodayRequest?) {
    try {
        // A null request fails at the !! assertion inside the safeCallHora block.
        val response = safeCallHora { apiInterface.getHora(buildAuthHeaders(context), request!!) }
        yoginiData.postValue(NetworkResult.Success(response))
    } catch (e: Exception) {
        yoginiData.postValue(NetworkResult.Error("${e.message}"))
    }
}
