/*
 * Emits one error response holding the throwable's text and status code zero.
 */
package com.valmedor.api

import com.valmedor.model.response.GemDesignsSubTypeModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<GemDesignsSubTypeModel>>.emitDesignListWithPriceError(e: Throwable) {
    emit(ReqResponse.ERROR("Exception:  $e", 0))
}
