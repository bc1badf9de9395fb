/*
 * Passes a cart deletion straight through, returning the raw Retrofit response unchecked.
 */
package com.valmedor.api

import com.valmedor.rest.classes.BaseResponseModel
import retrofit2.Response

suspend fun NetworkRepository.getCartDeleteResponse(cartId: Int): Response<BaseResponseModel<String>> {
    return apiService.deleteCart(cartId)
}
