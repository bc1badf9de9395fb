package com.valmedor.activities

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import app.call.room.CallRoomCompletionListener
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomLiveSessionCallExtendDialog
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.communication.interfaces.SuccessVideoCallCreation
import com.valmedor.communication.room.VideoCallCreation
import com.valmedor.databinding.ActivityPsyVideoCallBinding
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.UserRoleEnum
import com.valmedor.model.enums.VideoCallEndReason
import com.valmedor.model.request.EndVideoCallRequestModel
import com.valmedor.model.request.StartVideoCallRequestModel
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.model.response.Items
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.model.response.StartVideoCallResponseModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.UtilsChatHelper
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.buildPsychicSummary
import com.valmedor.zegocloud.zegoHelper.CommonMethods
import dagger.hilt.android.AndroidEntryPoint
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser

/**
 * The video call screen with an expert. Opened with the expert as JSON under "psy_model" (the card,
 * as the intake screen and the queue send it, or a summary). The members are those its helpers
 * use: AlreadyChatWithOtherExpertListener -> checkBalanceAndStart (start API, room and invite through
 * VideoCallCreation) -> Zego room (PsyVideoCallEventHandler, ZegoRoomLoginCallback) -> RoomActiveListener
 * -> CallCountDownTimer / PsyVideoCallTimerTask -> endChat -> PsyVideoCallObserver (summary).
 */
