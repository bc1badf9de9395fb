/*
 * Sends a yearly horoscope request through viewModelView's apiInterface with the headers from
 * createAuthHeaders and returns the wrapped API response unchanged.
 */
package com.valmedor.horoscope.viewmodel

import com.valmedor.horoscope.model.HoroScopeResponse
import com.valmedor.horoscope.model.request.GetYearlyHoroscopeRequest
import com.valmedor.horoscope.model.response.YearlyHoroScopeResponse

internal suspend fun fetchYearlyHoroScopeResponse(
    viewModelView: ViewModelView,
    getYearlyHoroscopeRequest: GetYearlyHoroscopeRequest
): HoroScopeResponse<YearlyHoroScopeResponse> =
    viewModelView.apiInterface.fetchYearlyHoroscope(viewModelView.createAuthHeaders(), getYearlyHoroscopeRequest)
