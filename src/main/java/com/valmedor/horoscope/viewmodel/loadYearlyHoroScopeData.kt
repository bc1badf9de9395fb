package com.valmedor.horoscope.viewmodel

import com.valmedor.AppController
import com.valmedor.horoscope.model.request.GetYearlyHoroscopeRequest
import com.valmedor.horoscope.networkutils.NetworkResult

/**
 * Load yearly Horo scope information from API
 * @param getYearlyHoroscopeRequest
 */
internal suspend fun loadYearlyHoroScopeData(
    viewModelView: ViewModelView,
    getYearlyHoroscopeRequest: GetYearlyHoroscopeRequest
) {
    try {
        // Exceptions from the wrapper or the call land in the catch, so yearlyHoroscopeLiveData always
        // receives either Success or Error.
        val response = viewModelView.safeApiResultYearHoroscopeInfo {
            fetchYearlyHoroScopeResponse(viewModelView, getYearlyHoroscopeRequest)
        }

        AppController.getInstance().logger.writeDebugLog(
            viewModelView.TAG,
            "in getYearlyHoroScopeData response--$response"
        )
        viewModelView.yearlyHoroscopeLiveData.postValue(NetworkResult.Success<Any>(response))
    } catch (excpetion: Exception) {
        // If message is null, toString() yields the text "null" instead of throwing.
        viewModelView.yearlyHoroscopeLiveData.postValue(NetworkResult.Error<Any>(excpetion.message.toString()))
    }
}
