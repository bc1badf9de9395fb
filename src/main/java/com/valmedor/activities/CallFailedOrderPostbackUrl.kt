/*
 * Sends a failed order to the given postback URL and passes each emitted response to
 * FailedOrderPostbackCollector.
 */
package com.valmedor.activities

 suspend fun callFailedOrderPostbackUrl(
    activity: CheckoutStripeActivityNew,
    failedorderpostbackurl: String
) {

    activity.networkRepository.failedOrderPostbackUrlCall(failedorderpostbackurl).collect(FailedOrderPostbackCollector(activity))
}
