/*
 * Emits one ERROR state for the postback flow, with the thrown cause's string form after a fixed
 * prefix.
 */
package com.valmedor.api

import com.valmedor.rest.paymentgateway.ApiResponsePostbackUrl
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<ApiResponsePostbackUrl>>.handlePostbackError(
    cause: Throwable,
) {
    emit(
        ReqResponse.ERROR(
            "Exception From Other APIs: $cause",
        )
    )
}
