package com.valmedor.zegocloud

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmedor.AppController
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.model.enums.StreamType
import com.valmedor.agora.helper.AgoraLiveSessionFirebaseListeners
import com.valmedor.agora.helper.LiveSessionConstants
import com.valmedor.agora.helper.LiveSessionManager
import com.valmedor.agora.helper.PsychicObjectForListeners
import com.valmedor.base.BaseActivity
import com.valmedor.model.GuestUserScheduledChannelDetailResult
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.WalletBalanceAndExpertPriceResponse
import com.valmedor.model.response.WalletViewModel
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.client.TokenRefresher
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tarot.card.reading.numerology.databinding.ActivityJoinChannelBinding
import com.valmedor.util.AppPref
import com.valmedor.util.PermissionUtils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import dagger.hilt.android.AndroidEntryPoint
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Audience screen for a live session. It joins over Zego, shows the host and co-host views, and
 * handles gifts and wallet recharge.
 */
@AndroidEntryPoint
class JoinChannelActivity : BaseActivity<ActivityJoinChannelBinding?>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener, SendGiftAdapter.SendGiftListener, PermissionUtils.RequestPermissionsInterface {
    private var fromNavigation: Int? = null
    internal var audienceUid: Int = 0
    internal var isComeFromNotificationWhenAppKill: Boolean = false
    private var paymentBottomSheetDialog: BottomSheetDialog? = null
    private var isAudioCall: Boolean = false
    private var guestUserScheduledChannelDetailResult:
            GuestUserScheduledChannelDetailResult? = null
    private var walletBalanceAndExpertPriceResponse: WalletBalanceAndExpertPriceResponse ?= null

    internal val TAG = JoinChannelActivity::class.java.simpleName

    internal var currencyID: Int = 0

    private var expertUid: Int = 0
    private var expertName: String? = null
    private var expertProfilePic: String? = null

    private var engine: ZegoExpressEngine? = null

    private var appID: String = ""
    private var appSign: String? = null

    private var zegoUser: ZegoUser? = null

    private var isRechargeDoneForGift: Boolean = false

    private var deepLinkUrl : String? = null

    internal val userId: Int
        get() = if (userInfo?.user != null) {
            userInfo?.user?.userId!!;
        } else {
            0;
        }

    private val shareMsg: String
        get() {
            val deepLinkUrl =
                deepLinkUrl?.takeIf { it.isNotEmpty() }
                    ?: this.getString(R.string.live_session_list_url);
            return this.getString(
                R.string.share_expert_on_live_session_msg,
                expertName,
                deepLinkUrl
            );
        }

    private val streamType: Int
        get() {
            var streamType: Int = StreamType.Video.getValue()
            // The stream type defaults to video when the queue map is null or has no entry for
            // expertUid.
            if (LiveSessionManager.hashMapEIDQueue != null) {
                val psychicObjectForListeners: PsychicObjectForListeners? =
                    LiveSessionManager.hashMapEIDQueue!!.get(expertUid)
                if (psychicObjectForListeners != null) {
                    streamType = psychicObjectForListeners.getStreamType()
                }
            }
            AppController.getInstance().logger
                .writeLog(TAG, "getStreamType : $streamType")
            return streamType
        }

