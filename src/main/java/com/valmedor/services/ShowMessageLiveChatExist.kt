/*
 * Publishes the live-chat-already-exists call event, carrying the given message, on the event bus.
 */
package com.valmedor.services

import com.valmedor.api.CALL_EVENTS
import com.valmedor.api.EventBus

suspend fun showMessageLiveChatExist(message: String) {
    EventBus.emitEvent(Pair(CALL_EVENTS.LIVE_CHAT_ALREADY_EXIST, message))
}
