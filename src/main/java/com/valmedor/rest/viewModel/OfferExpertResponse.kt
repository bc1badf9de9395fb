/*
 * Requests one page of offer experts by category, filter type and price limits, and posts the
 * response to offerExpertResult, or null when anything throws, cancellation included.
 */
package com.valmedor.rest.viewModel

import com.valmedor.util.StringUtils

suspend fun offerExpertResponse(
    apiViewModel: ApiViewModel,
    categoryId: Int,
    pageNo: Int,
    pageSize: Int,
    filterType: Int,
    priceFilter: Double,
    maxPrice: Double,
    minRate: Int?
) {
    try {

        // Both price values are sent as strings formatted with the view model's context; minRate
        // may be null.
        val response = apiViewModel.apiCalls.getOfferExpertRequest(categoryId, pageNo, pageSize, filterType, StringUtils.formatDouble(apiViewModel.context, priceFilter)
            , StringUtils.formatDouble(apiViewModel.context, maxPrice),minRate)

        apiViewModel.offerExpertResult.postValue(response)
    } catch (ex: Exception) {
        apiViewModel.offerExpertResult.postValue(null)
    }
}
