/*
 * Converts a throwable into one ERROR emission for transactions-list collectors, with the
 * throwable's text and status code 0.
 */
package com.valmedor.api

import com.valmedor.model.response.TransactionViewModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<out List<TransactionViewModel>>>.emitTransactionsError(
    cause: Throwable
) {
    this.emit(
        ReqResponse.ERROR(error = "Exception:  " + cause.toString(),
            statusCode = 0
        )
    )
}
