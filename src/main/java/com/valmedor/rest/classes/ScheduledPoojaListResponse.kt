/*
 * Returns a lambda that requests one page of the schedule list for the given currency and user.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.GetPujaResponse

internal suspend fun ApiCalls.scheduledPoojaListResponse(
    currencyId: Int,
    page: Int,
    pageSize: Int,
    userId: Int
): suspend () -> ApiResponse<GetPujaResponse> {
    return { getApi().getScheduleList(  currencyId, page,pageSize,userId).await() }
}
