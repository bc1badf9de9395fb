/*
 * Receives Zego Express SDK callbacks for one live room and turns them into JoinChannelActivity
 * actions: logging, playing co-host or main streams, hiding the waiting layout, leaving the screen
 * and listing chat or gift messages. Broadcast messages for the activity's channel are parsed from
 * JSON and posted to the UI thread as DeferredActivityUpdate runnables, and online-user counts are
 * posted the same way through the companion helpers. Stream IDs starting with "cohost_" take a
 * separate path in the first-frame, camera and stream-update callbacks. The companion functions
 * take the activity as a parameter, so they hold no state of their own, and they touch views and
 * the adapter, so they belong on the UI thread.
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
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * Zego-specific [IZegoEventHandler] that routes Zego SDK callbacks to the appropriate
 * [JoinChannelActivity] members.
 *
 * Two UI-thread actions are hoisted into the companion:
 * - [updateOnlineUserCount] / [showViewerCount] — room online count
 * - [dispatchBroadcastMessage] / [handleBroadcastMessage] — chat messages and gift animations
 */
class JoinChannelEventHandler(private val activity: JoinChannelActivity) : IZegoEventHandler() {
    /**
     * Only logs the SDK's debug error code through SharedSteps after the base handler runs.
     */
    override fun onDebugError(errorCode: Int, funcName: String?, info: String?) {
        super.onDebugError(errorCode, funcName, info)
        SharedSteps.logInt("debugError::", errorCode, AppController.getInstance().logger, activity.TAG)
    }

