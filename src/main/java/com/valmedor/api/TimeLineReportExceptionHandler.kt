/*
 * Emits one ERROR to a free-timeline flow, carrying the caught throwable's string form and status
 * code 0.
 */
package com.valmedor.api

import com.valmedor.valmedor.astrology.astrotalk.model.CreateTimelineTransactionFreeResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<CreateTimelineTransactionFreeResult?>>.emitTimeLineReportException(e: Throwable) {
    this.emit(
        ReqResponse.ERROR(
            "Exception:  $e",
            0,
        ),
    )
}
