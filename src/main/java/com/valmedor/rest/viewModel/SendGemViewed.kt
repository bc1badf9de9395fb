package com.valmedor.rest.viewModel

/**
 * Exceptions from gemViewed are not caught here and reach the launching coroutine.
 */
suspend fun sendGemViewed(viewModel: ApiViewModel, gemId: Int) {
    // The returned value is not used
    val result = viewModel.apiCalls.gemViewed(gemId)
}
