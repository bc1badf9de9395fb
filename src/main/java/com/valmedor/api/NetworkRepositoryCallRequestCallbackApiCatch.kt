/*
 * Wraps a thrown cause into an ERROR state for the callback-request flow.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<Long>>.handleCallbackRequestError(
    cause: Throwable,
) {
    emit(
        ReqResponse.ERROR(
            "Exception:  $cause",
        )
    )
}
