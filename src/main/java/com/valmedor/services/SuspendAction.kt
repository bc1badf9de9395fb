package com.valmedor.services

/**
 * One step the audio-call service runs on its coroutine scope (mostly an EventBus emission for the
 * call screen).
 */
interface SuspendAction {
    suspend fun run()
}
