/*
 * Routes Zego engine callbacks for the fragment's room to the fragment. Broadcast chat messages
 * for the fragment's channelID are parsed as JSON, and each is posted to the UI thread as a
 * DeferredActivityUpdate. A first video frame or a disabled remote camera hides the waiting
 * layout. New streams are played or set up as co-host video, depending on the "cohost_" prefix of
 * their ids. A successful connection sends the policy message and sets showJoinedMessage. The
 * companion's dispatchBroadcastMessage appends a MessagingModel to the fragment's messagingList
 * and then either shows the status text or scrolls to the new item.
 */
package com.valmedor.zegocloud

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.valmedor.util.SharedSteps
import com.valmedor.AppController
import com.valmedor.activities.DeferredActivityUpdate
import com.valmedor.agora.enums.ChatMsgItemType
import com.valmedor.agora.model.MessagingModel
import com.valmedor.util.UtilsKotlin

import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoStream

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * The Zego event handler of [ZegoLiveSessionFragment] (set in its setEventHandler), the fragment
 * twin of [JoinChannelEventHandler]: routes room, stream and chat callbacks to the fragment.
 */
class ZegoLiveSessionFragmentSetEventHandler1(private val fragment: ZegoLiveSessionFragment) : IZegoEventHandler() {

    /**
     * Debug errors are only logged under the fragment's TAG, with nothing shown to the user.
     */
    override fun onDebugError(errorCode: Int, funcName: String?, info: String?) {
        super.onDebugError(errorCode, funcName, info)
        SharedSteps.logInt("debugError::", errorCode, AppController.getInstance().logger, fragment.TAG)
    }

    override fun onIMRecvBroadcastMessage(roomID: String?, messageList: ArrayList<ZegoBroadcastMessageInfo>?) {
        super.onIMRecvBroadcastMessage(roomID, messageList)
        // channelID is compared as a string, so messages from another room, and a null list, are
        // dropped.
        if (fragment.channelID.toString() == roomID && messageList != null) {
            for (i in messageList.indices) {
                try {
                    // Each message sits in its own try, so one bad payload does not stop the rest
                    // of the list. A missing "typ" key gives 0, and a missing string key gives an
                    // empty string.
                    val myJo = JSONObject(messageList[i].message.toString())
                    // View changes must run on the main thread.
                    fragment.activity?.runOnUiThread(
                        DeferredActivityUpdate(
                            chatMessageType = myJo.optInt("typ"),
                            activity = fragment,
                            giftID = myJo.optString("gid"),
                            nicknameInitialTxt = myJo.optString("nm"),
                            chatTxt = myJo.optString("msg"),
                            userImageUrl = myJo.optString("img"),
                            2
                        )
                    )
                } catch (e: JSONException) {
                    // A malformed message is skipped.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onPlayerRecvVideoFirstFrame(streamID: String?) {
        super.onPlayerRecvVideoFirstFrame(streamID)
        // The first main-stream frame hides the waiting layout once.
        if (streamID != null && !streamID.startsWith("cohost_") && fragment.callOnce) {
            fragment.hideWaitingLayout()
            // This stays true when the layout is hidden through onRemoteCameraStateUpdate, so a
            // later first frame still calls hideWaitingLayout once more.
            fragment.callOnce = false
        }
    }

    override fun onPublisherStateUpdate(
        streamID: String,
        state: ZegoPublisherState,
        errorCode: Int,
        extendedData: JSONObject
    ) {
        super.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
        // This runs for any stream id, co-host streams included, and clears rooms for the
        // fragment's audienceUid.
        if (state == ZegoPublisherState.NO_PUBLISH) {
            UtilsKotlin.clearRoomsForUser(fragment.audienceUid.toString())
        }
    }

    override fun onRemoteCameraStateUpdate(streamID: String?, state: ZegoRemoteDeviceState?) {
        super.onRemoteCameraStateUpdate(streamID, state)
        // Comparing with false skips co-host streams and also a null streamID, which yields null
        // rather than false.
        if (streamID?.startsWith("cohost_") == false) {
            // Only DISABLE and MUTE hide the layout; other camera states leave it as it is.
            if (state == ZegoRemoteDeviceState.DISABLE || state == ZegoRemoteDeviceState.MUTE) {
                fragment.hideWaitingLayout()
            }
        }
    }

    override fun onRoomOnlineUserCountUpdate(roomID: String?, count: Int) {
        super.onRoomOnlineUserCountUpdate(roomID, count)
        // roomID is not checked, so the count from any room reaches the handler.
        fragment.activity?.runOnUiThread { ZegoLiveSessionEventHandler.handleEvent(fragment, count) }
    }

    override fun onRoomStateUpdate(roomID: String?, state: ZegoRoomState?, errorCode: Int, extendedData: JSONObject?) {
        super.onRoomStateUpdate(roomID, state, errorCode, extendedData)
        AppController.getInstance().logger.writeLog(fragment.TAG, "onRoomStateUpdate::$roomID::$errorCode::$state")
        // Each callback with error 0 and CONNECTED sends the policy message again. Every other
        // state is only logged.
        if (errorCode == 0 && state === ZegoRoomState.CONNECTED) {
            fragment.sendLocalMessageForUserViolationPolicy()
            fragment.showJoinedMessage = true
        }
    }

    override fun onRoomStreamUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>?,
        extendedData: JSONObject?
    ) {
        super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
        // Streams from any other room are ignored; new main streams play into the remote canvas.
        if (roomID == fragment.channelID.toString() && updateType == ZegoUpdateType.ADD && streamList != null) {
            // Only ADD updates are handled, so removed streams reach neither method.
            for (stream in streamList) {
                val streamID = stream.streamID
                if (!streamID.startsWith("cohost_")) {
                    fragment.startPlayingStream(streamID, fragment.remoteZegoCanvasView)
                } else {
                    fragment.setupCoHostVideo(streamID)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun dispatchBroadcastMessage(
            chatMessageType: Int,
            fragment: ZegoLiveSessionFragment,
            giftID: String?,
            nicknameInitialTxt: String?,
            chatTxt: String?,
            userImageUrl: String?
        ) {
            // A fragment whose view is gone drops the message.
            if (fragment.view == null) return
            val giftImage = ""
            val binding = fragment.binding
            // The model's gift image is always empty here, and giftID is only logged. The new item
            // goes at the end, so lastIndex is its position.
            fragment.messagingList.add(
                MessagingModel(nicknameInitialTxt, chatTxt, userImageUrl, chatMessageType, giftImage)
            )
            fragment.messagingRecyclerviewAdapter?.notifyItemInserted(fragment.messagingList.lastIndex)
            val linearLayoutManager = binding.rvMessages?.layoutManager as LinearLayoutManager?
            // Show the new message indicator unless the list is at its last item.
            if (linearLayoutManager != null &&
                linearLayoutManager.findLastCompletelyVisibleItemPosition() < fragment.messagingList.lastIndex - 1
            ) {
                binding.statusText?.visibility = View.VISIBLE
            } else {
                binding.statusText?.visibility = View.GONE
                binding.rvMessages?.scrollToPosition(fragment.messagingList.lastIndex)
            }
            // Gifts get only an extra log line with their id; they are added to the list like any
            // chat item.
            if (chatMessageType == ChatMsgItemType.Gift.type) {
                AppController.getInstance().logger.writeLog(fragment.TAG, "gift message: $giftID")
            }
        }
    }
}
