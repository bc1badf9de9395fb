package com.valmedor.rest.viewModel

suspend fun fetchAstrologerAvailability(viewModel: ApiViewModel, astrologerId: Int, timestamp: Long) {
    try {
        val result = viewModel.repository.getAstrologerAvailabilityData(astrologerId, timestamp)
        viewModel.availabilityLiveData.postValue(result)
    } catch (e: Exception) {
        // A failure posts null in place of availability data.
        viewModel.availabilityLiveData.postValue(null)
    }
}
