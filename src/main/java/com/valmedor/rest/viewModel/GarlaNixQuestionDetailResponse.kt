/*
 * Fetches GarlaNix question details for a request and posts them to garlaNixDetailResult, posting
 * null instead when the call throws.
 */
package com.valmedor.rest.viewModel

import com.valmedor.garlanix.model.GarlaNixQuestionDetailRequest

internal suspend fun ApiViewModel.loadGarlaNixQuestionDetailResponse(
    request: GarlaNixQuestionDetailRequest
) {
    try {
        val res  = apiCalls.getGarlaNixQuestionDetailResponse(request)
        garlaNixDetailResult.postValue(res)
    } catch (e: Exception) {
        garlaNixDetailResult.postValue(null)
    }
}
