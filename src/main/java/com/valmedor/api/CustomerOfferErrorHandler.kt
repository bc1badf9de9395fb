/*
 * Emits one error response holding the throwable's text and status code zero.
 */
package com.valmedor.api

import com.valmedor.model.response.ActiveOfferModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<ActiveOfferModel>>.emitCustomerOfferError(e: Throwable) {
    emit(ReqResponse.ERROR("Exception:  $e", 0))
}
