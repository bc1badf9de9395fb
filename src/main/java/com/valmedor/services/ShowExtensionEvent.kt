/*
 * Emits the show-extension call event, paired with false, on the shared event bus.
 */
package com.valmedor.services

import com.valmedor.api.CALL_EVENTS
import com.valmedor.api.EventBus

suspend fun showExtensionEvent() {
    EventBus.emitEvent(Pair(CALL_EVENTS.SHOW_EXTENSION, false))
}
