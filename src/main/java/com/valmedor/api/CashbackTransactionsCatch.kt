/*
 * Wraps a thrown cause in an ERROR value with code 0 for the cashback transactions flow.
 */
package com.valmedor.api

import com.valmedor.model.response.TransactionViewModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<List<TransactionViewModel>?>>.emitCashbackError(
    cause: Throwable,
) {
    emit(ReqResponse.ERROR("Exception:  $cause", 0))
}
