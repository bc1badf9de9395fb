/*
 * Posts PayTm key-value data to an order postback URL and returns the postback response.
 */
package com.valmedor.rest.classes

import com.valmedor.rest.paymentgateway.ApiResponsePostbackUrl

class ConfirmPayTmPaymentCall(private val calls: ApiCalls, private val orderPostbackUrl: String, private val payTmData: Map<String,String>) {
    suspend operator fun invoke(): ApiResponsePostbackUrl = calls.api.postPayTmData(orderPostbackUrl,payTmData).await()
}
