/*
 * Publishes an END_CALL event whose payload pairs the call id with the service's session id, which
 * is read when run is called.
 */
package com.valmedor.services

import com.valmedor.api.CALL_EVENTS
import com.valmedor.api.EventBus

class EndRoomAndCallbacksAction(private val callId: Long, private val service: PsyAudioCallService) : SuspendAction {
    override suspend fun run() {
        EventBus.instance.emitEvent(
            Pair(
                CALL_EVENTS.END_CALL,
                Pair(callId, service.sessionId),
            )
        )
    }
}
