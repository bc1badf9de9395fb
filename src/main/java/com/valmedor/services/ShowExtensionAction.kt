/*
 * Publishes a SHOW_EXTENSION event carrying true on the event bus for its listeners to act on.
 */
package com.valmedor.services

import com.valmedor.api.CALL_EVENTS
import com.valmedor.api.EventBus

class ShowExtensionAction : SuspendAction {
    override suspend fun run() {
        EventBus.instance.emitEvent(
            Pair(
                CALL_EVENTS.SHOW_EXTENSION,
                true,
            )
        )
    }
}
