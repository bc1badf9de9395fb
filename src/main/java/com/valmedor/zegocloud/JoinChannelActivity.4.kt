package com.valmedor.zegocloud

import android.animation.Animator
import android.content.pm.PackageManager
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmedor.AppController
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.agora.agoraNetworkutils.NetworkResult
import com.valmedor.model.enums.StreamType
import com.valmedor.agora.helper.AgoraLiveSessionFirebaseListeners
import com.valmedor.agora.model.CoHostJoinLiveSessionResponseModel
import com.valmedor.agora.model.EndSessionResponseModel
import com.valmedor.agora.prefs.LiveSessionPrefs
import com.valmedor.agora.viewmodel.AgoraApiViewModel
import com.valmedor.agoralivesessionhelper.CheckUserInfoHelper
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.model.GuestUserScheduledChannelDetailResult
import com.valmedor.model.response.GiftsListResponseModel
import com.valmedor.model.response.OperationResponse
import com.valmedor.model.response.WalletBalanceAndExpertPriceResponse
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.PermissionUtils
import com.valmedor.zegocloud.zegoHelper.CommonMethods
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser

class JoinChannelActivity : Hilt_JoinChannelActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    SendGiftAdapter.SendGiftListener, PermissionUtils.RequestPermissionsInterface {
    internal val TAG = JoinChannelActivity::class.simpleName

    private var channelID: Int = 0
    private var isAudioCall: Boolean = false
    private var schd_Date: String? = null
    private var expertUid: Int = 0
    private var expertName: String? = null
    private var expertProfilePic: String? = null
    private var isAudience: Boolean = true
    internal var audienceUid: Int = 0
    private var isLocalAudioEnabled: Boolean = true
    private var isLocalVideoEnabled: Boolean = true
    private lateinit var walletBalanceObserver: Observer<WalletBalanceAndExpertPriceResponse>
    private lateinit var getCoHostJoinSessionObserver: Observer<NetworkResult<CoHostJoinLiveSessionResponseModel>>
    private lateinit var getEndSessionObserver: Observer<NetworkResult<EndSessionResponseModel>>
    private lateinit var guestUserScheduledChannelDetailObserver: Observer<GuestUserScheduledChannelDetailResult?>
    private lateinit var addFavObserver: Observer<Int>
    private lateinit var removeFavObserver: Observer<Int>
    private lateinit var walletRefreshObserver: Observer<OperationResponse>
    private lateinit var getGiftsResponseObserver: Observer<GiftsListResponseModel?>
    private lateinit var getSendGiftsResponseObserver: Observer<Any?>
    private var isAudioEnabled: Boolean = true
    internal var blRemoveUTCNode: Boolean = false
    private lateinit var agoraLiveSessionFirebaseListeners: AgoraLiveSessionFirebaseListeners
    private lateinit var apiViewModel: ApiViewModel
    private lateinit var apiViewModelMain: ApiViewModel
    internal var currencyID: Int = 0
    private var isTestUser = false
    private var isOnCallAccept = false
    internal var isMyGiftAnimationPlaying: Boolean = false
    internal var isRemoteGiftAnimationPlaying: Boolean = false
    private lateinit var viewModelView: AgoraApiViewModel
    private lateinit var bottomSheetBinding: BottomSheetDialog
    private lateinit var bottomSheetAddMsgDialog: BottomSheetDialog
    private lateinit var paymentBottomSheetDialog: BottomSheetDialog
    private var priceFormat = "%.0f"

    private lateinit var ipAddress: String
    /**
     * Null means no engine is active, either before setup or after logOutZegoRoom.
     */
    private var engine: ZegoExpressEngine? = null
    private var zegoUser: ZegoUser? = null

    private lateinit var liveSessionPrefs: LiveSessionPrefs
    private lateinit var permissionUtils: PermissionUtils


