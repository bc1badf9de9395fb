/*
 * Creates a question by sending answerRequest to createGarlaNixQuestion, then suspends until the
 * question-detail response arrives.
 */
package com.valmedor.rest.classes

import com.valmedor.garlanix.model.GarlaNixQuestionDetailRequest
import com.valmedor.garlanix.model.GetGarlaNixQuestionDetailResponse

suspend fun garlaNixQuestionDetailResponse(
    apiCalls: ApiCalls, answerRequest: GarlaNixQuestionDetailRequest
): ApiResponse<GetGarlaNixQuestionDetailResponse> =
    apiCalls.api.createGarlaNixQuestion(answerRequest).await()
