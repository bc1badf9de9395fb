/*
 * Turns an OfferApply into a deferred suspend call; invoke passes it to calls.api.applyOffer and
 * returns the awaited ApiResponse of PlanViewModel.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.OfferApply
import com.valmedor.model.response.PlanViewModel

class ApplyOfferData(
    private val calls: ApiCalls,
    private val offerApply: OfferApply,
) : suspend () -> ApiResponse<PlanViewModel> {
    override suspend fun invoke(): ApiResponse<PlanViewModel> {
        return calls.api.applyOffer(offerApply).await()
    }
}
