/*
 * Emits one ERROR to a tarot-reports flow, carrying the caught throwable's string form and status
 * code 0.
 */
package com.valmedor.api

import com.valmedor.valmedor.pojo.gettarotreportresponse.GetTarotReportsResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<List<GetTarotReportsResult>?>>.emitTarotReportsException(
    e: Throwable,
) {
    this.emit(
        ReqResponse.ERROR(
            "Exception:  $e",
            0,
        ),
    )
}
