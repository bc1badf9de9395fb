package com.valmedor.rest.viewModel

import com.valmedor.model.recordaudio.RecordAudioRequest

class StartAudioRecordCall(
                            private val viewModel: ApiViewModel,
                            private val recoreId: String, private val readerId: String, private val ifModifiedSince: String,
                            private val lastModifiedTime: Long,
                            private val audioRecordBody: RecordAudioRequest) {


    /**
     * The caller supplies the coroutine. viewModel.apiCalls must already be set, since this
     * class never builds one.
     */
    suspend fun run() {
        val result = viewModel.apiCalls.startAudioRecordResponse(recoreId, readerId, ifModifiedSince, lastModifiedTime,audioRecordBody)
        result.toString()
        viewModel.startAudioRecordResult.postValue(result)
    }
}
