/*
 * Fetches one page of puja details by waiting on the API call, with page, page size, category,
 * currency and search text passed through unchanged.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.GetPujaDetailListResponseModel

suspend fun ApiCalls.getIndividualPujaDetailListResponse(page: Int, pageSize:Int, categoryId: Int,currencyId: Int, searchPuja: String): ApiResponse<GetPujaDetailListResponseModel> {
    return api.getIndividualPujaDetailList(page, pageSize,categoryId, currencyId,searchPuja).await()
}
