/*
 * Starts an audio recording by sending a RecordAudioRequest, along with the app id, signature,
 * nonce, signature version, timestamp and test flag, to the api client.
 */
package com.valmedor.rest.classes

import com.valmedor.model.recordaudio.RecordAudioRequest
import com.valmedor.model.recordaudio.RecordAudioResponse

suspend fun ApiCalls.startAudioRecordResponse(url: String,
                                              action: String,
                                              appId: String, signature: String, signatureNonce: String,
                                              signatureVersion: Double,
                                              timeStamp: Long, isTest: Boolean, recordAudioRequest: RecordAudioRequest): RecordAudioResponse {
    // All arguments pass through unchanged and in the same order, and the client's response is
    // returned without await().
    return api.recordAudio(url,
        action, appId, signature, signatureNonce, signatureVersion, timeStamp, isTest,  recordAudioRequest)
}
