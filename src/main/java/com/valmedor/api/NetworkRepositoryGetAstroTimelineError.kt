package com.valmedor.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Error-catch body of the getAstroTimelineReport response flow.
 */
internal suspend fun FlowCollector<ReqResponse<Int>>.emitAstroTimelineError(
    cause: Throwable,
) {
    // Code 0 marks a thrown exception, not a code sent by the server.
    emit(ReqResponse.ERROR("Exception:  $cause", 0))
}