    /**
     * Every observer field and apiViewModel are lateinit and are read here, so they must be
     * assigned first (apiViewModel is set in initUI); otherwise observe() throws
     * UninitializedPropertyAccessException.
     */
    private fun initObjects() {
        viewModelView = ViewModelProvider(this)[AgoraApiViewModel()::class.java]
        liveSessionPrefs = LiveSessionPrefs(this)
        apiViewModelMain = ViewModelProvider(this)[ApiViewModel()::class.java]

        viewModelView = ViewModelProvider(this)[AgoraApiViewModel()::class.java]
        checkUserInfoHelper = CheckUserInfoHelper(this)
        // Reuses the listener object already held for this expertUid; only when that lookup
        // returns null is a new one created from the session fields, so those fields must be set
        // before this runs.
        agoraLiveSessionFirebaseListeners = (liveSessionManager.clonePsychicObjectForEID(
            expertUid,
            checkUserInfoHelper
        )
            ?: liveSessionManager.createAndAddPsychicObjectForListener(
                expertUid, expertName, expertProfilePic, channelID, schd_Date, isAudioEnabled, checkUserInfoHelper
            )).agoraListener

        liveSessionPrefs = LiveSessionPrefs(this)

        apiViewModelMain.walletBalanceLiveData.observe(this@JoinChannelActivity, walletBalanceObserver)

        viewModelView.joinCoHostLiveSessionResponse.observe(
            this@JoinChannelActivity,
            getCoHostJoinSessionObserver
        )
        viewModelView.endSessionModelResponse.observe(this@JoinChannelActivity, getEndSessionObserver)

        apiViewModel.guestUserScheduledChannelDetailLiveData.observe(
            this@JoinChannelActivity,
            guestUserScheduledChannelDetailObserver
        )
        apiViewModel.giftsListLiveData.observe(this@JoinChannelActivity, getGiftsResponseObserver)
        apiViewModel.sendGiftLiveData.observe(this@JoinChannelActivity, getSendGiftsResponseObserver)
        apiViewModel.walletRefreshLiveData.observe(this@JoinChannelActivity, walletRefreshObserver)

        apiViewModel.removeFavoriteLiveData.observe(this,removeFavObserver)
        apiViewModel.addFavoriteLiveData.observe(this,addFavObserver)


        // Missing keys fall back to currency 0 and a non-test user, which selects the two-decimal
        // format.
        currencyID = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("CURRENCY_ID", 0)
        isTestUser = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getBoolean("IS_TEST_USER", false)
        // Currency 1 is shown without decimals and every other currency with two: 12.4 becomes
        // "12" or "12.40".
        priceFormat = if (currencyID == 1) "%.0f" else "%.2f"

        // This only ever sets the flag to true; a video stream leaves it at its default of false.
        if (getStreamType() == StreamType.Audio.value) {
            isAudioCall = true
        }

        ipAddress = sharedPrefUtil.getString(
            "IP"
        )
        cleverTapTrackingEvent = CleverTapTrackingEvent(this)
        configFilesUpdateHelper = ConfigFilesUpdateHelper(this)
        permissionUtils = PermissionUtils(this, this, this)
    }

    private fun initUI() {
        clickListeners(binding.ivSend)
        clickListeners(binding.rlCall)

        clickListeners(binding.ivMenu)
        clickListeners(binding.ivHeart)
        clickListeners(binding.llWaitingQueue)
        clickListeners(binding.ivExitQueue)
        clickListeners(binding.ivEndCall)
        clickListeners(binding.tvAddComment)

        clickListeners(binding.ivAudio)
        clickListeners(binding.ivVideoo)
        clickListeners(binding.ivMinimize)
        clickListeners(binding.tvNewMsg)
        clickListeners(binding.ivSendGift)
        clickListeners(binding.ivShare)

        clickListeners(binding.ivCross)
        clickListeners(binding.llExpName)

        bottomSheetBinding = BottomSheetDialog(this@JoinChannelActivity, R.style.SheetDialog)
        bottomSheetAddMsgDialog = BottomSheetDialog(this@JoinChannelActivity, R.style.DialogStyle)
        paymentBottomSheetDialog = BottomSheetDialog(this@JoinChannelActivity, R.style.SheetDialog)

        if (expertName != null) {
            binding.layoutExpertDetail.tvExpertName.text = expertName.toString()
        }

        expertProfilePic?.let { loadImageFromGlide(it, binding.layoutExpertDetail.ivProfile) }

        if (schd_Date != null && schd_Date!!.isNotEmpty()) {
            val strDate = schd_Date ?: ""
            binding.layoutExpertDetail.tvSessionDate.visibility = View.GONE
            binding.layoutExpertDetail.tvSessionDate.text = resources.getString(R.string.live_session_on_dt, strDate)
        } else {
            binding.layoutExpertDetail.tvSessionDate.visibility = View.GONE
        }

        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.activityContext = this

        // The favourite button is only shown to logged-in users
        if (userInfo == null) {
            binding.ivHeart.visibility = View.GONE
        } else {
            binding.ivHeart.visibility = View.VISIBLE
        }


        // Start only marks the remote flag. End and cancel clear both flags and hide the view, so
        // the next gift can play.
        binding.lottieGiftAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isRemoteGiftAnimationPlaying = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isMyGiftAnimationPlaying = false
                isRemoteGiftAnimationPlaying = false
                binding.lottieGiftAnimation.visibility = View.GONE

            }

