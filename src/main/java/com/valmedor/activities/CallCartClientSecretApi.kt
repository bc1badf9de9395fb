/*
 * Requests a Stripe client secret for the cart. Each emitted response goes to
 * CartClientSecretApiCollector, which stores the result and runs successCallback.
 */
package com.valmedor.activities

import com.valmedor.model.request.CartClientSecretApiRequest

 suspend fun callCartClientSecretApi(
    activity: CheckoutStripeActivityNew,
    cartClientSecretApiRequest: CartClientSecretApiRequest, successCallback: ErrorHandler
) {

    activity.networkRepository.cartClientSecretForStripeApi(cartClientSecretApiRequest)
        .collect(CartClientSecretApiCollector(activity,successCallback))


}
