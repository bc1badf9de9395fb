/*
 * Wraps a thrown cause into an ERROR state for the subscription-cancel flow.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<Boolean>>.handleCancelSubscriptionError(
    cause: Throwable,
) {
    emit(
        ReqResponse.ERROR(
            "Exception:  $cause",
        )
    )
}
