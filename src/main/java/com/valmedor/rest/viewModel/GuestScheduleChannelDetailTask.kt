/*
 * Fetches one channel's detail for a guest schedule through the view model's current apiCalls and
 * posts the response to guestScheduleChannelDetailResult.
 */
package com.valmedor.rest.viewModel

class GuestScheduleChannelDetailTask(private val scheduleId: Int, private val channelId: Int,private val viewModel: ApiViewModel)
{
    suspend fun invoke() {
        try {
            val getGuestScheduleChannelDetailResponse = viewModel.apiCalls.getGuestChannelDetailApi(scheduleId, channelId)
            viewModel.guestScheduleChannelDetailResult.postValue(getGuestScheduleChannelDetailResponse)
        }
        catch (e: Exception) {
            // Any exception becomes a posted null, so observers must read null as a failed
            // request.
            viewModel.guestScheduleChannelDetailResult.postValue(null)
        }
    }
}
