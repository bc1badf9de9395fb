/*
 * Runs one filtered gem-catalogue request and reports its progress to a FlowCollector as
 * ReqResponse values. The constructor fixes every query value, and collect emits LOADING followed
 * by exactly one SUCCESS or ERROR. The context and the status-message lookup come from repository,
 * while the HTTP call goes through apiRepository's apiService. Nothing here catches exceptions, so
 * a failing call leaves collect after LOADING and the Throwable reaches the caller.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.GemsCategoryProductModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow builder for applying filters to gems products.
 */
class GemsApplyFilterFlow(
    private val repository: NetworkRepository,
    private val apiRepository: NetworkRepository,
    private val categoryId: Int,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val sortType: Int,
    private val minPrice: Double?,
    private val maxPrice: Double?,
    private val minGems: Double?,
    private val maxGems: Double?,
    private val minRating: Double?,
    private val maxRating: Double?,
    private val filterTypeId: Int?,
    private val filterStatusId: Int?,
    private val filterFlagId: Int?,
    private val filterOptionId: Int?
) {
    /**
     * Each call issues a fresh request with the same stored parameters, so collect can be run
     * again.
     */
    suspend fun collect(flowCollector: FlowCollector<ReqResponse<GemsCategoryProductModel?>?>) {
        flowCollector.emit(ReqResponse.LOADING)
        // The check comes before any request, so an offline collector gets the localized
        // poor-network text with the NO_INTERNET code and no call is made.
        if (!isNetworkAvailable(repository.context)) {
            flowCollector.emit(
                ReqResponse.ERROR(
                    repository.context.getString(R.string.poor_network),
                    StatusCode.NO_INTERNET.value
                )
            )
        } else {
            // Each value goes to its own query parameter (the service lists them in another
            // order); null filters are passed through unchanged. The service takes no flag or
            // option id, so filterFlagId and filterOptionId are not sent. The currency is the
            // user's, as the catalogue screen reads it.
            val response =
                apiRepository.apiService.applyGemsFilter(
                    pageSize = pageSize, page = pageIndex,
                    currencyId = repository.context.getSharedPreferences("Dashaspeaks", android.content.Context.MODE_PRIVATE).getInt("CURRENCY_ID", 0),
                    languageId = com.valmedor.model.enums.Culture.EN_US.value, minCaret = minGems, maxCaret = maxGems, minRatti = minRating, maxRatti = maxRating,
                    minPrice = minPrice, maxPrice = maxPrice, catId = categoryId, shapeId = filterTypeId,
                    originId = filterStatusId, includeOutOfStock = false, sortOrder = sortType
                )
            // Retrofit gives a null body for non-2xx replies, so null here usually means the HTTP
            // status failed.
            val getDataModel = response.body()
            if (response.raw().isSuccessful && getDataModel != null) {
                // An HTTP 200 can still carry isSuccess false, which falls to the two ERROR
                // branches below; a null result is forwarded as is.
                if (getDataModel.isSuccess) {
                    flowCollector.emit(ReqResponse.SUCCESS(getDataModel.result))
                } else if (getDataModel.errorMessage == null) {
                    // With no server text, repository turns the status code into a message, e.g.
                    // statusCode 401 gives ERROR(getStatusMessage(context, 401), 401).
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
                // Transport-level failure, e.g. HTTP 500: code 0 here, unlike the body branches,
                // which pass the server's statusCode.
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
