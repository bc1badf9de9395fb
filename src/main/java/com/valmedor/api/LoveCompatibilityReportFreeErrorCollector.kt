/*
 * Reports a caught throwable as one ERROR emission whose message holds the throwable's text, with
 * code 0.
 */
package com.valmedor.api

import com.valmedor.valmedor.astrology.astrotalk.lovemodel.CreateFriendLoverTransactionFreeResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<out CreateFriendLoverTransactionFreeResult>>.emitLoveCompatibilityReportFreeError(
    throwable: Throwable,
) {
    emit(ReqResponse.ERROR("Exception:  $throwable", 0))
}
