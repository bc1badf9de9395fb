/*
 * Emits one ERROR state with the throwable's text and status code 0 to the collector.
 */
package com.valmedor.api

import com.valmedor.model.response.OperationResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<OperationResponse>>.emitPsychicWalletRefreshException(
    throwable: Throwable
) {
    emit(ReqResponse.ERROR("Exception:  $throwable", 0))
}