    override fun onIMRecvBroadcastMessage(roomID: String?, messageList: ArrayList<ZegoBroadcastMessageInfo>?) {
        super.onIMRecvBroadcastMessage(roomID, messageList)
        // Messages are ignored when the SDK passes a null list or when the room does not match the
        // channel ID as text; for example, channelID 42 only accepts roomID "42".
        if (activity.channelID.toString() == roomID && messageList != null) {
            for (i in messageList.indices) {
                try {
                    // Each body is a JSON object with short keys: img is the sender image URL, nm
                    // the nickname text, msg the chat text, typ the item type and gid the gift ID.
                    // optString and optInt fall back to an empty string or 0 when a key is
                    // missing, so only malformed JSON reaches the catch.
                    val myJo = JSONObject(messageList[i].message.toString())
                    val userImageUrl = myJo.optString("img")
                    val nicknameInitialTxt = myJo.optString("nm")
                    val chatTxt = myJo.optString("msg")
                    val itemViewType = myJo.optInt("typ")
                    val giftId = myJo.optString("gid")
                    AppController.getInstance().logger.writeLog(activity.TAG, "onIMRecvBroadcastMessage: $myJo")

                    // One runnable is posted per message, so a list of several messages becomes
                    // several UI updates in arrival order; the trailing 1 is passed positionally.
                    activity.runOnUiThread(
                        DeferredActivityUpdate(
                            chatMessageType = itemViewType,
                            activity = activity,
                            giftID = giftId,
                            nicknameInitialTxt = nicknameInitialTxt,
                            chatTxt = chatTxt,
                            userImageUrl = userImageUrl,
                            1
                        )
                    )
                } catch (e: JSONException) {
                    // A malformed message is printed and skipped, and the loop carries on with the
                    // rest of the list.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Custom commands go to the base handler only and are otherwise ignored.
     */
    override fun onIMRecvCustomCommand(roomID: String?, fromUser: ZegoUser?, command: String?) {
        super.onIMRecvCustomCommand(roomID, fromUser, command)
    }

    override fun onPlayerRecvVideoFirstFrame(streamID: String?) {
        super.onPlayerRecvVideoFirstFrame(streamID)
        SharedSteps.logValue(
            "onPlayerRecvVideoFirstFrame::",
            streamID,
            AppController.getInstance().logger,
            activity.TAG
        )
        // If it is not a co-host video, then hide the waiting layout once
        if (streamID != null && !streamID.startsWith("cohost_") && activity.callOnce) {
            // Clearing callOnce right after hiding means later first frames from main streams do
            // not hide the waiting layout again.
            activity.hideWaitingLayout()
            activity.callOnce = false
        }
    }

    override fun onPlayerStateUpdate(
        streamID: String,
        state: ZegoPlayerState,
        errorCode: Int,
        extendedData: JSONObject
    ) {
        super.onPlayerStateUpdate(streamID, state, errorCode, extendedData)
        // Player state changes are only logged.
        AppController.getInstance().logger.writeLog(activity.TAG, "onPlayerStateUpdate::$streamID::$state")
    }

    override fun onPublisherStateUpdate(
        streamID: String,
        state: ZegoPublisherState,
        errorCode: Int,
        extendedData: JSONObject
    ) {
        super.onPublisherStateUpdate(streamID, state, errorCode, extendedData)
        AppController.getInstance().logger.writeLog(activity.TAG, "onPublisherStateUpdate::$streamID::$state")
        // When the state becomes NO_PUBLISH, rooms stored for the audience user are cleared
        // through UtilsKotlin, keyed by audienceUid as a string.
        if (state == ZegoPublisherState.NO_PUBLISH) {
            UtilsKotlin.clearRoomsForUser(activity.audienceUid.toString())
        }
    }

    override fun onRemoteCameraStateUpdate(streamID: String?, state: ZegoRemoteDeviceState?) {
        super.onRemoteCameraStateUpdate(streamID, state)
        AppController.getInstance().logger.writeLog(activity.TAG, "onRemoteCameraStateUpdate::$streamID::$state")
        // The safe call yields null for a null stream ID, and null == false is false, so only
        // non-null IDs without the cohost_ prefix get through. For those, a DISABLE or MUTE camera
        // state hides the waiting layout, and other states change nothing.
        if (streamID?.startsWith("cohost_") == false) {
            if (state == ZegoRemoteDeviceState.DISABLE || state == ZegoRemoteDeviceState.MUTE) {
                activity.hideWaitingLayout()
            }
        }
    }

    override fun onRoomOnlineUserCountUpdate(roomID: String?, count: Int) {
        super.onRoomOnlineUserCountUpdate(roomID, count)
        AppController.getInstance().logger.writeLog(activity.TAG, "onRoomOnlineUserCountUpdate::$roomID::$count")
        // The count goes through the companion helper inside runOnUiThread so the viewer-count
        // view is updated on the main thread; roomID is logged but not checked against the
        // channel.
        activity.runOnUiThread { updateOnlineUserCount(activity, count) }
    }

    override fun onRoomStateChanged(
        roomID: String,
        reason: ZegoRoomStateChangedReason,
        errorCode: Int,
        extendedData: JSONObject
    ) {
        // Only the room ID and error code are logged; reason and extendedData are not used.
        AppController.getInstance().logger.writeLog(activity.TAG, "onRoomStateChanged::$roomID :errorCode:$errorCode")
    }

    override fun onRoomStateUpdate(roomID: String?, state: ZegoRoomState?, errorCode: Int, extendedData: JSONObject?) {
        super.onRoomStateUpdate(roomID, state, errorCode, extendedData)
        AppController.getInstance().logger
            .writeLog(activity.TAG, "onRoomStateUpdate::$roomID::$errorCode::$state")
        // Only a CONNECTED state with errorCode 0 sends the violation-policy local message and
        // sets showJoinedMessage. CONNECTING, DISCONNECTED or any nonzero error code is only
        // logged.
        if (errorCode == 0 && state === ZegoRoomState.CONNECTED) {
            // Once we join the room, we execute "Local Message" with violation policy
            activity.sendLocalMessageForUserViolationPolicy()
            activity.showJoinedMessage = true
        }
    }

    override fun onRoomStreamUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>?,
        extendedData: JSONObject?
    ) {
        super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
        AppController.getInstance().logger
            .writeLog(
                activity.TAG,
                "onRoomStreamUpdated::" + roomID + "::" + updateType + "::" + streamList?.get(0)?.streamID + "::" + extendedData
            )
        // Stream updates for any room other than the activity's channel are logged and otherwise
        // ignored.
        if (roomID == activity.channelID.toString()) {
            if (updateType == ZegoUpdateType.ADD) {
                if (streamList != null && streamList.isNotEmpty()) {
                    // Added streams are sorted by prefix: main streams play into
                    // remoteZegoCanvasView through startPlayingStream, and cohost_ streams go to
                    // setupCoHostVideo with their full ID.
                    for (i in streamList.indices) {
                        val streamID = streamList[i].streamID
                        // If it is not co-host video
                        if (!streamID.startsWith("cohost_")) {
                            activity.startPlayingStream(streamID, activity.remoteZegoCanvasView)
                        } else {
                            activity.setupCoHostVideo(streamID)
                        }
                    }
                }
            } else if (updateType == ZegoUpdateType.DELETE) {
                // A DELETE update can close the screen, depending on the deletion reason carried
                // in extendedData.
                if (streamList != null && streamList.isNotEmpty()) {
                    for (i in streamList.indices) {
                        val streamID = streamList[i].streamID
                        // Skip the audience's own stream and co-host streams
                        if (streamID.split("_")[2] != activity.audienceUid.toString() && !streamID.startsWith("cohost_")) {
                            if (extendedData != null) {
                                // If the stream was deleted with reason code 1, leave the screen
                                val reasonArray = extendedData.optJSONArray("stream_delete_reason")
                                // Only the first entry of stream_delete_reason is read, and it
                                // must have code 1. A missing or empty array, or any other code,
                                // leaves the screen open.
                                if (reasonArray != null && reasonArray.length() > 0) {
                                    val reasonJo = reasonArray.get(0) as JSONObject
                                    if (reasonJo.optInt("code") == 1) {
                                        // When the activity is the root of its task, or was opened
                                        // from a notification after the app was killed,
                                        // openMainActivity is used instead of only calling finish.
                                        if (activity.isTaskRoot) {
                                            activity.openMainActivity()
                                        } else {
                                            if (activity.isComeFromNotificationWhenAppKill) {
                                                activity.openMainActivity()
                                            } else {
                                                activity.finish()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Passes the count unchanged to showViewerCount, which hands it to the activity's
         * updateAndShowViewerCount.
         */
        fun updateOnlineUserCount(activity: JoinChannelActivity, i: Int) {
            showViewerCount(activity, i)
        }

        private fun showViewerCount(activity: JoinChannelActivity, viewerCount: Int) {
            activity.updateAndShowViewerCount(viewerCount)
        }

        /**
         * Public entry for an already parsed broadcast message; it forwards every argument
         * unchanged to handleBroadcastMessage.
         */
        fun dispatchBroadcastMessage(
            chatMessageType: Int,
            activity: JoinChannelActivity,
            giftID: String?,
            nicknameInitialTxt: String?,
            chatTxt: String?,
            userImageUrl: String?
        ) {
            handleBroadcastMessage(chatMessageType, activity, giftID, nicknameInitialTxt, chatTxt, userImageUrl)
        }

        private fun handleBroadcastMessage(
            chatMessageType: Int, activity: JoinChannelActivity, giftID: String?,
            nicknameInitialTxt: String?, chatTxt: String?, userImageUrl: String?
        ) {
            // A gift animation starts only when neither a remote gift animation nor the user's own
            // is playing. A gift that arrives during one is still listed but not animated.
            if (chatMessageType == ChatMsgItemType.Gift.type
                && !activity.isRemoteGiftAnimationPlaying
                && !activity.isMyGiftAnimationPlaying
            ) {
                activity.playAnimation(giftID!!)
            }
            var giftImage = ""
            // giftImage stays empty for chat items and for blank gift IDs. Otherwise the ID is
            // parsed as an Int, so "12" looks up getGiftIcon(12).
            if (chatMessageType == ChatMsgItemType.Gift.type && giftID != null && giftID.trim().isNotEmpty()) {
                giftImage = activity.getGiftIcon(giftID.toInt())
            }
            // The position check runs before the new item is added, so lastIndex still points at
            // the previous last message and tells whether the user was at the bottom.
            val linearLayoutManager = activity.binding.messagingRecyclerView.layoutManager as LinearLayoutManager?
            // Show the new message indicator unless the list is at its last item
            if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() != activity.messagingList.lastIndex) {
                activity.binding.newMessageIndicator.setVisibility(View.VISIBLE)
                // The message is appended and announced to the adapter without scrolling, so the
                // user's current reading position is kept.
                activity.messagingList.add(
                    MessagingModel(
                        nicknameInitialTxt,
                        chatTxt,
                        userImageUrl,
                        chatMessageType,
                        giftImage
                    )
                )
                if (activity.messagingRecyclerviewAdapter != null) {
                    activity.messagingRecyclerviewAdapter?.notifyItemInserted(activity.messagingList.lastIndex)
                }
            } else {
                // Reached when the previous last message is fully visible or the layout manager is
                // null. With an empty list, both findLastCompletelyVisibleItemPosition and
                // lastIndex are -1, so the first message lands here.
                activity.binding.newMessageIndicator.setVisibility(View.GONE)
                activity.messagingList.add(
                    MessagingModel(
                        nicknameInitialTxt,
                        chatTxt,
                        userImageUrl,
                        chatMessageType,
                        giftImage
                    )
                )
                if (activity.messagingRecyclerviewAdapter != null) {
                    activity.messagingRecyclerviewAdapter?.notifyItemInserted(activity.messagingList.lastIndex)
                }
                // Scrolling to the new lastIndex after the insert notification keeps the list
                // pinned to the newest message.
                activity.binding.messagingRecyclerView.scrollToPosition(activity.messagingList.lastIndex)
            }
        }
    }
}
