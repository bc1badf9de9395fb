/*
 * Publishes a LOADING event carrying false on the event bus, signalling that loading has stopped.
 */
package com.valmedor.services

import com.valmedor.api.CALL_EVENTS
import com.valmedor.api.EventBus

class HideLoadingAction : SuspendAction {
    override suspend fun run() {
        EventBus.instance.emitEvent(
            Pair(
                CALL_EVENTS.LOADING,
                false,
            )
        )
    }
}
