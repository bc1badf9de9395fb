/*
 * Like the plain puja detail lookup, but also passes a variant id first and returns the same
 * response type.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.GetPujaDetailResponse

suspend fun ApiCalls.getIndividualPujaVariantDetailsResponse(variantId: Int, id: Int,currencyId: Int,languageId:Int): ApiResponse<GetPujaDetailResponse> {
    return api.getIndividualPujaVariantDetails(variantId, id, currencyId,languageId).await()
}
