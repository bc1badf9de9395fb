package com.valmedor.zegocloud

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valmedor.AppController
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.agora.adapter.MessagingRecyclerviewAdapter
import com.valmedor.agora.adapter.WaitingListAdapter
import com.valmedor.model.enums.StreamType
import com.valmedor.agora.model.MessagingModel
import com.valmedor.agora.model.RoomUserDetailModel
import com.valmedor.agora.model.WaitingQueueListModel
import com.valmedor.agora.prefs.LiveSessionPrefs
import com.valmedor.model.response.GiftItems
import com.valmedor.model.response.WalletBalanceAndExpertPriceResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.PermissionUtils
import com.valmedor.util.StringUtils
import dagger.hilt.android.AndroidEntryPoint
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.entity.ZegoCanvas
import java.io.File

@AndroidEntryPoint
class JoinChannelActivity : BaseActionActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    PermissionUtils.RequestPermissionsInterface, SendGiftAdapter.SendGiftListener {

    /**
     * Used as the log tag for the AppController logger entries.
     */
    val TAG = JoinChannelActivity::class.simpleName
    private var isAudioEnabled = true
    private var isAudience = true
    private var engine: ZegoExpressEngine? = null

    private var cohostZegoCanvasView: ZegoCanvas? = null

    var selectedGiftPrice = 0.0

    /**
     * Prices are shown with no decimal places; see the rounding example at the video price.
     */
    private var priceFormat = "%.0f"

    private lateinit var liveSessionPrefs: LiveSessionPrefs

    var messagingList = ArrayList<MessagingModel>()
    var messagingRecyclerviewAdapter: MessagingRecyclerviewAdapter? = null

    private var waitingQueueList = ArrayList<WaitingQueueListModel>()
    private var queueList = ArrayList<WaitingQueueListModel>()
    private var waitTime = 0L

    private var giftItemsList = ArrayList<GiftItems>()

    private var iconUrl: String = ""
    private var animationUrl: String = ""

    private var walletBalanceAndExpertPriceResponse: WalletBalanceAndExpertPriceResponse? = null

    private var isAudioCall = false
    private var roomUserDetail: RoomUserDetailModel? = null

    private var expertProfilePic: String? = null
    private var expertName: String? = null

    private lateinit var bottomSheetConnectedBehavior: BottomSheetBehavior<RelativeLayout>

    private fun setGiftRechargeButtonVisibility() {
        val userWalletBalance = getUserWalletBalance()
        // Recharge is disabled only when the balance and the selected price are both nonzero and
        // the balance covers the price. With balance 50 and price 30 it is disabled. With balance
        // 20 and price 30, or with no gift selected (price 0), it stays enabled.
        if (userWalletBalance != 0.0F && (userWalletBalance >= selectedGiftPrice && selectedGiftPrice != 0.0)) {
            binding.layoutSendGift.btnRecharge.isEnabled = false
        } else {
            binding.layoutSendGift.btnRecharge.isEnabled = true
        }
    }

    private fun setGiftResponseList() {
        iconUrl = AppController.getInstance().giftsList.dp.toString()
        animationUrl = AppController.getInstance().giftsList.br.toString()
        giftItemsList.clear()
        giftItemsList.addAll(AppController.getInstance().giftsList.cr.sortedWith(GiftItemsComparator()))
        for (i in giftItemsList) {
            // Check if file exists
            val jsonFile = File(filesDir, "GiftJson${i.id}")
            if (!jsonFile.exists()) {
                downloadAndSaveGiftsZip(i.id.toString(), false)
            }
        }
    }
    private fun setGiftSendButtonVisibility() {
        val userWalletBalance = getUserWalletBalance()
        // This is the exact complement of the recharge rule, so Send and Recharge are never
        // enabled together. A zero balance or zero price always disables Send.
        binding.layoutSendGift.btnSendGift.isEnabled =
            userWalletBalance != 0.0F && !(userWalletBalance < selectedGiftPrice || selectedGiftPrice == 0.0)
    }

