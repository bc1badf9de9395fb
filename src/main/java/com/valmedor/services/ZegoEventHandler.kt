/*
 * Receives engine callbacks for the audio call service and turns them into service state changes.
 * Error and room-state callbacks are only logged before delegating to the base handler.
 * Network-quality reports reset or escalate the poor-connection counters that the countdown timer
 * reads to choose its status text. When streams are added to the call's own room, each one marks
 * the call connected, may start a cloud recording built from stored storage credentials, and is
 * then played.
 */
package com.valmedor.services

import android.content.Context
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.agora.enums.RecordFileType
import com.valmedor.model.enums.StreamType
import com.valmedor.model.recordaudio.FillFrame
import com.valmedor.model.recordaudio.MixConfig
import com.valmedor.model.recordaudio.MixOutputAudioConfig
import com.valmedor.model.recordaudio.MixOutputVideoConfig
import com.valmedor.model.recordaudio.RecordAudioRequest
import com.valmedor.model.recordaudio.RecordInputParams
import com.valmedor.model.recordaudio.RecordOutputParams
import com.valmedor.model.recordaudio.StorageParams
import com.valmedor.model.response.AwsInfo
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Constants
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoStream
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * All state lives on the passed service; the handler itself keeps none.
 */
class ZegoEventHandler(private val callService: PsyAudioCallService) : IZegoEventHandler() {
    override fun onDebugError(code: Int, funcName: String?, info: String?) {
        val logger = AppController.getInstance().logger
        logger.writeLog(callService.logTag, "onDebugError::$code::$info::$funcName")
        super.onDebugError(code, funcName, info)
    }

    override fun onFatalError(errorCode: Int) {
        val logger = AppController.getInstance().logger
        logger.writeLog(callService.logTag, "onFatalError::$errorCode")
        super.onFatalError(errorCode)
    }


    override fun onNetworkQuality(streamID: String?, upstreamQuality: ZegoStreamQualityLevel?, downstreamQuality: ZegoStreamQualityLevel?) {
        super.onNetworkQuality(streamID, upstreamQuality, downstreamQuality)
        // a blank stream id refers to the local user
        val isSpeaker = streamID.isNullOrBlank()
        // Only upstream quality is inspected; downstream quality is passed to the base handler and
        // otherwise ignored.
        when (upstreamQuality) {
            ZegoStreamQualityLevel.EXCELLENT,
            ZegoStreamQualityLevel.GOOD,
            ZegoStreamQualityLevel.MEDIUM -> {
                // A usable level zeroes the counter for the side the report is about: the local
                // microphone for a blank stream id, the remote speaker otherwise.
                if (isSpeaker) callService.poorMicCount = 0 else callService.poorSpeakerCount = 0
            }

            ZegoStreamQualityLevel.DIE,
            ZegoStreamQualityLevel.UNKNOWN,
            null -> {
                // Dead, unknown or missing quality is escalated to the service; any other level
                // leaves both counters as they are.
                callService.handlePoorConnection(isSpeaker)
            }

            else -> {}
        }
    }


    override fun onRoomStateUpdate(
        roomId: String?,
        state: ZegoRoomState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        super.onRoomStateUpdate(roomId, state, errorCode, extendedData)
        val logger = AppController.getInstance().logger
        logger.writeLog(callService.logTag, "onRoomStateUpdate::$roomId::$errorCode::$state")
    }

