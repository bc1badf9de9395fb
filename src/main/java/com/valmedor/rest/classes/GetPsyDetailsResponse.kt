/*
 * Loads the PsychicSummaryViewModel for the given id and waits with await.
 */
package com.valmedor.rest.classes

import com.valmedor.model.response.PsychicSummaryViewModel

suspend fun getPsyDetailsResponse(calls: ApiCalls,id:Int): ApiResponse<PsychicSummaryViewModel>{
    return calls.getApi().getPsyDetails(id).await()
}
