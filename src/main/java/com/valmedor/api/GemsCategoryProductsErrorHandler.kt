/*
 * Turns any Throwable into a single ERROR emission whose text embeds the Throwable's toString and
 * whose code is 0.
 */
package com.valmedor.api

import com.valmedor.model.response.GemsCategoryProductModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for category products.
 */
class GemsCategoryProductsErrorHandler {
    suspend fun handle(flowCollector: FlowCollector<ReqResponse<GemsCategoryProductModel?>?>, th: Throwable) {
        flowCollector.emit(ReqResponse.ERROR("Exception:  $th", 0))
    }
}
