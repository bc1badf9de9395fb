package com.valmedor.api

import com.valmedor.valmedor.paymentdata.GetAllReportPlanResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error-catch body of the getAllReportPlan response flow.
 */
internal suspend fun FlowCollector<ReqResponse<List<GetAllReportPlanResult>>>.emitReportPlanError(
    cause: Throwable,
) {
    // Code 0 marks a thrown exception, not a code sent by the server.
    emit(ReqResponse.ERROR("Exception:  $cause", 0))
}
