/*
 * Packages an AskQuestionRequest as a no-argument suspend function; invoking it sends the request
 * through calls.api.addQuestion and awaits the Long response.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.AskQuestionRequest

class AddQuesResponse(
    private val calls: ApiCalls,
    private val askQuestionRequest: AskQuestionRequest,
) : suspend () -> ApiResponse<Long> {
    override suspend fun invoke(): ApiResponse<Long> {
        return calls.api.addQuestion(askQuestionRequest).await()
    }
}
