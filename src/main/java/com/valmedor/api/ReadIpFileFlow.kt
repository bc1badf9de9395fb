/*
 * Fetches a URL as text, emitting LOADING and then either SUCCESS with the body or an ERROR. Every
 * ERROR from this flow carries status code 0, including the offline case.
 */
package com.valmedor.api

import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<out String>>.readIpFileFlow(
    repository: NetworkRepository,
    apiRepository: NetworkRepository,
    ipFileUrl: String,
) {
    emit(ReqResponse.LOADING)
    if (!isNetworkAvailable(repository.context)) {
        emit(ReqResponse.ERROR(repository.context.getString(R.string.poor_network), 0))
        return
    }
    val response = apiRepository.apiService.fetchUrlAsString(ipFileUrl)
    val body = response.body()
    // A 2xx reply with a null body still counts as a failure and falls through to the error-body
    // text.
    if (response.raw().isSuccessful && body != null) {
        emit(ReqResponse.SUCCESS(body))
    } else {
        emit(ReqResponse.ERROR(response.errorBody()?.string() ?: "Null response", 0))
    }
}
