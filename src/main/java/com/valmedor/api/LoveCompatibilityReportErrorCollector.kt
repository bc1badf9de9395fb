/*
 * Emits one ERROR carrying the throwable's text and code 0.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<out Int>>.emitLoveCompatibilityReportError(
    throwable: Throwable,
) {
    emit(ReqResponse.ERROR("Exception:  $throwable", 0))
}
