/*
 * Consumes the payment-gateway flow for the video-call screen and acts only on success. A success
 * stores the icon prefix from the response config in shared preferences and replaces the
 * activity's planCache with the returned gateway list. It then binds a new
 * ChatPaymentMethodAdapter over planCache to the gateway list view.
 */
package com.valmedor.activities

import com.valmedor.api.ReqResponse
import com.valmedor.model.response.PaymentGatewayResponseModel
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.ui.ChatPaymentMethodAdapter
import kotlinx.coroutines.flow.FlowCollector

class PaymentGatewayCollector<T>(private val activity: PsyVideoCallActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Loading and error emissions are ignored, leaving the current cache and adapter as they
        // are.
        when (val requestStatus = value as ReqResponse<*>) {
            is ReqResponse.LOADING -> {
            }
            is ReqResponse.SUCCESS<*> -> {
                val planList =
                    ((requestStatus as ReqResponse.SUCCESS<ApiResponse<*>>).response as PaymentGatewayResponseModel).data
                val pdyForGatewaysIcon =
                    ((requestStatus as ReqResponse.SUCCESS<ApiResponse<PaymentGatewayResponseModel>>).response as PaymentGatewayResponseModel).config
                if (pdyForGatewaysIcon != null) {
                    if (pdyForGatewaysIcon.iconPrefix != null) {
                        activity.sharedPrefUtil?.saveGenericString(
                            "icon_prefix_gateway_preference",
                            pdyForGatewaysIcon!!.iconPrefix!!
                        )
                    }
                }
                // The cache is cleared even when the response has no data, so a null list leaves
                // the adapter empty rather than showing old gateways.
                activity.planCache.clear()

                if (planList != null) {
                    activity.planCache.addAll(planList)
                }
                val mAdapterPaymentMethodsPayNow =
                    ChatPaymentMethodAdapter(activity.mContext, activity.planCache, PaymentMethodClickListener(activity))
                activity.binding.rvPaymentGateways.adapter = mAdapterPaymentMethodsPayNow
            }
            is ReqResponse.ERROR -> {
            }

        }
    }
}
