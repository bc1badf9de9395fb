/*
 * Submits a QuestionIdRequest through createQuestionById and suspends the caller until the API
 * result is available.
 */
package com.valmedor.rest.classes

import com.valmedor.askaquestion.model.QuestionIdRequest

internal suspend fun questionId( apiCalls: ApiCalls,
        questionIdRequest: QuestionIdRequest) = apiCalls.getApi().createQuestionById(questionIdRequest).await()
