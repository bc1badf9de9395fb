/*
 * Both ERROR and SUCCESS of the failed-order postback call handleSubscriptionCardFailure on the
 * activity, so the failure path runs whatever the server answers. LOADING is ignored.
 */
package com.valmedor.activities

import com.valmedor.api.ReqResponse
import kotlinx.coroutines.flow.FlowCollector

class FailedOrderPostbackCollector<T>(
    private val activity: CheckoutStripeActivityNew,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val response = value as ReqResponse<*>) {
            is ReqResponse.ERROR -> {
                activity.handleSubscriptionCardFailure()
            }

            ReqResponse.LOADING -> {
            }

            is ReqResponse.SUCCESS -> {

                activity.handleSubscriptionCardFailure()

            }
        }
    }
}
