/*
 * Sends the stop-record request through the ApiCalls already stored on the view model. It passes
 * the record id, reader id, the two modification values and the StopRecordAudioRequest body. It
 * then posts the response to stopAudioRecordResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.model.recordaudio.StopRecordAudioRequest

class StopAudioRecordCall(
                            private val viewModel: ApiViewModel,
                            private val recoreId: String, private val readerId: String, private val ifModifiedSince: String,
                            private val lastModifiedTime: Long,
                            private val audioRecordBody: StopRecordAudioRequest) {


    /**
     * Same contract as StartAudioRecordCall, with a StopRecordAudioRequest body.
     * viewModel.apiCalls must already be set.
     */
    suspend fun run() {
        val result = viewModel.apiCalls.stopAudioRecordResponse(recoreId, readerId, ifModifiedSince, lastModifiedTime,audioRecordBody)
        result.toString()
        // run() returns nothing. Observers of stopAudioRecordResult get the outcome.
        viewModel.stopAudioRecordResult.postValue(result)
    }
}
