/*
 * Publishes a NO_INTERNET_END_CALL_POP_UP event whose payload is a Triple of the call id, the end
 * reason code and whether the popup should be shown.
 */
package com.valmedor.services

import com.valmedor.api.CALL_EVENTS
import com.valmedor.api.EventBus

class NoInternetEndChatPopupAction(
    private val callId: Long,
    private val endReason: Int,
    private val showPopup: Boolean,
) : SuspendAction {
    override suspend fun run() {
        EventBus.instance.emitEvent(
            Pair(
                CALL_EVENTS.NO_INTERNET_END_CALL_POP_UP,
                Triple(callId, endReason, showPopup),
            )
        )
    }
}
