/*
 * Callback pair for creating an audio call: success or failure.
 */
package com.valmedor.communication.interfaces

interface SuccessAudioCallCreation {
    fun onAudioCallSuccess(call_id: String, sessionId:String)

    fun onAudioCallFailure(call_id: String, reason_code:String)
}
