package com.valmedor.rest.classes

import com.valmedor.rest.paymentgateway.ApiResponsePostbackUrl

/**
 * Fetches the postback result for an order URL, wrapped in ApiResponse unlike
 * ConfirmRazorPayPaymentCall's bare result.
 */
class ConfirmRazorPayPaymentForGemCall(private val calls: ApiCalls, private val orderPostbackUrl: String) {
    suspend operator fun invoke(): ApiResponse<ApiResponsePostbackUrl> = calls.api.fetchPostbackUrl(orderPostbackUrl).await()
}
