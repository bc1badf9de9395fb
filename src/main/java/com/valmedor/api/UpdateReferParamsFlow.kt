/*
 * Calls updateReferralParams and reports progress to a collector: LOADING, then either a
 * poor-network ERROR when offline or the outcome of the call. Every ERROR here carries code 0.
 */
package com.valmedor.api

import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

class UpdateReferParamsFlow(
    private val repository: NetworkRepository,
    private val apiRepository: NetworkRepository,
    private val params: String,
) {
    suspend fun collect(collector: FlowCollector<ReqResponse<Any>>) {
        collector.emit(ReqResponse.LOADING)
        if (!isNetworkAvailable(repository.context)) {
            collector.emit(ReqResponse.ERROR(repository.context.getString(R.string.poor_network), 0))
            return
        }
        val response = apiRepository.apiService.updateReferralParams(params)

        val body = response.body()

        if (response.raw().isSuccessful && body != null) {


            collector.emit(ReqResponse.SUCCESS(body))
        } else
            response.errorBody()?.let { collector.emit(ReqResponse.ERROR(it.string(), 0)) }
                ?: collector.emit(ReqResponse.ERROR("Null response", 0))
    }

}
