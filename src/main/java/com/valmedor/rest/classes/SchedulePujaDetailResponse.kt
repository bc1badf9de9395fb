/*
 * Returns a lambda that fetches one scheduled puja's details, passing the captured arguments
 * unchanged on every invocation.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.SchedulePujaDetailsResponseModel

internal suspend fun ApiCalls.schedulePujaDetailResponse(
    scheduleId: Int,
    currencyId: Int,
    languageId : Int,
    userId: Int
): suspend () -> ApiResponse<SchedulePujaDetailsResponseModel> {
    return { getApi().getScheduleItemDetail(scheduleId, currencyId, languageId , userId).await() }
}
