/*
 * Sends a message through sendMessage and awaits the ApiResponse holding a MessageViewModel, so
 * callers must run in a coroutine.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.MessageEditorViewModel
import com.valmedor.model.response.MessageViewModel

suspend fun ApiCalls.sendMessagesPsyResponse(messageEditorViewModel: MessageEditorViewModel):ApiResponse<MessageViewModel> =
    getApi().sendMessage(messageEditorViewModel).await()
