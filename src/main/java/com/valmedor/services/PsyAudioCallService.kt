/*
 * Runs one customer-to-expert audio call as a foreground service, from the start request to
 * teardown. onStartCommand reads the expert and billing extras, shows the ongoing notification,
 * takes the proximity lock and hands off to a database check before checkOfferAndStartChat sends
 * the start request. A successful start response goes to createRoom, which writes the room node.
 * onAudioCallSuccess then logs into the Zego room, watches the invite node and starts the paid
 * countdown. endChat sends the end request once, and endChatAndStopService tears down and stops
 * the service; roomKey, audioSessionId and isCallEnded are the state these steps share.
 */
package com.valmedor.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.text.TextUtils
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import app.call.room.CallRoomCompletionListener
import com.valmedor.AppController
import com.valmedor.api.CALL_EVENTS
import com.valmedor.api.EventBus
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.agora.helper.TinyDB
import com.valmedor.communication.interfaces.SuccessAudioCallCreation
import com.valmedor.communication.room.AudioCallCreation
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.model.enums.AudioCallEndReason
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.enums.UserRoleEnum
import com.valmedor.model.recordaudio.StopRecordAudioRequest
import com.valmedor.model.recordaudio.StopRecordAudioResponse
import com.valmedor.model.request.EndVideoCallRequestModel
import com.valmedor.model.request.StartVideoCallRequestModel
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.model.response.StartVideoCallResponseModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.sessionqueuehelper.UserSessionQueueHelper
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin
import com.valmedor.zegocloud.Signature
import com.valmedor.zegocloud.zegoHelper.CommonMethods
import dagger.hilt.android.AndroidEntryPoint
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PsyAudioCallService : Hilt_PsyAudioCallService(), SuccessAudioCallCreation {

    @Inject
    lateinit var networkRepository: NetworkRepository

    @Inject
    lateinit var signature: Signature

    @Inject
    lateinit var tinyDB: TinyDB

    @Inject
    lateinit var sharedPrefUtil: SharedPrefUtil

    @Inject
    lateinit var customerOfferLoader: CustomerOfferLoader

    val logTag: String = TAG

    /** Scope of the call's background work; cancelled when the service is destroyed. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val binder = LocalBinder()

    /**
     * Null until loginZegoRoom creates the engine, and null again after logoutZegoRoom.
     */
    var zegoEngine: ZegoExpressEngine? = null
    var zegoRoomId: String? = null
    /**
     * Neither quality counter is reset anywhere in this class.
     */
    var poorMicCount = 0
    var poorSpeakerCount = 0
    var isSpeakerOn = false
        private set

    /** Seconds of paid time left, written by CallCountDownTimer on each tick. */
    var elapsedSinceStart: Long = 0
    /**
     * Both payment flags are reset together by clearPaymentFlags.
     */
    var isPaymentDialogShown = false
    var isPaymentPending = false
    private var countDownTimer: CallCountDownTimer? = null
    /**
     * Used as the notification text; empty until updateCallTimeView is first called.
     */
    private var callTimeText: String = ""

    /**
     * Parsed from the "psy_model" extra; createRoom and the busy-expert toast use it with !!, so
     * it must be set before a start response arrives.
     */
    var psychicSummary: PsychicSummaryViewModel? = null
    val psychicId: Int
        get() = psychicSummary?.psychicId ?: 0
    var callRate: Float = 0f
    /**
     * Only used to look up the queue position in createRoom.
     */
    var queueSessionId: Int = 0
    var isFreeChat: Boolean = false
    /**
     * Paid seconds for this call; startCountDown turns it into milliseconds and createRoom into
     * whole minutes.
     */
    private var balanceSeconds: Long = 0

    /**
     * Comes from the "room_key" extra, or from checkOfferAndStartChat when empty, and is then
     * replaced by the call id in onAudioCallSuccess.
     */
    var roomKey: String = ""
    var roomName: String? = null
    /**
     * The server session id from the start response, as text; endChat parses it back into a
     * number.
     */
    var audioSessionId: String? = null
    val sessionId: String?
        get() = audioSessionId
    var audioCallCreation: AudioCallCreation? = null
    /**
     * Kept with its listener so removeInviteListener can detach exactly what
     * registerInviteListener attached.
     */
    private var inviteReference: DatabaseReference? = null
    private var inviteListener: ValueEventListener? = null

    /** Who ended the call and why, as the room node reported it (read when the invite node goes). */
    var endedBy: Int = UserRoleEnum.CUSTOMER.value
    var endReason: Long = AudioCallEndReason.Hangup.value
    /**
     * Guards endChat, so only its first call sends an end request.
     */
    private var isCallEnded = false

    // Cloud-recording request signature (see zegocloud.Signature).
    var appId: String = ""
    var signatureValue: String = ""
    var signatureNonce: String = ""
    var signatureTime: Long = 0
    var taskId: String = ""

    private var proximityWakeLock: PowerManager.WakeLock? = null

    /**
     * Created on first use, after the service's Context is ready.
     */
    private val userSessionQueueHelper: UserSessionQueueHelper by lazy { UserSessionQueueHelper(this) }

    /** The signed-in account, read from the stored login info; null when nobody is signed in. */
    val accountViewModel: AccountViewModel?
        get() {
            // The stored login JSON is parsed again on every read; malformed JSON yields null
            // instead of throwing.
            val infoStr = AppPref.getStringPref(this, "login_info")
            if (TextUtils.isEmpty(infoStr)) return null
            return try {
                Gson().fromJson(infoStr, AccountViewModel::class.java)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Bound clients in the same process get the service object itself and call its methods
     * directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): PsyAudioCallService = this@PsyAudioCallService
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Extras: "psy_model" (the expert's PsychicSummaryViewModel as JSON), "call_rate",
     * "queue_session_id", "is_free_chat", "balance_seconds" (paid time for the countdown) and an
     * optional "room_key".
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppController.getInstance().logger.writeLog(TAG, "onStartCommand")
        // The summary is parsed before the other extras because coveredSeconds, used as the
        // balance default below, reads its charge.
        intent?.getStringExtra("psy_model")?.let {
            // The expert card (Items, as the intake and profile screens send it) or a summary.
            val items = Gson().fromJson(it, com.valmedor.model.response.Items::class.java)
            // JSON without a positive eid is treated as an already built PsychicSummaryViewModel.
            psychicSummary = if (items != null && items.eid > 0) com.valmedor.util.buildPsychicSummary(this, items, com.valmedor.model.enums.OperationType.AUDIOCALL.value)
            else Gson().fromJson(it, PsychicSummaryViewModel::class.java)
        }
        // A missing extra keeps the current field value, so a repeated start command does not
        // reset these.
        callRate = intent?.getFloatExtra("call_rate", callRate) ?: callRate
        queueSessionId = intent?.getIntExtra("queue_session_id", queueSessionId) ?: queueSessionId
        isFreeChat = intent?.getBooleanExtra("is_free_chat", isFreeChat) ?: isFreeChat
        // The screens send no "balance_seconds": the paid time is then the whole minutes the wallet covers at the expert's rate.
        balanceSeconds = intent?.getLongExtra("balance_seconds", coveredSeconds()) ?: balanceSeconds
        intent?.getStringExtra("room_key")?.let { roomKey = it }
        // The service goes to the foreground with its notification before any database or network
        // work begins.
        startForeground(NOTIFICATION_ID, buildNotification())
        acquireProximityLock()
        // A user already in a session elsewhere is stopped; otherwise the offer check starts the call.
        val userId = accountViewModel?.user?.userId ?: 0
        FirebaseDatabase.getInstance().reference.child("users").child(userId.toString())
            .addListenerForSingleValueEvent(AlreadyChatWithOtherExpertListener(this))
        // The system does not recreate the service after killing it, so a call never restarts
        // without its extras.
        return START_NOT_STICKY
    }

    /**
     * Each teardown helper nulls its field, so running again after endChatAndStopService is
     * harmless; the scope is cancelled last, dropping any work still pending.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        removeInviteListener()
        releaseProximityLock()
        logoutZegoRoom()
        scope.cancel()
        super.onDestroy()
    }

    override fun onAudioCallSuccess(call_id: String, sessionId: String) {
        AppController.getInstance().logger.writeLog(TAG, "onAudioCallSuccess $call_id")
        // The room key now becomes the call id, and the Zego login below uses it, so this
        // assignment must come first.
        roomKey = call_id
        // Read by the push service, the queue and the splash: an audio call is running.
        AppPref.putStringPref(this, "audio_room_id", roomKey)
        audioCallCreation?.attachChatStatusListener(this, roomKey)
        registerInviteListener()
        loginZegoRoom()
        // The countdown starts only after the room login has been requested.
        startCountDown()
    }

    override fun onAudioCallFailure(call_id: String, reason_code: String) {
        AppController.getInstance().logger.writeLog(TAG, "onAudioCallFailure $call_id $reason_code")
        // Room creation failed, so the call ends as an error with the end popup shown.
        endChat(UserRoleEnum.CUSTOMER.value, true, AudioCallEndReason.Error.value)
    }

    /** Shows the loading state on the call screen. */
    fun showLoading() {
        scope.launch { EventBus.emitEvent(Pair(CALL_EVENTS.LOADING, true)) }
    }

    fun clearPaymentFlags() {
        isPaymentDialogShown = false
        isPaymentPending = false
    }

    /** Counts a poor-quality report for the local (speaker=true) or the remote side. */
    fun handlePoorConnection(isSpeaker: Boolean) {
        // A true value counts against the local microphone, a false value against the remote
        // speaker.
        if (isSpeaker) poorMicCount++ else poorSpeakerCount++
    }

    fun updateCallTimeView(text: String) {
        callTimeText = text
        updateNotification()
    }

    fun toggleSpeaker() {
        // The flag flips even with no engine; the audio route only changes when an engine exists.
        isSpeakerOn = !isSpeakerOn
        zegoEngine?.setAudioRouteToSpeaker(isSpeakerOn)
        updateNotification()
        scope.launch { updateMicAndSpeakerInNotificationAndView() }
    }

    /** Refreshes the ongoing call notification with the current time text. */
    fun updateNotification() {
        // Without a NotificationManager the refresh is skipped silently.
        val manager = getSystemService(NotificationManager::class.java) ?: return
        manager.notify(NOTIFICATION_ID, buildNotification())
    }

    private fun buildNotification(): Notification {
        val manager = getSystemService(NotificationManager::class.java)
        // Channels exist only on Android 8.0 and later; creating a channel that already exists
        // changes nothing, so doing it on every build is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // With no engine the call counts as unmuted; when muted, a time text of "05:12" is shown
        // as "05:12 (muted)".
        val muted = zegoEngine?.isMicrophoneMuted ?: false
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setContentTitle(psychicSummary?.displayName ?: getString(R.string.app_name))
            .setContentText(if (muted) "$callTimeText (muted)" else callTimeText)
            .setOngoing(true)
            .build()
    }

    /**
     * The proximity wake lock turns the screen off while the phone is held to the ear; on devices
     * without that level no lock is taken.
     */
    private fun acquireProximityLock() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager?
        if (powerManager != null && powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            proximityWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "$TAG:proximity")
            // The timed acquire lets the lock go by itself after 3,600,000 ms, one hour, even if
            // nothing releases it.
            proximityWakeLock?.acquire(60 * 60 * 1000L)
        }
    }

    private fun releaseProximityLock() {
        // Releasing a wake lock that is no longer held throws, so the isHeld check guards the
        // timed-out case.
        proximityWakeLock?.let { if (it.isHeld) it.release() }
        proximityWakeLock = null
    }

    /**
     * Also used as the room key when the database gives no push key.
     */
    private fun generateRoomName(): String = UUID.randomUUID().toString()

    /** 0: audio call (CallRoomCompletionListener's call type). */
    private fun getCallMode(): Int = 0

    /** Seconds of the whole paid minutes the wallet balance covers at the expert's rate. */
    private fun coveredSeconds(): Long {
        val charge = psychicSummary?.charge ?: 0f
        // Only whole minutes count: a wallet of 25.0 at a charge of 4.0 gives 6.25, truncated to
        // 6, so 360 seconds; a zero or missing charge gives 0.
        return if (charge <= 0f) 0 else (AppPref.getFloatPref(this, "wallet_balance") / charge).toLong() * 60
    }

    private fun startCountDown() {
        // Cancelling first means a second success never leaves two timers running; with zero
        // balance no timer starts.
        countDownTimer?.cancel()
        if (balanceSeconds > 0) {
            countDownTimer = CallCountDownTimer(balanceSeconds * 1000, this).also { it.start() }
        }
    }

    /**
     * Must run after roomKey holds the call id; without a signed-in user the Zego user id is "0".
     */
    private fun loginZegoRoom() {
        val userId = (accountViewModel?.user?.userId ?: 0).toString()
        val profile = ZegoEngineProfile()
        profile.scenario = ZegoScenario.DEFAULT
        profile.application = application
        val engine = ZegoExpressEngine.createEngine(profile, ZegoEventHandler(this))
        zegoEngine = engine
        zegoRoomId = roomKey
        val config = ZegoRoomConfig()
        // The token is generated from the same room and user ids that the login uses.
        config.token = CommonMethods.generateZegoToken(roomKey, userId)
        // The login callback only logs the error code; failures are not handled here.
        engine.loginRoom(roomKey, ZegoUser(userId), config) { errorCode, _ ->
            AppController.getInstance().logger.writeLog(logTag, "loginRoom::$errorCode")
        }
        // Audio only: the camera is disabled before the stream is published on the main channel,
        // with a stream id built from user and room.
        engine.enableCamera(false)
        engine.startPublishingStream(CommonMethods.generateStreamId(userId, roomKey), ZegoPublishChannel.MAIN)
    }

    private fun logoutZegoRoom() {
        zegoEngine?.let {
            it.stopPublishingStream(ZegoPublishChannel.MAIN)
            it.logoutRoom()
            // The handler is cleared before the engine is destroyed, so no further engine events
            // reach this service.
            it.setEventHandler(null)
            ZegoExpressEngine.destroyEngine(null)
        }
        zegoEngine = null
    }

    private fun registerInviteListener() {
        // Without a room key there is no invite path to watch.
        if (roomKey.isEmpty()) return
        // The invite the transaction wrote under the expert (CallInviteCompletionListener: users/<expert>/audioInvite).
        val reference = AppController.getInstance().usersReference.child(psychicId.toString()).child("audioInvite").child(roomKey)
        val listener = RegisterInviteListener(this)
        reference.addValueEventListener(listener)
        inviteReference = reference
        inviteListener = listener
    }

    /** Detaches the invite-node listener, if one is attached. */
    fun removeInviteListener() {
        // Copied to a local so the nullable listener can be passed without !!.
        val listener = inviteListener
        if (listener != null) inviteReference?.removeEventListener(listener)
        inviteListener = null
        inviteReference = null
    }

    /** A room error: the end reason is kept for the end request and the call screen is told. */
    private fun onRoomError(reason: Int) {
        AppController.getInstance().logger.writeLog(TAG, "onRoomError $reason")
        endedBy = UserRoleEnum.CUSTOMER.value
        // The kept end reason is what a later end request reports.
        endReason = reason.toLong()
        scope.launch { NoInternetEndChatPopupAction(0L, reason, false).run() }
    }

    /** Leaves the Zego room and stops the call without a server end request. */
    private fun leaveRoom() {
        countDownTimer?.cancel()
        removeInviteListener()
        logoutZegoRoom()
        scope.launch { HideLoadingAction().run() }
    }

    /**
     * Retries the whole start flow; roomKey is already set, so the same room key is reused.
     */
    private suspend fun startChatAfterRefreshToken() {
        checkOfferAndStartChat(this)
    }

    /**
     * Ends the call once: the timer and listeners stop and the end request goes to the server; its
     * collector then stops the service (endChatAndStopService).
     */
    fun endChat(endedBy: Int, showPopup: Boolean, endReason: Long) {
        // Failure callbacks, timer expiry and hangup can all land here; only the first call does
        // any work.
        if (isCallEnded) return
        isCallEnded = true
        this.endedBy = endedBy
        this.endReason = endReason
        // Clearing the stored room id marks that no audio call is running any more.
        AppPref.putStringPref(this, "audio_room_id", "")
        AppController.getInstance().logger.writeLog(TAG, "endChat by=$endedBy reason=$endReason popup=$showPopup")
        countDownTimer?.cancel()
        removeInviteListener()
        // Stopping the recording runs in its own coroutine and swallows its errors, so the end
        // request below goes out regardless.
        scope.launch {
            try {
                stopAudioRecord()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A missing or non-numeric session id gives call id 0.
        val callId = audioSessionId?.toLongOrNull() ?: 0L
        val model = EndVideoCallRequestModel(
            roomId = roomKey,
            endTime = System.currentTimeMillis() + Constants.lastSyncTime,
            endedBy = endedBy,
            endReason = endReason.toInt(),
            hasError = endReason == AudioCallEndReason.Error.value
        )
        // The popup action runs first, then the end-session action, in this order within one
        // coroutine.
        scope.launch {
            // The call screen reads the pair as (end reason, ended-by role) for its end message.
            if (showPopup) EndChatDialogAction(endReason, endedBy).run()
            CallSessionEndAction(this@PsyAudioCallService, model, callId).run()
        }
    }

    /**
     * Collects the start request: LOADING only logs, SUCCESS creates the room, and ERROR either
     * retries after a token refresh or ends the attempt.
     */
    private suspend fun startChatAfterCallingAPI(model: StartVideoCallRequestModel) {
        AppController.getInstance().logger.writeLog(TAG, "StartCallApi- Called")
        networkRepository.callAudioStartApi(model)
            .collect { result ->
                when (result) {
                    ReqResponse.LOADING -> {
                        AppController.getInstance().logger.writeLog(TAG, "Loading StartCall Api")
                    }
                    is ReqResponse.SUCCESS -> {
                        // The success payload is cast straight to the start-call response.
                        val response = result.response as StartVideoCallResponseModel

                        createRoom(response)

                    }
                    is ReqResponse.ERROR -> {
                        AppController.getInstance().logger.writeLog(
                            TAG, "Error StartCall Api " + result.message + "  " + result.statusCode
                        )

                        // The lock is released before any error handling; the token-refresh path
                        // takes it again before retrying.
                        releaseProximityLock()

                        // An unauthorized reply refreshes the token; on success the start flow
                        // reruns, and on expiry TokenProceedCallback takes over.
                        if (result.statusCode == StatusCode.Unauthorized.value) {
                            AccessTokenStatus(this@PsyAudioCallService).refreshToken(object : AccessTokenStatus.Proceed {
                                override fun onCall() {
                                    acquireProximityLock()
                                    scope.launch { startChatAfterRefreshToken() }
                                }

                                override fun expired() {
                                    TokenProceedCallback(this@PsyAudioCallService).expired()
                                }
                            })
                            // Ends handling of this item so the status-code branches below do not
                            // run as well.
                            return@collect
                        }

                        // Each known status shows its own message, records an error end reason and
                        // leaves the room; only the else branch stops the service directly.
                        when (StatusCode.forValue(result.statusCode)) {
                            StatusCode.InternalServerError -> {
                                Toast.makeText(this@PsyAudioCallService, getString(R.string.something_wrong), Toast.LENGTH_LONG).show()
                                onRoomError(AudioCallEndReason.Error.value.toInt())
                                leaveRoom()

                            }

                            StatusCode.PsyTooManyPeopleBusy -> {
                                Toast.makeText(this@PsyAudioCallService, getString(R.string.psy_server_busy_vc, psychicSummary!!.displayName), Toast.LENGTH_LONG).show()
                                onRoomError(AudioCallEndReason.Error.value.toInt())
                                leaveRoom()

                            }

                            StatusCode.ValidationError -> {
                                Toast.makeText(this@PsyAudioCallService, getString(R.string.some_went_wrong_desc_vc), Toast.LENGTH_LONG).show()

                                onRoomError(AudioCallEndReason.Error.value.toInt())
                                leaveRoom()
                            }

                            StatusCode.Gone, StatusCode.PsychicAlreadyInChat -> {
                                AppController.getInstance().logger.writeDebugLog(TAG, "PraCheckChatCancelledByUser: handleStatusCode: Gone")
                                Toast.makeText(this@PsyAudioCallService, getString(R.string.psy_not_online_vc), Toast.LENGTH_LONG).show()

                                onRoomError(AudioCallEndReason.Error.value.toInt())
                                leaveRoom()
                            }

                            StatusCode.InternetConnection -> {
                                Toast.makeText(this@PsyAudioCallService, getString(R.string.no_internet_desc), Toast.LENGTH_LONG).show()

                                onRoomError(AudioCallEndReason.Error.value.toInt())
                                leaveRoom()
                            }

                            else -> {
                                EventBus.emitEvent(Pair(CALL_EVENTS.SOMETHING_WENT_WRONG, true))

                                // STOP_FOREGROUND_REMOVE exists from Android 7.0; older versions
                                // use the boolean form, where true also removes the notification.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    stopForeground(STOP_FOREGROUND_REMOVE)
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
        // The session id is stored both in the field and in preferences under "audio_session_id".
        val sessionId = startChatResponse.id.toString()
        audioSessionId = sessionId
        AppPref.setString(this, "audio_session_id", sessionId)
        // A null or empty room name gets a fresh UUID; an existing one is kept.
        if (roomName != null && !roomName.equals("", ignoreCase = true)) {
            if (roomName!!.isEmpty()) {
                roomName = generateRoomName()
            }
        } else {
            roomName = generateRoomName()
        }
        // Needs psychicSummary set; the !! throws if the start response arrives without it.
        val psychicId = psychicSummary!!.psychicId
        // Falls back to user 1 here, unlike the 0 used in the other lookups.
        val userId = accountViewModel?.user?.userId ?: 1
        val customerDetailNode = UtilsKotlin.createCustomerDetailNode(this, psychicId, userId)
        val creation = AudioCallCreation(this, accountViewModel)
        audioCallCreation = creation
        val rate = callRate
        val psychic = psychicSummary!!
        val sessionKey = AppController.getInstance().sessionKey
        val name = roomName
        val callMode = getCallMode()
        val key = roomKey
        val queuePosition = userSessionQueueHelper.getQueuePosition(queueSessionId)

        // Writes the new room into the database, or only updates the node when no room key exists
        AppController.getInstance().logger.writeLog(creation.TAG, "createNewRoom with sessionKey====$sessionKey")
        AppController.getInstance().logger.writeDebugLog(creation.TAG, "startChatCreatorResponse====$startChatResponse")
        // The metadata write stores {"id": key}; its completion listener receives the rate, whole
        // paid minutes (360 seconds gives 6) and the start response.
        if (!TextUtils.isEmpty(key)) {
            val map = hashMapOf("id" to key)
            creation.roomMetadataRef.child(key).setValue(
                map,
                CallRoomCompletionListener(
                    rate, (balanceSeconds / 60).toInt(), psychicId, 0, customerDetailNode, psychic,
                    startChatResponse, creation, key, name, map
                )
            )
            return
        }
        AppController.getInstance().logger.writeLog(creation.TAG, "Room key is empty so updating prb node")
        // Without a room key, only the call record is logged.
        creation.logAudioCallRecord(true)
    }

    private suspend fun stopAudioRecord() {
        // The request is signed with the appId, signature, nonce and time fields and names the
        // recording by taskId.
        networkRepository.stopRecording(
            appId, signatureValue, signatureNonce, signatureTime,
            StopRecordAudioRequest(taskId)
        )
            .collect { result ->
                when (result) {
                    // A null item is ignored, as is LOADING.
                    null -> {}
                    ReqResponse.LOADING -> {}
                    is ReqResponse.SUCCESS -> {
                        val audioRecordResponse = result.response
                        // Only the message "succeed" logs the response; any other message or an
                        // error logs "null".
                        if (audioRecordResponse.getMessage() == "succeed") {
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
     * Tells the call screen to refresh its microphone and speaker state.
     */
    private suspend fun updateMicAndSpeakerInNotificationAndView() =
        EventBus.emitEvent(Pair(CALL_EVENTS.SPEAKER_MIC_UPDATE, true))



    companion object {
        const val TAG = "PsyAudioCallService"
        private const val CHANNEL_ID = "psy_audio_call"
        // The same id is used for startForeground and every refresh, so updates replace one
        // notification.
        private const val NOTIFICATION_ID = 4101

        /** Read by the room-login callback of this service's Zego room. */
        @JvmField
        var defaultFlag: Int = 0

        /**
         * Builds the start-call request for the current expert and starts it (after the offer
         * check of the screen that launched the service).
         */
        @JvmStatic
        fun checkOfferAndStartChat(service: PsyAudioCallService) {
            // The room node key is made once per call (extra "room_key" when the caller has one).
            if (service.roomKey.isEmpty()) {
                // A push key under "room-metadata" is unique per call; if the database gives none,
                // a random UUID is used.
                service.roomKey = FirebaseDatabase.getInstance().reference.child("room-metadata").push().key
                    ?: service.generateRoomName()
            }
            val model = StartVideoCallRequestModel(
                roomId = service.roomKey,
                customerId = service.accountViewModel?.user?.userId ?: 0,
                expertId = service.psychicId,
                customerPlatform = 1,
                customerVersion = Build.VERSION.SDK_INT.toString()
            )
            // The request runs in the service scope, so it is cancelled if the service is
            // destroyed.
            service.scope.launch { service.startChatAfterCallingAPI(model) }
        }

        /** The end request is done: the call screen is told, then the service stops. */
        @JvmStatic
        fun endChatAndStopService(callId: Long, service: PsyAudioCallService) {
            // The steps run in order in one coroutine: the screen is told, Zego logs out, the lock
            // goes and the notification is removed; stopSelf comes last because onDestroy then
            // cancels this scope.
            service.scope.launch {
                EndRoomAndCallbacksAction(callId, service).run()
                service.logoutZegoRoom()
                service.releaseProximityLock()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    service.stopForeground(android.app.Service.STOP_FOREGROUND_REMOVE)
                } else {
                    @Suppress("DEPRECATION")
                    service.stopForeground(true)
                }
                service.stopSelf()
            }
        }
    }
}

/** Posts a timer text for the call screen. */
internal suspend fun showCallMessage(message: String) {
    CountDownTickAction(message).run()
}

/** Asks the call screen to offer an extension (low balance). */
internal suspend fun showLowBalanceWarning() {
    ShowExtensionAction().run()
}
