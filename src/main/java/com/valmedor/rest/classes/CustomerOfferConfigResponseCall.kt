/*
 * Requests the customer offer configuration for a given request model and returns it wrapped in
 * ApiResponse; the instance keeps only its inputs, never a result.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.GetCustomerOfferRequestModel
import com.valmedor.model.response.CustomerOfferConfigResponseModel

class CustomerOfferConfigResponseCall(private val calls: ApiCalls, private val getCustomerOfferRequestModel: GetCustomerOfferRequestModel) {
    suspend operator fun invoke(): ApiResponse<CustomerOfferConfigResponseModel> = calls.api.getCustomerOfferConfig(getCustomerOfferRequestModel).await()
}
