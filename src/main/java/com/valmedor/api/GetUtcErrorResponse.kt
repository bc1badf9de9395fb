/*
 * Converts a throwable into one ERROR emission for UTC-time collectors, with status code 0.
 */
package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<out Long>>.emitUtcError(
    cause: Throwable
) {
    this.emit(
        ReqResponse.ERROR(error = "Exception:  " + cause.toString(),
            statusCode = 0
        )
    )
}
