package com.valmedor.rest.viewModel

/**
 * The result of getCallReading(category, spreadId) is written to callReadingResult.
 */
suspend fun callReadingCall(viewModel: ApiViewModel, category: Int, spreadId: Int) {
    viewModel.callReadingResult.postValue(viewModel.apiCalls.getCallReading(category, spreadId))
        .also {
            // string form is computed but not used
            it.toString()
        }
}
