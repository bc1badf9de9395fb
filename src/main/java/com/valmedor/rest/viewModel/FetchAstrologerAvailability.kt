/*
 * Fetches an astrologer's availability for the given timestamp and posts it to the view model, or
 * posts null when the call throws.
 */
package com.valmedor.rest.viewModel

suspend fun fetchAstrologerAvailability(viewModel: ApiViewModel, astrologerId: Int, timestamp: Long) {
    try {
        val result = viewModel.apiCalls.getAstrologerAvailabilityData(astrologerId, timestamp)
        viewModel.astrologerAvailabilityResult.postValue(result)
    } catch (e: Exception) {
        viewModel.astrologerAvailabilityResult.postValue(null)
    }
}
