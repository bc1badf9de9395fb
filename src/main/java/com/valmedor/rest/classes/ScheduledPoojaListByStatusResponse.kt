/*
 * Returns a lambda that requests one page of scheduled pujas for a currency.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.GetPujaResponse
import com.valmedor.puja.ScheduleStatus

internal suspend fun ApiCalls.scheduledPoojaListByStatusResponse(
    currencyId: Int,
    page: Int,
    pageSize: Int
): suspend () -> ApiResponse<GetPujaResponse> {
    // Status is not a parameter: every call asks for the Live value of ScheduleStatus.
    return { getApi().getScheduleListByStatus( currencyId, page ,pageSize,ScheduleStatus.Live.value).await() }
}
