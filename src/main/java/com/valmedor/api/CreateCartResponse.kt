/*
 * Sends the gems cart request to the API and returns the raw response, so callers must check the
 * status and body themselves.
 */
package com.valmedor.api

import com.valmedor.model.request.CartGemsRequestModel
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.rest.classes.BaseResponseModel
import retrofit2.Response

internal suspend fun NetworkRepository.getCreateCartResponse(
    cartRequest: CartGemsRequestModel,
): Response<BaseResponseModel<CreateGemsCartResponseModel>> {
    return apiService.createGemsCart(cartRequest, false)
}
