/*
 * Sends a start-recording request signed with the service's app id, signature, nonce and time, and
 * collects every emitted result into AudioRecordResponseCollector.
 */
package com.valmedor.services

import com.valmedor.model.recordaudio.RecordAudioRequest

suspend fun startAudioRecord(service: PsyAudioCallService, request: RecordAudioRequest) {
    service.networkRepository.startRecording(
        service.appId,
        service.signatureValue,
        service.signatureNonce,
        service.signatureTime,
        request
    ).collect(AudioRecordResponseCollector(service))
}
