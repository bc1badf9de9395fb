/*
 * Awaits one page from api.getTopPsychics, passing orderBy, page and pageSize through unchanged.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.PagedListOfPsychicSummaryViewModel

suspend fun ApiCalls.getTopPsyResponse(orderBy: Int, page: Int, pageSize: Int): ApiResponse<PagedListOfPsychicSummaryViewModel> =
    api.getTopPsychics(orderBy, page, pageSize).await()
