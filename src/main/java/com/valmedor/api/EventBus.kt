package com.valmedor.api

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object EventBus {

    /**
     * No replay or buffer: events with no collector are dropped, and emit waits for slow
     * collectors.
     */
    private val mutableEvents = MutableSharedFlow<Pair<*, *>>()
    val events = mutableEvents.asSharedFlow()

    suspend fun emitEvent(pair: Pair<*, *>) {
        mutableEvents.emit(pair)
    }

    /**
     * The bus itself, as the callers name it (EventBus.instance).
     */
    val instance: EventBus
        get() = this
}