            override fun onAnimationCancel(animation: Animator) {
                isMyGiftAnimationPlaying = false
                isRemoteGiftAnimationPlaying = false
                binding.lottieGiftAnimation.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

    }


    private fun isWhatsAppInstalled(): Boolean {
        val packageManager = packageManager
        var whatsappInstalled: Boolean
        try {
            // The flag is set before the lookup because getPackageInfo throws
            // NameNotFoundException when the package is absent, and the catch then resets it to
            // false.
            whatsappInstalled = true
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            whatsappInstalled = false
        }
        return whatsappInstalled
    }

    private fun joinAsCoHost() {
        setupLocalVideoAsCoHost()
        showUIViewsForCoHost()
        AppController.getInstance().logger.writeLog(TAG, "joinAsCoHost routine")
    }


    private fun leaveCoHostAndJoinAudience() {
        AppController.getInstance().logger.writeLog(TAG, "leaveCoHostAndJoinAudience routine")
        // runOnUiThread posts the block when called off the main thread, so stopPreview below can
        // run before this UI reset.
        runOnUiThread {
            binding.coHostControls.visibility = View.GONE
            binding.audienceControls.visibility = View.VISIBLE
            // Both flags go back to true to match the enabled mic and camera icons set below, so
            // the next co-host turn starts unmuted.
            isLocalAudioEnabled = true
            isLocalVideoEnabled = true

            binding.ivVideoo.setImageDrawable(
                AppCompatResources.getDrawable(
                    this, R.drawable.ic_video_enable
                )
            )
            binding.ivAudio.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_voice_enable))

            binding.ivVideoo.visibility = View.VISIBLE
            binding.coHostVideoView.visibility = View.GONE
            binding.coHostBadge.visibility = View.GONE
            isOnCallAccept = false
            isAudience = true
        }
        stopPreview()
    }


    internal fun leaveCurrentCall() {
        AppController.getInstance().logger.writeLog(
            TAG,
            "leaveCurrentCall blIsLiveCallRunning:${agoraLiveSessionFirebaseListeners.blIsLiveCallRunning}"
        )

        // Nothing is ended unless a live call is running. blRemoveUTCNode chooses between ending
        // through the API and only resetting local UI and flags.
        if (agoraLiveSessionFirebaseListeners.blIsLiveCallRunning) {
            if (blRemoveUTCNode) callEndSessionApi() else updateUIAndFlagsOnEndCall()
        }

        // The stored connected-session detail is cleared on every call, even when no call was
        // running.
        tinyDB.putString(Constants.connectedLiveSessionDetailKey, "")
    }


    private fun loadImageFromGlide(profileUrl: String, imageView: ImageView) {
        try {
            // Glide.with throws on a destroyed activity, so late loads are skipped; any other
            // failure is only printed and the view keeps its previous image.
            if (!isDestroyed) {
                Glide.with(this@JoinChannelActivity).load(profileUrl).d()
                    .placeholder(R.drawable.photo_placeholder_new)
                    .error(R.drawable.photo_placeholder_new).into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun logOutZegoRoom() {
        // The room is left before the handler is detached and the engine destroyed; the field is
        // cleared so a second call only logs "engine null".
        engine?.let { engine ->

            engine.logoutRoom(channelID.toString())
            this.engine?.setEventHandler(null)
            this.engine = null
            ZegoExpressEngine.destroyEngine(null)
            AppController.getInstance().logger.writeLog(TAG, "engine logout")
        } ?: AppController.getInstance().logger.writeLog(TAG, "engine null")
    }

    private fun loginRoom() {
        val config = ZegoRoomConfig()
        // Turns on user join and leave notifications for this room.
        config.isUserStatusNotify = true
        // The token is generated for the same channelID and audienceUid used for the room ID and
        // user, so all three must stay in step.
        config.token = CommonMethods.generateZegoToken(
            channelID.toString(),
            audienceUid.toString()
        )
        // If engine is null nothing is sent and the callback never fires, so isAudience and the
        // pending accept stay untouched.
        engine?.loginRoom(
            channelID.toString(), zegoUser, config
        ) { result, extendedData ->
            AppController.getInstance().logger.writeLog(TAG, "loginRoom::$result extendedData: $extendedData")
            // Zero is the success code. A call accept that arrived before login finished is
            // replayed here once the room is joined.
            if (result == 0) {
                isAudience = true
                if (isOnCallAccept) {
                    onExpertCallAccept(expertUid)
                }
            } else {
                AppController.getInstance().logger.writeLog(TAG, "login error::$result")
            }
        }
    }


}
