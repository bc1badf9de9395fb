/*
 * Fetches the gift list for a currency id and a type, and awaits the wrapped list response.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.GiftsListResponseModel

suspend fun giftsResponse(
    apiCalls: ApiCalls,
    currencyId: Int,
    type: Int
): ApiResponse<GiftsListResponseModel> = apiCalls.api.getGiftList(currencyId, type).await()