    private fun setMessagingAdapter() {
        messagingRecyclerviewAdapter = MessagingRecyclerviewAdapter(messagingList, this)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.transparent_divider)
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable)
        }
        // Each call adds another divider decoration to rvMessages, along with the new adapter.
        runOnUiThread {
            binding.rvMessages.addItemDecoration(dividerItemDecoration)
            binding.rvMessages.adapter = messagingRecyclerviewAdapter
            binding.rvMessages.setHasFixedSize(true)
        }
    }

    private fun setMessagingListener() {
        val messagingListener = MessagingListener(this)
        binding.rvMessages.addOnScrollListener(messagingListener)
    }

    private fun setPriceToAudioAndVideoCallTextViewOnBottomSheet() {
        runOnUiThread {
            val videoCall = walletBalanceAndExpertPriceResponse?.videoCall
            if (videoCall != null) {

                val videoCallPrice = videoCall.br ?: 0.0
                val videoCallPriceReviewer = videoCall.cr ?: 0.0
                val videoCallPriceDiscount = videoCall.dp ?: 0.0

                val per_minute = resources.getString(R.string.per_minute)


                // The cr price is the headline rate and br the second rate. Both are rounded by
                // priceFormat to whole units: 12.4 gives "12" and 12.5 gives "13".
                val videoCallPriceInCurr = StringUtils.formatPriceWithCurrency(
                    this,
                    userInfo.getUserDetails().getCurrencyType(),
                    String.format(priceFormat, videoCallPriceReviewer)
                )+per_minute

                val videoCallPriceDisInCurr = StringUtils.formatPriceWithCurrency(
                    this,
                    userInfo.getUserDetails().getCurrencyType(),
                    String.format(priceFormat, videoCallPrice)
                )+per_minute


                // Video call rates with discount
                if(videoCallPriceDiscount > 0.0) {
                    val videoCallRates = getString(
                        R.string.video_call_rates_with_discount,
                        videoCallPriceInCurr,
                        videoCallPriceDisInCurr
                    )
                    // The SPANNABLE buffer type is requested only here, where both prices are
                    // passed to spannableStringForCallPrice. The single-price branch passes an
                    // empty second price.
                    binding.layoutConnectCall.tvVideoCallRates.setText(
                        spannableStringForCallPrice(videoCallRates, videoCallPriceInCurr, videoCallPriceDisInCurr),
                        TextView.BufferType.SPANNABLE
                    )
                }else{
                    val videoCallRates = getString(
                        R.string.video_call_rates,
                        videoCallPriceInCurr
                    )
                    binding.layoutConnectCall.tvVideoCallRates.setText(
                        spannableStringForCallPrice(videoCallRates, videoCallPriceInCurr, ""),
                    )
                }
            }

            val audioCall = walletBalanceAndExpertPriceResponse?.audioCall

            if (audioCall != null) {

                val audioCallPrice = audioCall.br?:0.0
                val audioCallPriceReviewer = audioCall.cr?:0.0
                val audioCallPriceDiscount = audioCall.dp?:0.0

                val per_minute = resources.getString(R.string.per_minute)


                val audioCallPriceInCurr = StringUtils.formatPriceWithCurrency(
                    this,
                    userInfo.getUserDetails().getCurrencyType(),
                    String.format(priceFormat, audioCallPriceReviewer)
                )+per_minute

                val audioCallPriceDisInCurr = StringUtils.formatPriceWithCurrency(
                    this,
                    userInfo.getUserDetails().getCurrencyType(),
                    String.format(priceFormat, audioCallPrice)
                )+per_minute


                // audio call rates with discount
                if(audioCallPriceDiscount > 0.0) {
                    val audioCallRates = getString(
                        R.string.audio_call_rates_with_discount,
                        audioCallPriceInCurr,
                        audioCallPriceDisInCurr
                    )
                    binding.layoutConnectCall.tvAudioCallRates.setText(
                        spannableStringForCallPrice(audioCallRates, audioCallPriceInCurr, audioCallPriceDisInCurr),
                        TextView.BufferType.SPANNABLE
                    )
                }else{
                    val audioCallRates = getString(
                        R.string.audio_call_rates,
                        audioCallPriceInCurr
                    )
                    binding.layoutConnectCall.tvAudioCallRates.setText(
                        spannableStringForCallPrice(audioCallRates, audioCallPriceInCurr, ""),
                    )
                }
            }
        }
    }

    private fun setWaitingAdapter() {
        val waitingListAdapter = WaitingListAdapter(waitingQueueList, this)
        binding.layoutWaitingList.rvWaitingList.layoutManager = LinearLayoutManager(this)
        binding.layoutWaitingList.rvWaitingList.adapter = waitingListAdapter
    }

    private fun setWaitingTimeToUIBtn() {
        // The "QC" count is read off the UI thread; only the view updates are posted.
        val waitingCount = liveSessionPrefs.getLong("QC")
        runOnUiThread {
            if (waitingCount > 0) {
                binding.layoutWaitingCount.visibility = View.VISIBLE
                binding.tvWaitingCount.text = waitingCount.toString()
            } else {
                binding.layoutWaitingCount.visibility = View.GONE
            }
        }
    }


    fun setupCoHostVideo(streamID: String?) {
        var isVideoCall = true
        // Elvis binds tighter than ==, so this reads (ct ?: Video) == Audio. A missing
        // roomUserDetail or a null ct both count as a video call.
        if (roomUserDetail != null && roomUserDetail?.ct?:StreamType.Video.value == StreamType.Audio.value) {
            isVideoCall = false
        }
            runOnUiThread {
            if (isVideoCall) {
                binding.layoutCohostVideo.visibility = View.VISIBLE
                binding.cohostVideoView.visibility = View.VISIBLE
                engine?.enableCamera(true)
                // A null streamID becomes the string "null" through toString().
                startPlayingStream(streamID.toString(), cohostZegoCanvasView)
            } else {
                binding.layoutCohostVideo.visibility = View.GONE
                binding.cohostVideoView.visibility = View.GONE
                engine?.enableCamera(false)
                // Audio-only calls play the stream without a canvas, so nothing is rendered for
                // the co-host.
                engine?.startPlayingStream(streamID.toString())

            }
        }
        // runOnUiThread posts when called off the main thread, so this can run before the view
        // changes above are applied.
        showUIViewsWhenOtherUserConnectedAsCostHost()
        AppController.getInstance().logger.writeLog(TAG, "setupCoHostVideo routine")
    }

    private fun setupConnectCallBottomSheetDialog() {

        runOnUiThread {

            val bottomSheetDailog: RelativeLayout = binding.layoutConnectCall.root
            binding.layoutConnectCall.cbAudioCall.setOnCheckedChangeListener(this)
            binding.layoutConnectCall.cbVideoCall.setOnCheckedChangeListener(this)


            binding.layoutConnectCall.layoutCallOptions.setOnClickListener(this)
            binding.layoutConnectCall.cbAudioCall.setOnClickListener(this)
            binding.layoutConnectCall.cbVideoCall.setOnClickListener(this)

            binding.layoutConnectCall.tvConsultAstrologer.text = resources.getString(R.string.consult_astrologer, expertName)
            loadImageFromGlide(expertProfilePic, binding.layoutConnectCall.imgAstroProfile)
            binding.layoutConnectCall.tvWalletBalance.text = getFormattedWalletBalanceString()

            // The count comes from queueList, not from waitingQueueList, which backs the waiting
            // adapter. waitTime is shown with the "min" unit string.
            val queueCount = queueList.size
            if (queueCount > 0) {
                binding.layoutConnectCall.layoutQueue.visibility = View.VISIBLE
                binding.layoutConnectCall.tvQueueCount.text = queueCount.toString()
                binding.layoutConnectCall.tvWaitTime.text = "$waitTime ${getString(R.string.min)}"
            } else {
                binding.layoutConnectCall.layoutQueue.visibility = View.GONE
            }

            // If audio call or video call rates are returned
            if (walletBalanceAndExpertPriceResponse != null) {
                // This is already inside runOnUiThread, so the nested runOnUiThread in the called
                // method runs immediately, in order.
                setPriceToAudioAndVideoCallTextViewOnBottomSheet()
            }


            // Connect button
            binding.layoutConnectCall.btnConnect.setOnClickListener {
                // On insufficient balance the sheet is collapsed before the wallet plans are
                // requested, so the two do not overlap.
                if (checkUserInfoHelper.hasSufficientBalance(isAudioCall)) {
                    onConnectBtnClick()
                } else {
                    // This listener is registered before bottomSheetConnectedBehavior is assigned
                    // below. The guard keeps the lateinit access from throwing if that assignment
                    // has not happened.
                    if (::bottomSheetConnectedBehavior.isInitialized) {
                        bottomSheetConnectedBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    getWalletPlansList(false)
                }
            }
            // The behavior is rebuilt and the sheet expanded on every call, so reopening always
            // shows it fully.
            bottomSheetConnectedBehavior = BottomSheetBehavior.from(bottomSheetDailog)
            bottomSheetConnectedBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            // When audio is disabled, both call checkboxes are hidden and the call icon switches
            // to the disabled image. The rates stay visible but greyed out.
            if (isAudioEnabled) {
                binding.layoutConnectCall.cbVideoCall.visibility = View.VISIBLE
                binding.layoutConnectCall.cbAudioCall.visibility = View.VISIBLE
                binding.layoutConnectCall.tvAudioCallRates.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.layoutConnectCall.tvCallInfo.setTextColor(ContextCompat.getColor(this, R.color.grey_200))
                binding.layoutConnectCall.imgCall.setImageResource(R.drawable.ic_call_agora)
            } else {
                binding.layoutConnectCall.cbVideoCall.visibility = View.GONE
                binding.layoutConnectCall.cbAudioCall.visibility = View.GONE
                binding.layoutConnectCall.tvAudioCallRates.setTextColor(ContextCompat.getColor(this, R.color.grey_200))
                binding.layoutConnectCall.tvCallInfo.setTextColor(ContextCompat.getColor(this, R.color.grey_200))
                binding.layoutConnectCall.imgCall.setImageResource(R.drawable.ic_disable_call_agora)
            }
        }
    }

    private fun setupLocalVideoAsCoHost() {
        runOnUiThread {
            binding.layoutCohostControls.visibility = View.VISIBLE


            var isVideoCall = true
                // Same test as in setupCoHostVideo: a null ct falls back to video, so only an
                // explicit audio value hides the camera button.
                if (roomUserDetail != null && roomUserDetail?.ct?:StreamType.Video.value == StreamType.Audio.value) {
                    isVideoCall = false
                    binding.btnCamera.visibility = View.GONE
                    AppController.getInstance().logger.writeLog(TAG, "setupLocalVideoAsCoHost -> Audio call")
                }


            // Cleared before the preview starts, so this user is treated as a co-host from here
            // on.
            isAudience = false

            if (isVideoCall) {
                binding.layoutCohostVideo.visibility = View.VISIBLE
                binding.cohostVideoView.visibility = View.VISIBLE
                engine?.enableCamera(true)
            } else {
                binding.layoutCohostVideo.visibility = View.GONE
                binding.cohostVideoView.visibility = View.GONE
                engine?.enableCamera(false)
            }

            // The preview starts in both modes; isVideoCall tells it whether to use the camera.
            startPreview(cohostZegoCanvasView,isVideoCall)
        }
        AppController.getInstance().logger.writeLog(TAG, "setupLocalVideoAsCoHost routine")
    }

    private fun shareExpertViaWhatsApp() {
        try {
            val shareMsg = getShareMsg()
            val isWhatsAppInstalled = isWhatsAppInstalled()
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMsg)
            // Without WhatsApp no package is set, so any app handling ACTION_SEND can receive the
            // text. A failure to start is caught and only printed.
            if (isWhatsAppInstalled) {
                sendIntent.setPackage("com.whatsapp")
            }
            startActivity(sendIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showAddMsgBottomSheetDialog() {
        // The sheet is built on the UI thread through the shared task runnable.
        runOnUiThread(JoinChannelTaskRunnable(this, 6))
    }
}
