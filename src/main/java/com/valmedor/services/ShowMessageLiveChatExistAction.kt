package com.valmedor.services

/**
 * Emits LIVE_CHAT_ALREADY_EXIST with the given message (see showMessageLiveChatExist).
 */
class ShowMessageLiveChatExistAction(private val message: String) : SuspendAction {
    override suspend fun run() {
        showMessageLiveChatExist(message)
    }
}
