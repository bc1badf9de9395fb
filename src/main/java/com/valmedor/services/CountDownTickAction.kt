/*
 * Publishes the given timer text on the shared event bus as a TIMER call event.
 */
package com.valmedor.services

import com.valmedor.api.CALL_EVENTS
import com.valmedor.api.EventBus

class CountDownTickAction(private val message: String) : SuspendAction {
    override suspend fun run() {
        EventBus.instance.emitEvent(
            Pair(
                CALL_EVENTS.TIMER,
                message,
            )
        )
    }
}
