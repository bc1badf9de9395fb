/*
 * Submits a QuestionEditorViewModel through calls.api.addQuestions when invoked, awaiting an
 * ApiResponse of Long; the constructor only stores its arguments.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.QuestionEditorViewModel

class PsyResponse(
    private val calls: ApiCalls,
    private val questionEditorViewModel: QuestionEditorViewModel,
) : suspend () -> ApiResponse<Long> {
    override suspend fun invoke(): ApiResponse<Long> {
        return calls.api.addQuestions(questionEditorViewModel).await()
    }
}
