/*
 * Fetches the deep-link data for psychicId and posts it unchanged.
 */
package com.valmedor.rest.viewModel

internal suspend fun ApiViewModel.loadPsychicDeepLink(psychicId: Int) {
    val data = apiCalls.getPsychicDeepLink(psychicId)
    psychicDeepLinkResult.postValue(data)
}
