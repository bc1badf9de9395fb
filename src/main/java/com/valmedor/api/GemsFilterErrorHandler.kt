/*
 * Converts a Throwable from the filter-options request into one ERROR emission with the
 * Throwable's text and code 0.
 */
package com.valmedor.api

import com.valmedor.model.response.GemsFilterResponseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for gems filters.
 */
class GemsFilterErrorHandler {
    suspend fun handle(flowCollector: FlowCollector<ReqResponse<GemsFilterResponseModel?>?>, th: Throwable) {
        flowCollector.emit(ReqResponse.ERROR("Exception:  $th", 0))
    }
}
