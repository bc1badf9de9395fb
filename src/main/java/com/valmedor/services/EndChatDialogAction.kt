/*
 * Asks event bus listeners to show the chat dialog, sending the call id paired with the user's
 * role as the payload.
 */
package com.valmedor.services

import com.valmedor.api.CALL_EVENTS
import com.valmedor.api.EventBus

class EndChatDialogAction(private val callId: Long, private val userRole: Int) : SuspendAction {
    override suspend fun run() {
        EventBus.instance.emitEvent(
            Pair(
                CALL_EVENTS.SHOW_CHAT_DIALOG,
                Pair(callId, userRole),
            )
        )
    }
}
