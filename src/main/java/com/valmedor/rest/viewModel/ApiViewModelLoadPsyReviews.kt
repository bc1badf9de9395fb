/*
 * Fetches one page of a psychic's reviews, passing page, pageSize and orderBy on unchanged, and
 * posts the result to psyReviewsResult.
 */
package com.valmedor.rest.viewModel

internal suspend fun ApiViewModel.loadPsyReviews(psychicId: Int,
                                                      page: Int,
                                                      pageSize: Int,
                                                      orderBy: Int) {
    val data = apiCalls.getReviewResponse(psychicId, page, pageSize, orderBy)
    psyReviewsResult.postValue(data)
}
