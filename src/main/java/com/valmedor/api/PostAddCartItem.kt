/*
 * Suspends and hands the addCartItem call to safeApiCall together with a lambda returning null.
 */
package com.valmedor.api

import com.valmedor.model.request.CartGemsProductDetails

suspend fun NetworkRepository.postAddCartItem(cartGemsProductDetails: CartGemsProductDetails) =
    safeApiCall(
        { apiService.addCartItem(cartGemsProductDetails) },
        // no fallback result
        { null }
    )
