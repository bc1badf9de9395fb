/*
 * Turns any throwable caught from the free birth chart flow into a single ERROR response with code
 * 0.
 */
package com.valmedor.api

import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForStripePay.CreateBuyPlanIntentForReportResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<CreateBuyPlanIntentForReportResult>>.handleBuyPlanIntentForReportError(
    exception: Throwable
) {
    emit(ReqResponse.ERROR("Exception:  $exception", 0))
}
