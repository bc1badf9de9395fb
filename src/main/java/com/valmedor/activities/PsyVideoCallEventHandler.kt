/*
 * Receives the ZEGO engine's callbacks for a video call and turns them into actions on
 * PsyVideoCallActivity, reading that activity's fields and changing its views directly. Error and
 * room-state callbacks are only logged before the base handler is called. A first remote video
 * frame or a remote camera change shows the remote video on the UI thread. When streams are added
 * to the activity's room, each one makes the video layouts visible, may start a server-side audio
 * recording of the session, and is then played with the engine held by the activity.
 */
package com.valmedor.activities

import android.content.Context
import android.view.View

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
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoStream

import java.util.ArrayList

import org.json.JSONObject

/*This class will handle all event inside psy video call activity
* @param PsyVideoCallActivity as  a constructor*/
@Suppress("SENSELESS_COMPARISON")
class PsyVideoCallEventHandler(private val activity : PsyVideoCallActivity) : IZegoEventHandler()
{
    /**
     * Errors are only written to the app logger; no recovery or UI change follows.
     */
    override fun onDebugError(errorCode: Int, errorSource: String?, errorInfo: String?)
    {
        AppController.getInstance().logger.writeLog(activity.tag, "onDebugError::$errorCode::$errorInfo::$errorSource")
        super.onDebugError(errorCode, errorSource, errorInfo)
    }

    override fun onFatalError(errorCode: Int)
    {
        AppController.getInstance().logger.writeLog(activity.tag, "onFatalError::$errorCode")
        super.onFatalError(errorCode)
    }

    override fun onPlayerRecvVideoFirstFrame(streamID: String?)
    {
        super.onPlayerRecvVideoFirstFrame(streamID)
        // A null or empty stream id is ignored; otherwise the view update is posted with
        // runOnUiThread, so it runs on the main thread whatever thread delivered the callback.
        if (streamID != null && streamID.isNotEmpty())
            activity.runOnUiThread { activity.showRemoteVideo() }
    }

    override fun onRemoteCameraStateUpdate(streamID: String?, state: ZegoRemoteDeviceState?)
    {
        super.onRemoteCameraStateUpdate(streamID, state)
        // Any camera state change, on or off, triggers the same showRemoteVideo call as the first
        // frame.
        if (streamID != null && streamID.isNotEmpty())
            activity.runOnUiThread { activity.showRemoteVideo() }
    }

    override fun onRoomStateUpdate(roomID: String?, state: ZegoRoomState?, errorCode: Int, extendedData: JSONObject?)
    {
        super.onRoomStateUpdate(roomID, state, errorCode, extendedData)
        AppController.getInstance().logger.writeLog(activity.tag, "onRoomStateUpdate::${roomID}::${errorCode}::${state}")
    }

