/*
 * Consumes the result flow of a start-recording request and records its outcome. Null values are
 * ignored. A success whose response message is "succeed" has its task id saved in app preferences
 * under "taskId", using the service as context. Any other success, every error and the loading
 * state are only written to the app logger.
 */
package com.valmedor.services

import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.model.recordaudio.RecordAudioResponse
import com.valmedor.util.AppPref
import kotlinx.coroutines.flow.FlowCollector

class AudioRecordResponseCollector(private val service: PsyAudioCallService): FlowCollector<ReqResponse<*>?> {
    override suspend fun emit(value: ReqResponse<*>?) {
        when (value) {
            null -> {}
            is ReqResponse.SUCCESS<*> -> {
                // The cast assumes every success on this flow carries a RecordAudioResponse; any
                // other payload throws ClassCastException.
                if ((value.response as RecordAudioResponse).message == "succeed") {
                    AppController.getInstance().logger.writeLog("audioRecordResponse", value.toString())
                    val taskId = value.response.data.taskId
                    AppPref.putStringPref(service, "taskId", taskId)
                } else {
                    AppController.getInstance().logger.writeLog("audioRecordResponse =======", "null")
                }
            }

            is ReqResponse.ERROR -> {
                val logger = AppController.getInstance().logger

                logger.writeLog(
                    "audioRecordResponse",
                    value.toString()
                )
            }


            ReqResponse.LOADING -> {
                val logger = AppController.getInstance().logger
                logger.writeLog(
                    "audioRecordResponse",
                    "Loading"
                )
            }
        }
    }
}
