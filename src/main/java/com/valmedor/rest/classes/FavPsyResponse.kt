/*
 * Fetches one page of favorites, passing page and pageSize unchanged, and awaits the paged psychic
 * summaries.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.PagedListOfPsychicSummaryViewModel

suspend fun favPsyResponse(
    apiCalls: ApiCalls,
    page: Int,
    pageSize: Int
): ApiResponse<PagedListOfPsychicSummaryViewModel> =
    apiCalls.api.getFavorites(page, pageSize).await()
