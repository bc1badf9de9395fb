/*
 * Passes a puja id, currency id and language id to the API and awaits the detail response.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.GetPujaDetailResponse

suspend fun ApiCalls.getIndividualPujaDetailsResponse(id: Int,currencyId: Int,languageId:Int): ApiResponse<GetPujaDetailResponse> {
    return api.getIndividualPujaDetails(id, currencyId,languageId).await()
}
