/*
 * Fetches a cart's details by id as a raw Retrofit response; callers check success and body.
 */
package com.valmedor.api

import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.rest.classes.BaseResponseModel
import retrofit2.Response

suspend fun NetworkRepository.getCartDetailsResponse(cartId: Int): Response<BaseResponseModel<CreateGemsCartResponseModel>> {
    return apiService.getCartDetail(cartId)
}
