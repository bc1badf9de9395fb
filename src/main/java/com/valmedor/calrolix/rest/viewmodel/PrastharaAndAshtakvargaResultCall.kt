/*
 * Fetches prastharashtak and ashtakvarga data for a result activity's request, using auth headers
 * built from that activity, and returns the KundaliResponse directly.
 */
package com.valmedor.calrolix.rest.viewmodel

import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.model.GetDataRequest
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.calrolixResultPrastharashtakModel.PrastharashtakInfoDetails

internal suspend fun ApiViewModel.prastharaAndAshtakvargaResultCall(
    context: JanamCalrolixResultActivity,
    request: GetDataRequest
): KundaliResponse<PrastharashtakInfoDetails> {
    // Unlike the helpers that post to LiveData, this one catches nothing, so exceptions reach the
    // caller.
    return apiInterface.getPrastharashtakAndAshtakVargas(buildAuthHeaders(context), request)
}