@AndroidEntryPoint
class PsyVideoCallActivity : Hilt_PsyVideoCallActivity(), ConfigFilesUpdateHelper.SendChatEndPopUpCallBack,
    SuccessVideoCallCreation {
    val logTag = "PsyVideoCallActivity"
    val tag: String get() = logTag
    lateinit var binding: ActivityPsyVideoCallBinding
    lateinit var apiViewModel: ApiViewModel

    @JvmField var psychicSummary: PsychicSummaryViewModel? = null
    var expertId: Int = 0
    @JvmField var roomKey: String = ""
    val roomId: String? get() = roomKey
    var sessionId: String? = null
    var endedBy: Int = UserRoleEnum.CUSTOMER.value
    var endReason: Long = VideoCallEndReason.Hangup.value
    var availableMinutes: Long = 0
    var minPaidMins: Long = 2
    var shouldRefreshConfig = false
    var paymentTypeKey: String? = "pst"
    var taskId: String = ""
    var chatHelper: UtilsChatHelper? = UtilsChatHelper()
    var videoCallCreation: VideoCallCreation? = null
    var endChatDialog: Dialog? = null
    var extendDialog: CustomLiveSessionCallExtendDialog? = null
    val planCache = ArrayList<GatewayPreferencesData>()
    val selectedPlans = ArrayList<PlanViewModel>()
    val walletPlans = ArrayList<PlanViewModel>()
    val rechargePlanCache = ArrayList<PlanViewModel>()

    // Zego engine, canvas and cloud-recording signature (recording is asked for while Constants.isFirstLaunch).
    var zegoEngine: ZegoExpressEngine? = null
    lateinit var localCanvas: ZegoCanvas
    var appId: String = ""
    var signatureValue: String = ""
    var signatureNonce: String = ""
    var signatureTimestamp: Long = 0
    var recordingAppId: String = ""
    var recordingRoomId: String = ""
    var recordingStreamId: String = ""
    var recordingUserId: Long = 0

    /** Start-recording response (PsyVideoCallObserver 1) and stop-recording result (logged only). */
    val chatLauncher: Observer<Any?> by lazy { PsyVideoCallObserver(this, 1) }
    val stopRecordAudioObserver: Observer<Any?> = Observer { AppController.getInstance().logger.writeLog(logTag, "stopRecord::$it") }

    private var countDownTimer: CallCountDownTimer? = null
    private var inviteReference: DatabaseReference? = null
    private var inviteListener: ValueEventListener? = null
    private var isCallEnded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPsyVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getStringExtra("psy_model")?.let {
            val items = try { Gson().fromJson(it, Items::class.java) } catch (e: Exception) { null }
            psychicSummary = if (items != null && items.eid > 0) buildPsychicSummary(this, items, OperationType.VIDEOCALL.value)
            else Gson().fromJson(it, PsychicSummaryViewModel::class.java)
        }
        expertId = psychicSummary?.psychicId ?: 0
        binding.expertNameText.text = psychicSummary?.displayName ?: ""
        localCanvas = ZegoCanvas(binding.psyTextureView)
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.context = this
        apiViewModel.videoStartResult.observe(this) { onStartResponse(it as? StartVideoCallResponseModel) }
        apiViewModel.videoEndResult.observe(this, PsyVideoCallObserver(this, 0))
        binding.endCallButton.setOnClickListener { showExitPopUp() }
        // A user already in a session elsewhere is asked first; otherwise the call starts.
        val userId = userInfo?.user?.userId ?: AppPref.getIntPref(this, "user_id")
        FirebaseDatabase.getInstance().reference.child("users").child(userId.toString())
            .addListenerForSingleValueEvent(AlreadyChatWithOtherExpertListener(this))
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        removeInviteListener2()
        stopZegoStreams()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        showExitPopUp()
    }

    /** The pop-up settings are read when the call ends; nothing to do while it runs. */
    override fun onChatEndPopUp() {
    }

    fun showExitPopUp() {
        CustomOkayCancelAlertDialog(this, ExitPopUpAlertListener(this)).apply {
            setOkayText(getString(R.string.yes))
            setCancelText(getString(R.string.no))
        }.showDialog("", getString(R.string.sure_to_exit))
    }

    /** Whole paid minutes the wallet covers at the expert's rate. */
    private fun coveredMinutes(): Long {
        val charge = psychicSummary?.charge ?: 0f
        val balance = AppPref.getFloatPref(this, "wallet_balance")
        return if (charge <= 0f) 0 else (balance / charge).toLong()
    }

    /**
     * Before the call: a minute must be covered, then the start API runs. During it (the room is still
     * active): the countdown runs for the covered minutes.
     */
    fun checkBalanceAndStart() {
        availableMinutes = coveredMinutes()
        if (availableMinutes < 1) {
            chargeInsufficientFund()
            return
        }
        if (sessionId == null) {
            if (roomKey.isEmpty()) roomKey = FirebaseDatabase.getInstance().reference.child("room-metadata").push().key ?: ""
            apiViewModel.callVideoStartApi(
                StartVideoCallRequestModel(roomId = roomKey, customerId = userInfo?.user?.userId ?: 0, expertId = expertId, customerPlatform = 1)
            )
        } else {
            countDownTimer?.cancel()
            countDownTimer = CallCountDownTimer(availableMinutes * 60_000, this).also { it.start() }
            chatHelper?.chatStartTime = System.currentTimeMillis()
        }
    }

    /** The start API answered: the room (status 1, active) and the invite are written for the expert. */
    private fun onStartResponse(response: StartVideoCallResponseModel?) {
        if (response == null) {
            dismissConnectingDialog()
            finish()
            return
        }
        sessionId = response.id.toString()
        AppPref.putStringPref(this, "video_session_id", sessionId)
        val creation = VideoCallCreation(this, userInfo)
        videoCallCreation = creation
        val node = UtilsKotlin.createCustomerDetailNode(this, expertId, userInfo?.user?.userId ?: 0)
        val map = hashMapOf<String, Any>("id" to roomKey, "status" to 1)
        creation.roomMetadataRef.child(roomKey).setValue(
            map,
            CallRoomCompletionListener(psychicSummary?.charge ?: 0f, availableMinutes.toInt(), expertId, 1, node,
                psychicSummary, response, creation, roomKey, roomKey, HashMap(map))
        )
    }

    override fun onVideoCallSuccess(call_id: String, sessionId: String) {
        AppPref.putStringPref(this, "video_invite_key", call_id)
        // Read by the push service, the queue and the splash: a video call is running.
        AppPref.putStringPref(this, "video_room_id", roomKey)
        val reference = AppController.getInstance().usersReference.child(expertId.toString()).child("videoInvite").child(call_id)
        val listener = RegisterInviteListener(this)
        reference.addValueEventListener(listener)
        inviteReference = reference
        inviteListener = listener
        loginZegoRoom()
    }

    override fun onVideoCallFailure(call_id: String, reason_code: String) {
        endChat(UserRoleEnum.CUSTOMER.value, true, VideoCallEndReason.Error.value)
    }

    private fun loginZegoRoom() {
        val userId = (userInfo?.user?.userId ?: 0).toString()
        val profile = ZegoEngineProfile()
        profile.scenario = ZegoScenario.HIGH_QUALITY_VIDEO_CALL
        profile.application = application
        val engine = ZegoExpressEngine.createEngine(profile, PsyVideoCallEventHandler(this))
        zegoEngine = engine
        val config = ZegoRoomConfig()
        config.token = CommonMethods.generateZegoToken(roomKey, userId)
        engine.loginRoom(roomKey, ZegoUser(userId), config, ZegoRoomLoginCallback(this, 1))
        engine.startPreview(ZegoCanvas(binding.localTextureView))
        engine.startPublishingStream(CommonMethods.generateStreamId(userId, roomKey), ZegoPublishChannel.MAIN)
    }

    /** ZegoRoomLoginCallback: once in the room, the room node says whether the call goes on. */
    fun onRoomLogin(errorCode: Int) {
        if (errorCode != 0) {
            endChat(UserRoleEnum.CUSTOMER.value, true, VideoCallEndReason.Error.value)
            return
        }
        FirebaseDatabase.getInstance().reference.child("room-metadata").child(roomKey).addListenerForSingleValueEvent(RoomActiveListener(this))
    }

    /** A remote video frame or camera change: the expert's video shows instead of the waiting view. */
    fun showRemoteVideo() {
        binding.waitingLayout.visibility = android.view.View.GONE
        binding.psyViewContainer.visibility = android.view.View.VISIBLE
    }

    fun dismissConnectingDialog() {
        if (endChatDialog?.isShowing == true) endChatDialog?.dismiss()
    }

    fun removeInviteListener2() {
        inviteListener?.let { inviteReference?.removeEventListener(it) }
        inviteListener = null
        inviteReference = null
    }

    fun stopZegoStreams() {
        zegoEngine?.stopPublishingStream(ZegoPublishChannel.MAIN)
        zegoEngine?.stopPreview(ZegoPublishChannel.MAIN)
    }

    /** Leaves the Zego room a moment after the end, so the last state reaches the expert. */
    fun leaveRoomDelayed() {
        val engine = zegoEngine ?: return
        zegoEngine = null
        Handler(Looper.getMainLooper()).postDelayed({
            engine.logoutRoom()
            engine.setEventHandler(null)
            ZegoExpressEngine.destroyEngine(null)
        }, 500)
    }

    /** Ends the call once: the timer and listeners stop and the end request goes out (PsyVideoCallObserver 0). */
    fun endChat(endedBy: Int, showPopup: Boolean, endReason: Long) {
        if (isCallEnded) return
        isCallEnded = true
        this.endedBy = endedBy
        this.endReason = endReason
        AppPref.putStringPref(this, "video_room_id", "")
        AppController.getInstance().logger.writeLog(logTag, "endChat by=$endedBy reason=$endReason popup=$showPopup")
        countDownTimer?.cancel()
        removeInviteListener2()
        chatHelper?.chatPauseTime = (System.currentTimeMillis() - (chatHelper?.chatStartTime ?: 0L)).toInt()
        if (sessionId == null) {
            stopZegoStreams()
            leaveRoomDelayed()
            finish()
            return
        }
        apiViewModel.callVideoEndApi(
            EndVideoCallRequestModel(roomId = roomKey, endTime = System.currentTimeMillis() + Constants.lastSyncTime,
                endedBy = endedBy, endReason = endReason.toInt(), hasError = endReason == VideoCallEndReason.Error.value)
        )
    }

    /** The wallet does not cover the call: it ends as insufficient funds. */
    fun chargeInsufficientFund() {
        endChat(UserRoleEnum.CUSTOMER.value, true, VideoCallEndReason.InsufficientFund.value)
    }

    fun resetCallPreferences() {
        tinyDB.putBoolean("is_payment_insufficient", false)
        tinyDB.putLong("pause_time", 0L)
    }

    /** Only the first pause is recorded, as in the chat. */
    fun savePauseTime() {
        if (tinyDB.getLong("pause_time") == 0L) tinyDB.putLong("pause_time", System.currentTimeMillis() + Constants.serverTimeOffset)
    }

    /** A plan chosen in the extend dialog is bought on the wallet screen; the call ends meanwhile. */
    fun openPaymentScreen(gatewayData: GatewayPreferencesData?, planViewModel: PlanViewModel?) {
        AppController.getInstance().logger.writeLog(logTag, "extend with plan ${planViewModel?.id} via ${gatewayData?.getGatewayName()}")
        chargeInsufficientFund()
    }

    /** Keeps the cheapest wallet plan that covers the amount, once. */
    fun selectPlanForAmount(amount: Float) {
        val plan = walletPlans.filter { (it.amount ?: 0.0) >= amount }.minByOrNull { it.amount ?: 0.0 } ?: return
        if (!selectedPlans.contains(plan)) selectedPlans.add(plan)
    }

    companion object {
        @JvmStatic
        fun navigateToMainAndFinish(activity: PsyVideoCallActivity) {
            activity.startActivity(android.content.Intent(activity, MainActivity::class.java))
            activity.finishAffinity()
        }
    }
}
