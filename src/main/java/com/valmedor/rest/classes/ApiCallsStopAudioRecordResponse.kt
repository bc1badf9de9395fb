/*
 * Stops an audio recording by sending a StopRecordAudioRequest to the api client, together with
 * the same signed-call fields used to start it.
 */
package com.valmedor.rest.classes

import com.valmedor.model.recordaudio.StopRecordAudioRequest
import com.valmedor.model.recordaudio.StopRecordAudioResponse

suspend fun ApiCalls.stopAudioRecordResponse(url: String,
                                             action: String,
                                             appId: String,
                                             signature: String, signatureNonce: String,
                                             signatureVersion: Double,
                                             timeStamp: Long, isTest: Boolean, stopRecordAudioRequest: StopRecordAudioRequest): StopRecordAudioResponse {
    // The parameters are forwarded in the same order as for starting a recording, and the result
    // is returned directly with no await().
    return api.stopRecordAudio(url, action, appId, signature, signatureNonce, signatureVersion, timeStamp, isTest, stopRecordAudioRequest)
}