    override fun onRoomStreamUpdate(
        roomId: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>?,
        extendedData: JSONObject?
    ) {
        super.onRoomStreamUpdate(roomId, updateType, streamList, extendedData)

        val logger = AppController.getInstance().logger
        // Only the first stream id is logged, even when several streams arrive together.
        logger.writeLog(
            callService.logTag,
            "onRoomStreamUpdated::$roomId::$updateType::${streamList?.firstOrNull()?.streamID}::$extendedData"
        )
        // Updates for other rooms and stream removals are logged above but otherwise ignored.
        if (roomId == callService.zegoRoomId) {
            if (updateType === ZegoUpdateType.ADD) {

                if (streamList != null) {
                    val streamListSize = streamList.size
                    for (i in 0 until streamListSize) {
                        // Every added stream resets the display to the connected text, which the
                        // next timer tick overwrites with the remaining time or a poor-connection
                        // notice.
                        val streamId: String = streamList.get(i).streamID
                        callService.updateCallTimeView("Connected..")

                        //Audio Recording
                        if (Constants.isFirstLaunch) {
                            // Recording runs only while Constants.isFirstLaunch is true. This loop
                            // does not clear that flag, so each added stream in that state sends
                            // its own start request. The storage credentials come from a JSON
                            // string kept in shared preferences.
                            val storedAwsCredentials = SharedPrefUtil(callService).getGenericString(
                                "ZEGO_AWS_ENCRYPTED"
                            )
                            val parsedAwsModel = Gson().fromJson(
                                storedAwsCredentials,
                                AwsInfo::class.java
                            )

                            // A null parse result skips recording, but the stream is still played
                            // below.
                            if (parsedAwsModel != null) {
                                // The test-user flag picks the top-level folder. A psychic id 12
                                // and user id 34 give test/12/34 or live/12/34, and a missing user
                                // id becomes the text null.
                                val env = callService.getSharedPreferences(
                                    "Dashaspeaks", Context.MODE_PRIVATE
                                ).getBoolean("IS_TEST_USER", false)
                                val environment = if (env) "test/" else "live/"
                                val psyId=callService.psychicId
                                val userId = callService.accountViewModel?.user?.userId
                                val fileName = "$environment$psyId/$userId"
                                val storageParams = StorageParams(
                                    vendor = 1,
                                    region = parsedAwsModel.awsAccessRegion,
                                    bucket = parsedAwsModel.bucketName,
                                    accessKeyId = parsedAwsModel.awsAccessKeyID,
                                    accessKeySecret = parsedAwsModel.awsAccessSecret
                                )
                                val recordResponse = RecordOutputParams(
                                    // Audio-only recordings (RecordFileType.Audio) are written as AAC.
                                    outputFileFormat = "aac",
                                    outputFolder = fileName
                                )
                                // The stream id handed to MixConfig is the one processed in this
                                // iteration; the session timeout comes from Constants.
                                val recordInputParams = RecordInputParams(
                                    2,
                                    StreamType.Audio.value,
                                    true,
                                    FillFrame(2, 4290167040),
                                    Constants.sessionTimeoutSeconds,
                                    MixConfig(
                                        2,
                                        streamId,
                                        MixOutputVideoConfig(640, 360, 15, 400_000),
                                        MixOutputAudioConfig(48000)
                                    )
                                )
                                // The request is keyed by the service's room key and combines the
                                // input, output and storage settings.
                                val recordAudioRequest = RecordAudioRequest(
                                    callService.roomKey,
                                    recordInputParams,
                                    recordResponse,
                                    storageParams
                                )
                                val logger = AppController.getInstance().logger
                                // storage params hold the AWS secret and are left out of the log
                                logger.writeLog("recordAudioRequest", "input=$recordInputParams, output=$recordResponse")
                                // Recording starts in the service's coroutine scope, so the
                                // network call and its flow collection do not block this callback.
                                callService.scope.launch {
                                    startAudioRecord(
                                        callService, recordAudioRequest
                                    )
                                }
                            }
                        }

                        //start playing the stream of other anchors
                        val playerConfig = ZegoPlayerConfig()
                        // Playback uses the L3 resource mode only before pulling this stream; a
                        // null engine skips playback silently.
                        playerConfig.resourceMode = ZegoStreamResourceMode.ONLY_L3
                        callService.zegoEngine?.startPlayingStream(streamId, playerConfig)
                    }
                }
            }
        }
    }
}
