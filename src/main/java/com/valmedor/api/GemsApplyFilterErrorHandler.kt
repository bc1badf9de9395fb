package com.valmedor.api

import com.valmedor.model.response.GemsCategoryProductModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for applying filters to gems products.
 */
class GemsApplyFilterErrorHandler {
    /**
     * Reports any thrown error as ERROR with code 0, the same code the flow uses for failed HTTP
     * calls.
     */
    suspend fun handle(flowCollector: FlowCollector<ReqResponse<GemsCategoryProductModel?>?>, th: Throwable) {
        flowCollector.emit(ReqResponse.ERROR("Exception:  $th", 0))
    }
}
