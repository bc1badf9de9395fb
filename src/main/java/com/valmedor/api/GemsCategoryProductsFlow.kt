/*
 * Fetches one page of a category's products, narrowed by price bounds, and reports progress as
 * ReqResponse values. collect emits LOADING, then one SUCCESS or ERROR chosen by connectivity,
 * HTTP status and the body's isSuccess flag. The context and status messages come from repository,
 * and the request uses apiRepository. No exception is caught, so a thrown call failure propagates
 * after LOADING.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.GemsCategoryProductModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow builder for category products.
 */
class GemsCategoryProductsFlow(
    private val repository: NetworkRepository,
    private val apiRepository: NetworkRepository,
    private val categoryId: String,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val sortType: Int,
    private val minPrice: Int,
    private val maxPrice: Int
) {
    suspend fun collect(flowCollector: FlowCollector<ReqResponse<GemsCategoryProductModel?>?>) {
        flowCollector.emit(ReqResponse.LOADING)
        if (!isNetworkAvailable(repository.context)) {
            flowCollector.emit(
                ReqResponse.ERROR(
                    repository.context.getString(R.string.poor_network),
                    StatusCode.NO_INTERNET.value
                )
            )
        } else {
            // Arguments are positional, so their order must match getProductDetailList's
            // parameters: category, page, size, sort, then the price bounds.
            val response =
                apiRepository.apiService
                    .getProductDetailList(categoryId, pageIndex, pageSize, sortType, minPrice, maxPrice)
            val getDataModel = response.body()
            // Both checks are needed, because a 2xx reply such as 204 can still yield a null body.
            if (response.raw().isSuccessful && getDataModel != null) {
                if (getDataModel.isSuccess) {
                    flowCollector.emit(ReqResponse.SUCCESS(getDataModel.result))
                } else if (getDataModel.errorMessage == null) {
                    // A null errorMessage falls back to the repository's text for statusCode;
                    // otherwise the server's own message is used.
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
                // HTTP failure with no parsed body, reported with code 0 rather than a server
                // status code.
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
