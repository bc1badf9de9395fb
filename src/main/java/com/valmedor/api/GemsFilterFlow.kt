/*
 * Loads the filter options for one filterId and reports them as ReqResponse values. collect emits
 * LOADING, then a poor-network ERROR when offline, or otherwise one SUCCESS or ERROR derived from
 * the HTTP status and the body's isSuccess, errorMessage and statusCode.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.GemsFilterResponseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow builder for gems filters.
 */
class GemsFilterFlow(
    private val repository: NetworkRepository,
    private val apiRepository: NetworkRepository,
    private val filterId: Int
) {
    suspend fun collect(flowCollector: FlowCollector<ReqResponse<GemsFilterResponseModel?>?>) {
        flowCollector.emit(ReqResponse.LOADING)
        if (!isNetworkAvailable(repository.context)) {
            flowCollector.emit(
                ReqResponse.ERROR(
                    repository.context.getString(R.string.poor_network),
                    StatusCode.NO_INTERNET.value
                )
            )
        } else {
            // filterId is sent unchanged, and this single request is the only network work collect
            // does.
            val response =
                apiRepository.apiService.getGemsFilters(filterId)
            val getDataModel = response.body()
            // Example: HTTP 200 with isSuccess true emits SUCCESS(result); HTTP 404 leaves the
            // body null and emits ERROR with code 0.
            if (response.raw().isSuccessful && getDataModel != null) {
                if (getDataModel.isSuccess) {
                    flowCollector.emit(ReqResponse.SUCCESS(getDataModel.result))
                } else if (getDataModel.errorMessage == null) {
                    // The server reported a failure without text, so the status code selects the
                    // message.
                    flowCollector.emit(
                        ReqResponse.ERROR(
                            repository.getStatusMessage(
                                repository.context,
                                getDataModel.statusCode
                            ), getDataModel.statusCode
                        )
                    )
                } else
                    flowCollector.emit(
                        ReqResponse.ERROR(
                            getDataModel.errorMessage.toString(),
                            getDataModel.statusCode
                        )
                    )
            } else {
                flowCollector.emit(
                    ReqResponse.ERROR(
                        "Error in call: " + response.errorBody(),
                        0
                    )
                )
            }
        }
    }
}