    override fun onRoomStreamUpdate(
        roomId: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>?,
        extendedData: JSONObject?
    )
    {
        super.onRoomStreamUpdate(roomId, updateType, streamList, extendedData)
        // Only the first stream's id is logged, even when several streams arrive together.
        AppController.getInstance().logger.writeLog(activity.tag, "onRoomStreamUpdated::${roomId}::$updateType::${streamList?.get(0)?.streamID}::$extendedData")
        // Only additions in the room the activity joined are handled; removals, and updates for
        // other rooms, are only logged.
        if (roomId == activity.roomId && updateType == ZegoUpdateType.ADD) {
            streamList?.let {
                if (it.size > 0) {
                    for (i in it.indices) {
                        val streamID: String? = it[i].streamID
                        // Every pass through the loop sets the same visibility values again, so
                        // the layouts become visible from the first stream on.
                        activity.binding.psyViewContainer.visibility = View.VISIBLE
                        activity.binding.psyTextureView.visibility = View.VISIBLE
                        activity.binding.expLayout.visibility = View.VISIBLE

                        /* Audio Recording logic to capture the session audio */
                        if (Constants.isFirstLaunch) {
                            // recording needs the stream id
                            streamID!!
                            // This code runs only while Constants.isFirstLaunch is true. Storage
                            // settings are kept as a JSON string in shared preferences; if parsing
                            // gives null, no recording starts, but the stream is still played.
                            val awsInfo =
                                Gson().fromJson(
                                    SharedPrefUtil(activity.mContext).getGenericString(
                                        "ZEGO_AWS_ENCRYPTED"
                                    ),
                                    AwsInfo::class.java
                                )
                            awsInfo?.let {
                                // Observe the response from the view model
                                activity.apiViewModel.startAudioRecordResult.observe(activity, activity.chatLauncher)
                                val isTestUser = activity.getSharedPreferences(
                                    "Dashaspeaks",
                                    Context.MODE_PRIVATE
                                ).getBoolean("IS_TEST_USER", false)

                                // Recordings are split by the stored IS_TEST_USER flag, which
                                // defaults to live when it is absent.
                                val testUserSegment = if (isTestUser) "test/" else "live/"

                                // The folder joins the mode, the expert id and the user id with
                                // slashes; for a test user with expertId 42 and userId 7 it is
                                // test/42/7.
                                val sessionIdSegment = testUserSegment + activity.expertId +
                                        "/" + activity.userInfo?.user?.userId

                                // The recording targets activity.roomKey rather than roomId, mixes
                                // into the added stream's id, passes
                                // Constants.sessionTimeoutSeconds as maxIdleTime, and writes to
                                // the folder built above, using the stored bucket, region and
                                // keys.
                                val recordAudioRequest = RecordAudioRequest(
                                    roomId = activity.roomKey,
                                    recordInputParams = RecordInputParams(
                                        recordMode = 2,
                                        streamType = StreamType.Audio.value,
                                        fillBlank = true,
                                        fillFrame = FillFrame(frameFillMode = 2, frameFillColor = 4290167040),
                                        maxIdleTime = Constants.sessionTimeoutSeconds,
                                        mixConfig = MixConfig(
                                            mxMode = 2,
                                            mixOutputStreamId = streamID,
                                            mixOutputVideoConfig = MixOutputVideoConfig(
                                                width = 640,
                                                height = 360,
                                                fps = 15,
                                                bitrate = 400000
                                            ),
                                            mixOutputAudioConfig = MixOutputAudioConfig(
                                                bitrate = 48000
                                            )
                                        )
                                    ),
                                    recordOutputParams = RecordOutputParams(
                                        outputFileFormat = RecordFileType.Audio.value.toString(),
                                        outputFolder = sessionIdSegment
                                    ),
                                    storageParams = StorageParams(
                                        vendor = 1,
                                        region = it.awsAccessRegion,
                                        bucket = it.bucketName,
                                        accessKeyId = it.awsAccessKeyID,
                                        accessKeySecret = it.awsAccessSecret
                                    )
                                )
                                // the request holds the storage credentials, so only the path is logged
                                AppController.getInstance().logger.writeLog(
                                    "recordAudioRequest", "filePathPrefix=$sessionIdSegment")

                                // The request is signed with the app id, signature, nonce and
                                // timestamp the activity already holds.
                                activity.apiViewModel.startAudioRecord(
                                    activity.appId,
                                    activity.signatureValue,
                                    activity.signatureNonce,
                                    activity.signatureTimestamp,
                                    recordAudioRequest
                                )
                            }
                        }

                        /*Start playing the added stream*/
                        val localCanvas: ZegoCanvas = activity.localCanvas
                        // Playback runs for every added stream, not only the first. Each stream is
                        // rendered into activity.localCanvas with resource mode ONLY_L3, and the
                        // call is skipped when the engine is null.
                        val zegoPlayerConfig = ZegoPlayerConfig()
                        zegoPlayerConfig.resourceMode = ZegoStreamResourceMode.ONLY_L3
                        activity.zegoEngine?.startPlayingStream(streamID.toString(), localCanvas, zegoPlayerConfig)
                    }
                }
            }
        }
    }
}
