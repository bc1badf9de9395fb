/*
 * Turns any throwable caught from the report pay intent flow into a single ERROR response with
 * code 0.
 */
package com.valmedor.api

import com.valmedor.valmedor.astrology.astrotalk.model.CreateBirthChartTransactionFreeResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<CreateBirthChartTransactionFreeResult>>.handleBirthChartTransactionFreeError(
    exception: Throwable
) {
    emit(ReqResponse.ERROR("Exception:  $exception", 0))
}
