/*
 * Handles the responses to the call-end request. Null and loading values are ignored, and both
 * error and success end the chat and stop the service for the call.
 */
package com.valmedor.services

import com.valmedor.api.ReqResponse
import com.valmedor.model.response.EndVideoCallResponseModel
import com.valmedor.util.Constants
import kotlinx.coroutines.flow.FlowCollector

class CallSessionEndFlowCollector<T>(private val callId: Long, private val service: PsyAudioCallService) : FlowCollector<ReqResponse<*>?> {
    override suspend fun emit(value: ReqResponse<*>?) {
        when (value) {
            null -> {}
            is ReqResponse.ERROR -> {
                PsyAudioCallService.endChatAndStopService(callId, service)
            }

            ReqResponse.LOADING -> {}

            is ReqResponse.SUCCESS<*> -> {
                val responseModel: EndVideoCallResponseModel = value.response as EndVideoCallResponseModel
                // A missing offer detail or a null flag counts as not redeemed.
                val isOfferRedeemed: Boolean = responseModel.offerDetail?.isOfferRedeemed == true
                // Both global flags are set only when the offer was redeemed on a free chat.
                if (isOfferRedeemed && service.isFreeChat) {
                    Constants.isPaymentInProgress = true
                    Constants.isCallConnected = true
                }
                PsyAudioCallService.endChatAndStopService(callId, service)
            }
        }
    }
}
