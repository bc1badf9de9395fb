/*
 * Holds an AddToCartRequest until invoked; each invoke passes that same request to
 * calls.api.addToCart again and returns the awaited AddToCartResponse wrapped in ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.puja.model.AddToCartRequest
import com.valmedor.puja.model.AddToCartResponse

class AddToCartApiResponse(
    private val calls: ApiCalls,
    private val addToCartRequest: AddToCartRequest
) : suspend () -> ApiResponse<AddToCartResponse> {

    override suspend fun invoke(): ApiResponse<AddToCartResponse> {
        return calls.api.addToCart(addToCartRequest).await()
    }
}
