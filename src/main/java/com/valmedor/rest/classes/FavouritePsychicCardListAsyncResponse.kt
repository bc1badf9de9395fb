/*
 * Sends the card-list request object unchanged to getPsychicCardList and suspends until its
 * wrapped response arrives.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.model.response.GetPsychicCardListAsyncResponse

suspend fun favouritePsychicCardListAsyncResponse(
  apiCalls: ApiCalls,
  getPsychicCardListAsyncRequest: GetPsychicCardListAsyncRequest
): ApiResponse<GetPsychicCardListAsyncResponse> =
  apiCalls.api.getPsychicCardList(getPsychicCardListAsyncRequest).await()
