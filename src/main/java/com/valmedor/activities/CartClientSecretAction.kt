/*
 * Requests the cart's client secret and feeds each response state to CartClientSecretCollector,
 * along with the shipping address. The upstream request runs on the IO dispatcher, and the call
 * suspends until the flow ends.
 */
package com.valmedor.activities

import com.valmedor.model.request.CartClientSecretApiRequest
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun CheckoutAllPayments.callCartClientSecretApi(
    cartClientSecretApiRequest: CartClientSecretApiRequest,
    method: String,
    shippingAddress: UpdateShippingAddressRequestModel
) {
    network.cartClientSecretApi(
        cartClientSecretApiRequest,
        method
    )
        .flowOn(Dispatchers.IO)
        .collect(CartClientSecretCollector(this, shippingAddress))
}
