/*
 * Deletes one item from a cart, returning the raw response typed like the cart-details call,
 * unchecked.
 */
package com.valmedor.api

import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.rest.classes.BaseResponseModel
import retrofit2.Response

suspend fun NetworkRepository.getCartItemDeleteResponse(cartId: Int, cartItemId: Int): Response<BaseResponseModel<CreateGemsCartResponseModel>> {
    return apiService.deleteCartItem(cartId, cartItemId)
}
