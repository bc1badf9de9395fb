/*
 * Turns a throwable raised while requesting a report payment intent into one ERROR value carrying
 * its text and code 0.
 */
package com.valmedor.api

import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay.CreatePayIntentForReportResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<CreatePayIntentForReportResult?>>.createRazorPayIntentForReportErrorFlow(
    cause: Throwable
) {
    val errorMessage = "Exception:  $cause"
    emit(ReqResponse.ERROR(errorMessage, 0))
}
