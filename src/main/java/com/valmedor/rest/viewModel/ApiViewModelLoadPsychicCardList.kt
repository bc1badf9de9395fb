/*
 * Fetches the psychic card list, records a CleverTap list-view event, then posts the data to
 * psychicCardListResult, so the event is logged before observers get the list.
 */
package com.valmedor.rest.viewModel

import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.model.request.GetPsychicCardListAsyncRequest

/**
 * isRefresh is passed straight to the apiCalls.
 */
internal suspend fun ApiViewModel.loadPsychicCardList(request: GetPsychicCardListAsyncRequest,
                                                           isRefresh: Boolean) {
    val data = apiCalls.getPsychicCardListAsync(request, isRefresh)
    //CleverTap
    CleverTapTrackingEvent.trackPsychicListView(context, "Expert List Response")
    psychicCardListResult.postValue(data)
}