    private val getSendGiftsResponseObserver = Observer<Any?> { response ->
        AppController.getInstance().logger
            .writeLog(TAG, "getSendGiftsResponseObserver Response is: $response")
        // This branches on the shared AppController.pendingCount, not on the observed value. An OK
        // status with a null response still counts as an error.
        when (AppController.pendingCount) {
            StatusCode.Unauthorized.getValue() -> {
                object : TokenRefresher(this) {}.refreshToken(object : TokenRefresher.Listener {
                    override fun onTokenRefreshed() {
                    }
                })
            }

            StatusCode.InternalServerError.getValue() -> {
                showMessageDialog(this, this.getString(R.string.internal_server_error))
            }

            StatusCode.NO_INTERNET.getValue() -> {
                showMessageDialog(this, this.getString(R.string.poor_network))
            }

            StatusCode.OK.getValue() -> {
                if (response == null) {
                    showMessageDialog(this, this.getString(R.string.some_wrong_try_later))
                    return@Observer
                }
                sendGiftMessageAndPlayAnimation()
                // The recharge flag is cleared only after the gift message and animation. The
                // wallet is then refreshed.
                isRechargeDoneForGift = false
                callWalletRefreshWithoutTokenApi()
                try {
                    CoroutineScope(Dispatchers.IO).launch {
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                showMessageDialog(this, this.getString(R.string.some_wrong_try_later))
            }
        }
    }

    private val guestUserScheduledChannelDetailObserver =
        Observer<GuestUserScheduledChannelDetailResult?> { result ->
            if (result != null) {
                try {
                    guestUserScheduledChannelDetailResult = result
                    // Missing prices fall back to 0.0. They are written to the shared
                    // LiveSessionConstants, so later price reads see these values.
                    val basePrice = result.data?.er?.video?.basePrice ?: 0.0
                    val discount =
                        guestUserScheduledChannelDetailResult?.data?.er?.video?.discount ?: 0.0
                    val videoCallPrice =
                        guestUserScheduledChannelDetailResult?.data?.er?.video?.price ?: 0.0
                    val audioCallPrice =
                        guestUserScheduledChannelDetailResult?.data?.er?.audio?.price ?: 0.0
                    LiveSessionConstants.EXPERT_BASE_PRICE_FOR_VIDEO_CALL = basePrice
                    LiveSessionConstants.EXPERT_PRICE_FOR_VIDEO_CALL = videoCallPrice
                    LiveSessionConstants.EXPERT_PRICE_FOR_AUDIO_CALL = audioCallPrice
                    setExpertCallPrice(discount)
                    // The dialog is dismissed through runOnUiThread so the view is touched on the
                    // main thread whichever thread runs this block.
                    this.runOnUiThread {
                        if (dialog.isShowing()) {
                            dialog.dismiss()
                        }
                    }
                    // The expert name and picture are taken from the response only for
                    // notification launches. Other launches keep the values they already hold.
                    if (fromNavigation == FromNavigation.FromAgoraNotification.getValue()) {
                        expertName = result.data?.expertName ?: ""
                        expertProfilePic = result.data?.expertProfilePic ?: ""
                        this.runOnUiThread {
                            binding.layoutWaiting.tvExpertName.setText(expertName.toString())
                            loadImageFromGlide(expertProfilePic, binding.layoutWaiting.ivProfile)
                            binding.layoutWaiting.waitingProgress.setVisibility(View.GONE)
                            binding.tvHostName.setText(expertName)
                            loadImageFromGlide(expertProfilePic, binding.ivProfileImage)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@Observer
            }
            // A null result still dismisses the dialog so the screen is not left blocked.
            this.runOnUiThread {
                if (dialog.isShowing()) {
                    dialog.dismiss()
                }
            }
        }

    private fun hideUIViewsWhenOtherUserDisconnectedAsCoHost() {
        this.runOnUiThread {
            binding.coHostVideoContainer.setVisibility(View.GONE)
            binding.coHostActionsLayout.setVisibility(View.GONE)
            binding.tvCoHostTimer.setVisibility(View.GONE)
            binding.coHostTimerLayout.setVisibility(View.GONE)
            binding.tvHostName.setText(expertName)
            binding.tvCoHostTimer.setText("")
            binding.endCoHostButton.setVisibility(View.GONE)
            binding.requestCoHostButton.setVisibility(View.VISIBLE)
        }
        // The session timer is stopped on the calling thread, outside the posted UI block.
        stopSessionTimer();
    }

    private lateinit var agoraLiveSessionFirebaseListeners: AgoraLiveSessionFirebaseListeners

    internal fun initConnections() {
        registerRoomListener()
        connectAsAudience()

        setMessagingAdapter()

        registerQueueListener()

        // The child listener reference is set to null just before registerQueueListChildListener
        // runs.
        agoraLiveSessionFirebaseListeners.waitingQueueListChildEventListener = null;
        registerQueueListChildListener()

        setMessagingListener()
    }


    private val userWalletBalance: Float
        get() = AppPref.getFloat(this, "wallet_balance");

    private fun hideKeyboard() {
        val imm =
            this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    private fun getWalletPlansList(isFromGiftsBottomSheet: Boolean) {
        AppController.getInstance().logger.writeLog(TAG, "getWalletPlansList")

        val videoCallAmount = walletBalanceAndExpertPriceResponse?.videoCall?.cr ?: 0.0

        val audioCallAmount = walletBalanceAndExpertPriceResponse?.audioCall?.cr ?: 0.0

        // The audio or video amount is picked by isAudioCall. Either is 0.0 when the wallet/price
        // response has not arrived.
        val updatedAmount = if (isAudioCall) audioCallAmount else videoCallAmount

        val prefs = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
        // This local userId comes from the stored preferences, not from the userId property. It is
        // 0 when nothing is stored.
        val userId = prefs.getInt("user_id", 0)
        val planRequest = WalletRequest().apply {
            platForm = 1
            currencyId = currencyID
            this.userId = userId
            // The gift sheet sends a rate of 0.0. Otherwise the rate is the chosen per-call amount
            // times the video minimum-minutes constant. For example, 2.5 with a minimum of 5 sends
            // 12.5. The audio path uses the video constant as well.
            expertRate = if (isFromGiftsBottomSheet) 0.0 else updatedAmount * com.valmedor.agora.helper.LiveSessionConstants.EXPERT_MIN_MINUTES_FOR_VIDEO_CALL
            expertId = expertUid
            includeCustomPlan = false
        }

        val apiInterface = RetrofitFactory.createRetrofit(this, "https://api.tarot-app.example/api/").create(
            ApiInterface::class.java
        )

        // With no network, only the poor-network dialog is shown and no request is made.
        if (com.valmedor.util.isNetworkAvailable(this)) {
            apiInterface.getAstroMobilePlansCall(planRequest)
                .enqueue(object : Callback<ApiResponse<WalletViewModel?>?> {
                    override fun onResponse(
                        call: Call<ApiResponse<WalletViewModel?>?>,
                        response: Response<ApiResponse<WalletViewModel?>?>
                    ) {
                        // The balance is stored before the plans are looked at, so
                        // userWalletBalance reflects this response even when no sheet is shown.
                        response.body()?.let { apiResponse ->
                            apiResponse.result?.let { result ->
                                AppPref.putFloatPref(
                                    applicationContext,
                                    "wallet_balance",
                                    result.balance.toFloat()
                                )
                                // The plans sheet opens only when paymentBottomSheetDialog already
                                // exists and is not showing.
                                result.rechargePlans?.let { plans ->
                                    paymentBottomSheetDialog?.let { dialog ->
                                        if (!dialog.isShowing) {
                                            showWalletBalanceBottomSheetDialog(
                                                apiResponse.result?.rechargePlans ?: ArrayList(),
                                                isFromGiftsBottomSheet
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(
                        call: Call<ApiResponse<WalletViewModel?>?>,
                        t: Throwable
                    ) {
                        // A failure is only logged. No dialog is shown and the wallet balance
                        // keeps its old value.
                        AppController.getInstance().logger
                            .writeLog(TAG, "exception in getChatSessionsPlans api: ${t.message}")
                    }
                })
        } else {
            showMessageDialog(this, this.getString(R.string.poor_network))
        }
    }

    internal fun hideWaitingLayout() {
        this.runOnUiThread {
            binding.liveSessionLayout.setVisibility(View.VISIBLE)
            binding.layoutWaiting.root.setVisibility(View.GONE)
        }

        if (isNetworkAvailable(this)) {

            // The progress dialog is shown only when the device is online. The wallet and schedule
            // observers dismiss it.
            this.runOnUiThread {
                if (!dialog.isShowing()) {
                    dialog.show()
                }
            }

            // Logged-in users load wallet and price unless the app was started from a notification
            // after being killed. Guests load the scheduled channel detail unless they came from a
            // notification.
            if (getSharedPreferences(
                    "Dashaspeaks",
                    MODE_PRIVATE
                ).getBoolean("is_logged_in", false)
            ) {
                if (!isComeFromNotificationWhenAppKill) {
                    callApiForWalletBalanceAndExpertPrice(true);
                }
            } else {
                if (fromNavigation != FromNavigation.FromAgoraNotification.getValue()) {
                    callGuestScheduledChannelDetailApi()
                }
            }
        }
    }

    private fun initEngineAndUser() {
        val profile = ZegoEngineProfile()
        // appID must hold a decimal number by now, or toLong throws NumberFormatException.
        profile.appID = appID.toLong()
        profile.appSign = appSign
        profile.scenario = ZegoScenario.HIGH_QUALITY_VIDEO_CALL
        profile.application = application
        // No event handler is passed when the engine is created.
        engine = ZegoExpressEngine.createEngine(profile, null)

        // The Zego user ID is audienceUid written as a string.
        zegoUser = ZegoUser(audienceUid.toString())
    }
}
