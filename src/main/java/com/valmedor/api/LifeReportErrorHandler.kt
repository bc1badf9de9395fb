/*
 * Emits a caught Throwable as an ERROR response with code 0.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<ReqResponse<T>>.emitLifeReportError(cause: Throwable) {
    emit(ReqResponse.ERROR("Exception:  $cause", 0))
}
