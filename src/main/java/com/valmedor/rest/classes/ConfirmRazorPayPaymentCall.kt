package com.valmedor.rest.classes

import com.valmedor.rest.paymentgateway.ApiResponsePostbackUrl

/**
 * Sends only the order postback URL through calls.api.uploadToS3 and awaits the postback response.
 */
class ConfirmRazorPayPaymentCall(private val calls: ApiCalls, private val orderPostbackUrl: String) {
    suspend operator fun invoke(): ApiResponsePostbackUrl = calls.api.uploadToS3(orderPostbackUrl).await()
}
