package com.valmedor.zegocloud

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.razorpay.R as RazorpayR
import com.valmedor.AppController
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.agora.adapter.MessagingRecyclerviewAdapter
import com.valmedor.agora.helper.AgoraLiveSessionFirebaseListeners
import com.valmedor.agora.helper.LiveSessionConstants
import com.valmedor.agora.helper.PsychicObjectForListeners
import com.valmedor.agora.model.MessagingModel
import com.valmedor.agora.prefs.LiveSessionPrefs
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.GiftItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.PermissionUtils
import com.valmedor.util.StringUtils
import com.valmedor.util.showMessageDialog
import dagger.hilt.android.AndroidEntryPoint
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class JoinChannelActivity : Hilt_JoinChannelActivity(),View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, SendGiftAdapter.SendGiftListener, PermissionUtils.RequestPermissionsInterface {

    val TAG: String = JoinChannelActivity::class.java.simpleName
    private var audienceUid = 0
    private var expertUid = 0
    private var currencyID = 0
    private var priceFormat = "%.0f"
    private var isAudioEnabled = true
    private var expertName: String? = null
    private var schd_Date: String? = null
    private var channelID = 0
    private var expertProfilePic: String? = null
    private var customerHoroscopeProfilePic: String? = null
    private var isOnCallAccept = false
    private var bottomSheetSendGiftBehavior: BottomSheetBehavior<RelativeLayout>? = null
    lateinit var selectedGiftName: String
    private var selectedGiftId = 0
    lateinit var messagingList: java.util.ArrayList<MessagingModel>
    private lateinit var giftItemsList: ArrayList<GiftItems>
    private lateinit var iconUrl: String
    private lateinit var animationUrl: String
    var isMyGiftAnimationPlaying = false
    var messagingRecyclerviewAdapter: MessagingRecyclerviewAdapter? = null
    var remoteZegoCanvasView: ZegoCanvas? = null
    private var cohostZegoCanvasView: ZegoCanvas? = null
    private var engine: ZegoExpressEngine? = null
    private var captureConfig: ZegoCustomVideoCaptureConfig? = null
    private lateinit var liveSessionPrefs:LiveSessionPrefs


    private lateinit var agoraLiveSessionFirebaseListeners: AgoraLiveSessionFirebaseListeners
    /**
     * Minutes elapsed since the queue time stored under "QT", measured on the server clock (local
     * time plus Constants.serverTimeOffset). For example, a gap of 90,000 ms gives 1.5. A stored
     * value of zero or less gives 0.0.
     */
    private fun readTimeLapsedInChat(): Double {
        val queueTime = liveSessionPrefs.getLong("QT")
        val timeLapsedInChat = if (queueTime > 0) {
            val timeNow = System.currentTimeMillis() + Constants.serverTimeOffset
            // Dividing as a Double keeps the fractional minutes. Integer division would drop the
            // remainder.
            val lapsedMinutes = (timeNow.toDouble() - queueTime) / (60 * 1000)
            AppController.getInstance().logger.writeLog(TAG, "timeNow: $timeNow")
            AppController.getInstance().logger.writeLog(TAG, "timeLapsedInChat: $lapsedMinutes")
            lapsedMinutes
        } else {
            0.0
        }
        return timeLapsedInChat
    }

    /**
     * Starts this same activity again with the expert, channel and schedule taken from obj, and
     * with blRelaunchToConnect set to true. A null obj falls back to ids of 0, empty strings and
     * audio enabled.
     */
    private fun refreshLiveSessionActivity(obj: PsychicObjectForListeners?) {
        val intent = Intent(mActivity, JoinChannelActivity::class.java)

        intent.putExtra(resources.getString(R.string.audience_uid_agora), userId)
            .putExtra(resources.getString(R.string.expert_uid_agora), obj?.expertID ?: 0)
            .putExtra(resources.getString(R.string.is_on_call_accept), true)
            .putExtra(resources.getString(R.string.channel_id), obj?.channelID ?: 0)
            .putExtra(resources.getString(R.string.expert_name_agora), obj?.expertName ?: "")
            .putExtra(resources.getString(R.string.expert_profile_pic_agora), obj?.expertImage ?: "")
            .putExtra(resources.getString(R.string.schd_date), obj?.scheduledDate ?: "")
            .putExtra(resources.getString(R.string.is_audio_enabled), obj?.isAudioEnabled ?: true)
            .putExtra("blRelaunchToConnect", true)
        startActivity(intent)
    }

    private fun registerQueueListChildListener() {
        agoraLiveSessionFirebaseListeners.addChildEventListenerToWaitingQueueList(expertUid)
        AppController.getInstance().logger.writeLog(TAG, "registerQueueListChildListener")
    }

    private fun registerQueueListener() {
        // A channelID of 0 means no channel is known yet, so no queue status is requested.
        if (channelID != 0) {
            agoraLiveSessionFirebaseListeners.getQueueStatus(channelID.toString() + "", expertUid)
            AppController.getInstance().logger.writeLog(TAG, "registerQueueListener")
        }
    }


    private fun registerRoomListener() {
        agoraLiveSessionFirebaseListeners.addRoomChildEventListener(expertUid)
    }

    private fun registerUTCListener() {
        agoraLiveSessionFirebaseListeners.getUserToConnectID(expertUid)
        AppController.getInstance().logger.writeLog(TAG, "registerUTCListener")
    }



    private fun removeQueueListChildListener() {
        agoraLiveSessionFirebaseListeners.removeChildEventListenerToWaitingQueueList(expertUid)
        AppController.getInstance().logger.writeLog(TAG, "removeQueueListChildListener")
    }

    /**
     * Saves the current session under Constants.connectedLiveSessionDetail. blRelaunchToConnect is
     * stored as false here, unlike the true passed by refreshLiveSessionActivity.
     */
    private fun saveConnectedUserDetails() {
        val obj = JSONObject()
        obj.put("blRelaunchToConnect", false)
        obj.put(getString(R.string.is_on_call_accept), isOnCallAccept)
        obj.put(getString(R.string.is_audio_enabled), isAudioEnabled)
        obj.put(getString(R.string.channel_id), channelID)
        obj.put(getString(R.string.audience_uid_agora), audienceUid)
        obj.put(getString(R.string.expert_uid_agora), expertUid)
        obj.put(getString(R.string.expert_name_agora), expertName)
        obj.put(getString(R.string.expert_profile_pic_agora), expertProfilePic)
        obj.put(getString(R.string.schd_date), schd_Date)
        obj.put(getString(R.string.live_session_primary_key), liveSessionPrefs.getInt("co_host_session_primary_key"))
        obj.put(Constants.isCallInviteShown, true)
        obj.put(Constants.isVideoCallRunning, true)
        tinyDB.putString(Constants.connectedLiveSessionDetail, Gson().toJson(obj))
    }

    private fun sendGiftMessageAndPlayAnimation() {
        if (bottomSheetSendGiftBehavior != null) {
            if (bottomSheetSendGiftBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetSendGiftBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        // The running animation is stopped first so the new gift starts from a clean view. The
        // flag is set before playAnimation starts.
        binding.giftAnimationView.stopAnimation()
        isMyGiftAnimationPlaying = true
        playAnimation(selectedGiftId.toString())
        // Gift messages are sent with type 2 and the gift id. Plain chat uses the default type of
        // 1.
        sendMessage("Sent $selectedGiftName", selectedGiftId.toString(), 2, getGiftIcon(selectedGiftId))
    }

    internal fun sendLocalMessageForUserViolationPolicy() {
        messagingList.add(
            MessagingModel(
                getString(RazorpayR.string.app_name),
                getString(R.string.live_monitor_message),
                resources?.getDrawable(R.mipmap.ic_launcher_round)
            )
        )
        binding.tvEmptyChat.visibility = View.GONE
        // The new entry is always at lastIndex because it was appended just above.
        messagingRecyclerviewAdapter?.notifyItemChanged(messagingList.lastIndex)
        binding.rvMessages.l0(messagingList.lastIndex)
        binding.etMessage.text?.clear()
        binding.etMessage.clearFocus()
    }

    /**
     * Order matters here. The text is normalised, then whitespace is collapsed, then markup is
     * escaped. The blocked-word check runs on this final text, and the same text is both shown and
     * broadcast.
     */
    private fun sendMessage(
        msg: String,
        giftId: String,
        type: Int = 1,
        giftIcon: String
    ) {
        try {
            val safeMsg = StringUtils.escapeMarkup(StringUtils.collapseWhitespace(StringUtils.normalizeText(msg)))
            val isBlocked = StringUtils.containsBlockedWord(safeMsg)

            val ud = userInfo
            val user = ud?.user
            val rawName = user?.firstName ?: user?.displayName
            // An empty or missing name becomes "User", so senderName is never empty below.
            val senderName = rawName?.takeIf { it.isNotEmpty() } ?: "User"

            val jsonData = JSONObject()
            // A blank user picture falls back to the customer horoscope picture. If both are
            // missing, an empty string is sent.
            val resolvedImg = user?.picture.orEmpty().ifBlank {
                customerHoroscopeProfilePic.orEmpty()
            }
            jsonData.put("img", resolvedImg)
            if (senderName.isNotEmpty()) {
                jsonData.put("nm", senderName)
            } else {
                jsonData.put("nm", "User")
            }
            // A missing user id is sent as "0".
            jsonData.put("uid", (user?.userId ?: 0).toString() + "")
            jsonData.put("msg", safeMsg)
            jsonData.put("typ", type)
            jsonData.put("gid", giftId)

            // A blocked message is only shown to the sender and never broadcast
            if (isBlocked) {
                runOnUiThread { appendOwnMessage(this, safeMsg, senderName) }
                return
            }
            // The channel id, as a string, is the room the message is broadcast to. The result
            // callback may run off the main thread, so UI work is posted with runOnUiThread.
            engine?.sendBroadcastMessage(
                channelID.toString(),
                jsonData.toString()
            ) { errorCode, _ ->
                runOnUiThread { handleBroadcastResult(this, errorCode, safeMsg, senderName, type, giftIcon) }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun setDataToUIViewsForAudience(blExpertNameChangeRequired: Boolean) {
        AppController.getInstance().logger.writeLog(TAG, "setDataToUIViewsForAudience")
        runOnUiThread { updateAudienceViews(this, blExpertNameChangeRequired) }
    }

    private fun setDefaultConfig() {
        captureConfig = ZegoCustomVideoCaptureConfig()
        // Frames are supplied as GL 2D textures on the AUX publish channel, not from the engine's
        // own camera capture.
        captureConfig!!.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
        engine?.enableCustomVideoCapture(true, captureConfig, ZegoPublishChannel.AUX)
        remoteZegoCanvasView = ZegoCanvas(binding.remoteVideoView)
        cohostZegoCanvasView = ZegoCanvas(binding.cohostVideoView)
        // ASPECT_FILL keeps the aspect ratio and crops the video to fill the view.
        remoteZegoCanvasView?.viewMode = ZegoViewMode.ASPECT_FILL
        cohostZegoCanvasView?.viewMode = ZegoViewMode.ASPECT_FILL
    }

    private fun setEventHandler() {
        engine?.setEventHandler(
            JoinChannelEventHandler(this)
        )
    }

    /**
     * Any discount above 0 shows two prices, the video price and the base price, on separate lines
     * with spans applied. Otherwise only the single video price is shown. priceFormat "%.0f"
     * rounds to a whole number, so 49.6 becomes "50".
     */
    private fun setExpertCallPrice(discount: Double) {
        if (discount > 0) {
            val minWithDiscount = resources.getString(R.string.per_minute)
            val originalPrice = String.format(priceFormat, LiveSessionConstants.EXPERT_PRICE_FOR_VIDEO_CALL)
            val originalPriceWithSymbol = "${StringUtils.formatPrice(this,currencyID,originalPrice)}$minWithDiscount"

            val originalBasePrice = String.format(priceFormat, LiveSessionConstants.EXPERT_BASE_PRICE_FOR_VIDEO_CALL)
            val originalPriceWithBasePrice = "${StringUtils.formatPrice(this,currencyID,originalBasePrice)}$minWithDiscount"
            val charges = resources.getString(
                R.string.charges_wx_min,
                originalPriceWithSymbol,
                "\n$originalPriceWithBasePrice"
            )

            runOnUiThread {
                showCallPriceSpan(
                    this,
                    charges,
                    originalPriceWithSymbol,
                    originalPriceWithBasePrice
                )
            }
        } else {
            runOnUiThread { showCallPriceText(this) }
        }
    }

    private fun setGiftAdapter() {
        val sendGiftAdapter = SendGiftAdapter(this, giftItemsList, iconUrl, animationUrl,this)
        // The gift grid is laid out four items per row.
        binding.layoutSendGift.rvGifts.layoutManager = GridLayoutManager(this, 4)
        binding.layoutSendGift.rvGifts.adapter = sendGiftAdapter
    }

    /**
     * These helpers take the activity explicitly so they can reach its views and private fields.
     */
    companion object {
        private fun handleNoInternetResult(activity: JoinChannelActivity, reasonCode: Int?) {
            // The poor-network dialog appears only when there is no reason code and the app-wide
            // status equals NO_INTERNET.
            if (reasonCode == null) {
                val statusCode = AppController.pendingCount
                val noInternet = StatusCode.NO_INTERNET.value
                if (noInternet != null && statusCode == noInternet) {
                    activity.showMessageDialog(activity.getString(R.string.poor_network))
                }
            }
        }

        fun onSendGiftClicked(activity: JoinChannelActivity, v: View) {
            activity.showSendGiftBottomSheetDialogClick(v)
        }

        private fun appendOwnMessage(activity: JoinChannelActivity, text: String, senderName: String) {
            activity.messagingList.add(
                MessagingModel(senderName, text, activity.userInfo?.user?.picture.orEmpty())
            )
            activity.binding.tvEmptyChat.visibility = View.GONE
            activity.messagingRecyclerviewAdapter?.notifyItemChanged(activity.messagingList.lastIndex)
            activity.binding.rvMessages.l0(activity.messagingList.lastIndex)
            activity.binding.etMessage.text?.clear()
            activity.binding.etMessage.clearFocus()
        }

        private fun handleBroadcastResult(
            activity: JoinChannelActivity,
            reasonCode: Int,
            messageText: String,
            senderName: String,
            type: Int,
            giftIcon: String
        ) {
            AppController.getInstance().logger.writeLog(
                activity.TAG,
                "sendBroadcastMessage: $reasonCode"
            )
            // A reason code of 0 means the broadcast succeeded. Only then is the message added to
            // the local list.
            if (reasonCode == 0) {
                activity.messagingList.add(
                    MessagingModel(
                        senderName,
                        messageText,
                        activity.userInfo?.user?.picture.orEmpty(),
                        type,
                        giftIcon
                    )
                )
                activity.binding.tvEmptyChat.visibility = View.GONE
                activity.messagingRecyclerviewAdapter?.notifyItemChanged(activity.messagingList.lastIndex)
                activity.binding.rvMessages.l0(activity.messagingList.lastIndex)
                activity.binding.etMessage.text?.clear()
                activity.binding.etMessage.clearFocus()
            } else {
                AppController.getInstance().logger.writeLog(
                    activity.TAG,
                    "Something went wrong. Please try again later"
                )
                activity.binding.etMessage.text?.clear()
                activity.binding.etMessage.clearFocus()
            }
        }

        private fun updateAudienceViews(activity: JoinChannelActivity, blExpertNameChangeRequired: Boolean) {
            activity.loadImageFromGlide(activity.expertProfilePic, activity.binding.ivProfileImage)
            if (blExpertNameChangeRequired) {
                // The name is only replaced when asked. The profile image is reloaded every time.
                activity.binding.tvExpertName.text = activity.expertName.toString()
            }
        }

        private fun showCallPriceSpan(
            activity: JoinChannelActivity,
            charges: String,
            originalPriceWithSymbol: String,
            originalPriceWithBasePrice: String
        ) {
            activity.binding.tvCallPrice.setText(
                activity.spannableStringForCallPrice(
                    charges,
                    originalPriceWithSymbol,
                    originalPriceWithBasePrice
                ), TextView.BufferType.SPANNABLE
            )
        }

        private fun showCallPriceText(activity: JoinChannelActivity) {
            activity.binding.tvCallPrice.text = activity.resources.getString(
                R.string.charges_min,
                activity.run {
                    StringUtils.formatPrice(activity, currencyID, String.format(priceFormat, LiveSessionConstants.EXPERT_PRICE_FOR_VIDEO_CALL))
                }
            )
        }
    }
}
