package com.valmedor.services

import android.os.Build
import android.text.TextUtils
import app.call.room.CallRoomCompletionListener
import com.valmedor.AppController
import com.valmedor.api.CALL_EVENTS
import com.valmedor.api.EventBus
import com.valmedor.api.ReqResponse
import com.valmedor.communication.room.AudioCallCreation
import com.valmedor.model.enums.AudioCallEndReason
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.recordaudio.StopRecordAudioRequest
import com.valmedor.model.recordaudio.StopRecordAudioResponse
import com.valmedor.model.request.StartVideoCallRequestModel
import com.valmedor.model.response.StartVideoCallResponseModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.UtilsKotlin
import notify.NotificationHelper

/**
 * Starts an audio call through the start-call API and builds its room; a failed start either
 * leaves the room or stops this service.
 */
class PsyAudioCallService  {

    private suspend fun startChatAfterCallingAPI(model: StartVideoCallRequestModel) {
        AppController.getInstance().logger.writeLog(TAG, "StartCallApi- Called")
        networkRepository.callAudioStartApi(model)
            .collect { result ->
                when (result) {
                    ReqResponse.LOADING -> {
                        AppController.getInstance().logger.writeLog(TAG, "Loading StartCall Api")
                    }
                    is ReqResponse.SUCCESS -> {
                        // The cast throws ClassCastException if the success payload is of any
                        // other type.
                        val response = result.response as StartVideoCallResponseModel

                        createRoom(response)

                    }
                    is ReqResponse.ERROR -> {
                        AppController.getInstance().logger.writeLog(
                            TAG, "Error StartCall Api " + result.message + "  " + result.statusCode
                        )

                        // The proximity lock is released on every error, including the
                        // unauthorized case that retries below.
                        releaseProximityLock()

                        if (result.statusCode == StatusCode.Unauthorized.value) {
                            // On 401 the token is refreshed and the start is retried through
                            // startChatAfterRefreshToken; return@collect skips the status-code
                            // handling for this result.
                            AccessTokenStatus(context = this@PsyAudioCallService).refreshToken(object : AccessTokenStatus.AccessTokenCallBack {
                                override suspend fun getTokenStatus(status: String) {
                                    startChatAfterRefreshToken()
                                }
                            })
                            return@collect
                        }

                        // Known status codes end the room with the Error reason and leave it but
                        // keep the service running; only unmatched codes reach the stop path
                        // below.
                        when (StatusCode.forValue(result.statusCode)) {
                            StatusCode.InternalServerError -> {
                                getString(R.string.something_wrong)
                                onRoomError(AudioCallEndReason.Error.value.toInt())
                                leaveRoom()

                            }

                            StatusCode.PsyTooManyPeopleBusy -> {
                                getString(R.string.psy_server_busy_vc, psychicSummary!!.displayName)
                                onRoomError(AudioCallEndReason.Error.value.toInt())
                                leaveRoom()

                            }

                            StatusCode.ValidationError -> {
                                getString(R.string.some_went_wrong_desc_vc)

                                onRoomError(AudioCallEndReason.Error.value.toInt())
                                leaveRoom()
                            }

                            StatusCode.Gone, StatusCode.PsychicAlreadyInChat -> {
                                AppController.getInstance().logger.writeDebugLog(TAG, "PraCheckChatCancelledByUser: handleStatusCode: Gone")
                                getString(R.string.psy_not_online_vc)

                                onRoomError(AudioCallEndReason.Error.value.toInt())
                                leaveRoom()
                            }

                            StatusCode.InternetConnection -> {
                                getString(R.string.no_internet_desc)

                                onRoomError(AudioCallEndReason.Error.value.toInt())
                                leaveRoom()
                            }

                            else -> {
                                EventBus.emitEvent(Pair(CALL_EVENTS.SOMETHING_WENT_WRONG, true))

                                // The platform stopForeground(true) branch is used only below API
                                // 24; either way stopSelf follows.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    NotificationHelper.stopForegroundService(this@PsyAudioCallService)
                                } else {
                                    stopForeground(true)
                                }
                                stopSelf()
                            }
                        }
                    }
                }
            }
    }

    private fun createRoom(startChatResponse: StartVideoCallResponseModel) {
        AppController.getInstance().logger.writeLog(TAG, "createRoom()")
        val sessionId = startChatResponse.sessionId.toString()
        // The session id is kept both in memory and in preferences under "audio_session_id".
        audioSessionId = sessionId
        AppPref.setString(this, "audio_session_id", sessionId)
        // An existing room name is kept; a new one is generated only when roomName is null or
        // empty.
        if (roomName != null && !roomName.equals("", ignoreCase = true)) {
            if (roomName!!.isEmpty()) {
                roomName = generateRoomName()
            }
        } else {
            roomName = generateRoomName()
        }
        // Throws NullPointerException if psychicSummary is not set before the start call succeeds.
        val psychicId = psychicSummary!!.psychicId
        // Falls back to user id 1 when there is no account view model or user.
        val userId = getAccountViewModel()?.user?.userId ?: 1
        val customerDetailNode = UtilsKotlin.createCustomerDetailNode(this, psychicId, userId)
        val creation = AudioCallCreation(this, getAccountViewModel())
        audioCallCreation = creation
        val rate = callRate
        val psychic = psychicSummary!!
        val sessionKey = AppController.getInstance().sessionKey
        val name = roomName
        val callMode = getCallMode()
        val key = roomKey
        val queuePosition = userSessionQueueHelper.getQueuePosition(queueSessionId)

        // Writes the new room into the database, or only updates the node when no room key exists
        AppController.getInstance().logger.writeLog(creation.tag, "createNewRoom with sessionKey====$sessionKey")
        AppController.getInstance().logger.writeDebugLog(creation.tag, "startChatCreatorResponse====$startChatResponse")
        if (!TextUtils.isEmpty(key)) {
            // The same map is written to the room node and handed to the completion listener.
            val map = hashMapOf("id" to key)
            creation.roomReference.child(key).setValue(
                map,
                CallRoomCompletionListener(
                    rate, queuePosition, callMode, 0, customerDetailNode, psychic,
                    startChatResponse, creation, key, name, map
                )
            )
            return
        }
        AppController.getInstance().logger.writeLog(creation.tag, "Room key is empty so updating prb node")
        // Without a room key no room node is written; only the prb node is updated.
        creation.updatePrbNode(true)
    }

    private suspend fun stopAudioRecord() {
        networkRepository.stopRecording(
            "StopRecord", appId, signatureValue, signatureNonce, signatureTime,
            StopRecordAudioRequest(taskId)
        )
            .collect { result ->
                when (result) {
                    ReqResponse.LOADING -> {}
                    is ReqResponse.SUCCESS -> {
                        val audioRecordResponse = result.response as StopRecordAudioResponse
                        // Only the exact message "succeed" counts as stopped; any other message or
                        // an error is only logged, with no retry.
                        if (audioRecordResponse.message == "succeed") {
                            AppController.getInstance().logger.writeLog("audioRecordResponse", result.toString())
                        } else {
                            AppController.getInstance().logger.writeLog("audioRecordResponse =======", "null")
                        }
                    }
                    is ReqResponse.ERROR -> {
                        AppController.getInstance().logger.writeLog("audioRecordResponse =======", "null")
                    }
                }
            }
    }

    /**
     * Emits the event only; mic and speaker state is refreshed by whoever listens for
     * SPEAKER_MIC_UPDATE.
     */
    private suspend fun updateMicAndSpeakerInNotificationAndView() =
        EventBus.emitEvent(Pair(CALL_EVENTS.SPEAKER_MIC_UPDATE, true))



}
