/*
 * Callback pair for creating a video call: success or failure.
 */
package com.valmedor.communication.interfaces

interface SuccessVideoCallCreation {
    fun onVideoCallSuccess(call_id: String, sessionId:String)

    fun onVideoCallFailure(call_id: String, reason_code:String)
}
