/*
 * Emits one ERROR to a shipping-detail flow, carrying the throwable's string form and status code
 * 0.
 */
package com.valmedor.api

import com.valmedor.model.response.ShippingDetailResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<ShippingDetailResponse>>.emitShippingDetailException(
    e: Throwable
) {
    emit(
        ReqResponse.ERROR(
            "Exception:  $e",
            0,
        ),
    )
}
