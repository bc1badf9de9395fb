/*
 * Calls the audio end API with the given request and passes each emitted response to a collector
 * that finishes the session for callId.
 */
package com.valmedor.services

import com.valmedor.model.request.EndVideoCallRequestModel

class CallSessionEndAction(private val service: PsyAudioCallService, private val model: EndVideoCallRequestModel, private val callId: Long) : SuspendAction {
    override suspend fun run() {
        service.networkRepository.callAudioEndApi(model)
            .collect(CallSessionEndFlowCollector<Any?>(callId, service))
    }
}
