/*
 * Starts a chat thread through the network repository and hands each emitted state to
 * StartChatCollector.
 */
package com.valmedor.communication.activities

import com.valmedor.model.request.StartChatCreator
import kotlin.jvm.internal.Ref

class StartChatAfterCallingApi(
    private val activity: ChatAiActivity,
    private val startChatCreator: StartChatCreator,
) {

    suspend fun run() {
        // This mutable holder is shared with the collector, which overwrites the start time with
        // the elapsed milliseconds on success.
        val startTime = Ref.LongRef()
        startTime.element = System.currentTimeMillis()

        activity.aiChatViewModel
            .networkRepository.startChatThread(startChatCreator)
            .collect(StartChatCollector(activity, startTime))
    }
}
