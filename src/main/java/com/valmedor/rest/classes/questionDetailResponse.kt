/*
 * Sends a QuestionDetailRequest to createQuestionDetail and suspends the caller until the API
 * result is available.
 */
package com.valmedor.rest.classes

import com.valmedor.askaquestion.model.QuestionDetailRequest

internal suspend fun questionDetailResponse( apiCalls: ApiCalls,
        answerRequest: QuestionDetailRequest) = apiCalls.getApi().createQuestionDetail(answerRequest).await()
