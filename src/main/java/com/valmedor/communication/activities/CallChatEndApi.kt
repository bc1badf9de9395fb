/*
 * Sends the end-chat request on the IO dispatcher and returns only after ChatCallEndCollector has
 * handled every emission, including the follow-up summary request.
 */
package com.valmedor.communication.activities

import com.valmedor.model.request.ChatEndModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun callChatEndApi(activity:ChatAiActivity, chatId: String, chatEndModel: ChatEndModel) {
     activity.aiChatViewModel.networkRepository.endChat(chatId,chatEndModel)
         .flowOn(Dispatchers.IO).collect(ChatCallEndCollector(activity,chatId))

}
