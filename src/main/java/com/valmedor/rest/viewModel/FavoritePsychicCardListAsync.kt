/*
 * Posts the favorite psychic card list for a request to psychicCardListAsyncResult; with no try
 * block, any exception from the call reaches the calling coroutine.
 */
package com.valmedor.rest.viewModel

import com.valmedor.model.request.GetPsychicCardListAsyncRequest

internal suspend fun ApiViewModel.loadFavoritePsychicCardListAsync(
    request: GetPsychicCardListAsyncRequest
) {
    val response = apiCalls.getFavouritePsychicCardListAsync(request)
    response.toString()
    this.javaClass
    psychicCardListAsyncResult.postValue(response)
}
