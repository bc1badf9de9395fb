package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

// Emits an error for any exception thrown upstream in the birth chart transaction flow
suspend fun FlowCollector<ReqResponse<Int>>.handleBirthChartTransactionError(
    exception: Throwable
) {
    // Code 0 here matches the HTTP-failure path in the flow.
    emit(ReqResponse.ERROR("Exception:  $exception", 0))
}
