/*
 * Requests a payment client secret from a caller-supplied URL and returns the parsed response
 * wrapped in ApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway

class ClientSecretForPaymentGatewayCall(private val calls: ApiCalls, private val url: String, private val clientSecret: ClientSecretForPaymentGateway?) {
    /**
     * clientSecret may be held as null, but invoke throws NullPointerException through the !! if
     * it is.
     */
    suspend operator fun invoke(): ApiResponse<ClientSecretResponseForPaymentGateway> = calls.api.createPaymentClientSecret(url,clientSecret!!).await()
}
