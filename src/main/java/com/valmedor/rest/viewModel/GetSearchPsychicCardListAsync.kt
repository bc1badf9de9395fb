/*
 * Launches a coroutine that fetches psychic cards for the request and queue flag and posts them to
 * searchPsychicCardListResult; nothing here catches a thrown exception.
 */
package com.valmedor.rest.viewModel

import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import kotlinx.coroutines.launch

fun ApiViewModel.getSearchPsychicCardListAsync(request: GetPsychicCardListAsyncRequest, isOnlyQueueAvailable: Boolean){
    scope.launch {
        val psychicSearchResponse = apiCalls.getPsychicCardListAsync(request, isOnlyQueueAvailable)
        searchPsychicCardListResult.postValue(psychicSearchResponse)
    }
}
