/*
 * Returns an unexecuted Call for the completion request; nothing is sent until the caller executes
 * or enqueues it.
 */
package com.valmedor.rest.classes

import com.valmedor.model.ChatGptCompletionRequest
import com.valmedor.model.ChatGptCompletionResponse

import retrofit2.Call

suspend fun ApiCalls.getChatGptCompletionResponse(chatGptCompletionRequest: ChatGptCompletionRequest):
        Call<ChatGptCompletionResponse> {
    return getApi().getChatGptCompletion(chatGptCompletionRequest)
}
