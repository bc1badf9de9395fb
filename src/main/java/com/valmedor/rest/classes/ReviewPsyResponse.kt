/*
 * Wraps the psychic-reviews request in a suspend lambda, so no call is made until the lambda runs.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.ReviewViewModel

internal suspend fun ApiCalls.psyResponse(
    id: Int,
    customerId: Int,
    page: Int,
    pageSize: Int
): suspend () -> ApiResponse<List<ReviewViewModel>> {
    return { getApi().getPsychicReviews(id, customerId, page, pageSize).await() }
}
