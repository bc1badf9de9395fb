package com.valmedor.communication.activities

import android.app.ProgressDialog
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
import com.valmedor.communication.dialog.CustomLiveSessionCallExtendDialog
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.communication.interfaces.OnFileDownload
import com.valmedor.communication.interfaces.OnRechargeClick
import com.valmedor.communication.interfaces.OnReviewClick
import com.valmedor.communication.interfaces.SuccessRoomCreation
import com.valmedor.communication.model.ChatMessage
import com.valmedor.communication.model.FirebaseChatMessage
import com.valmedor.communication.room.RoomCreation
import com.valmedor.communication.ui.MessagesAdapter
import com.valmedor.communication.ui.OnTimeOptionClickListener
import com.valmedor.di.EventTracking
import com.valmedor.di.RazorpaySubscriptionHelper
import com.valmedor.gemsservice.OnGemsRequestClickListener
import com.valmedor.model.enums.ChatPaymentType
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.response.Items
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.ProgressBarDialog
import com.valmedor.util.AppPref
import com.valmedor.util.ChatUtils
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsChatHelper
import com.valmedor.util.getTestUserStatus
import com.valmedor.util.showToast
import com.valmedor.viewmodel.AiChatViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import kotlin.math.ceil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatAiActivity : BaseWalletActivity(), PickiTCallbacks,
    ChatScreen.Controller, SuccessRoomCreation, RoomCreation.EndChat, RoomCreation.ResetTimer,
    ChatScreen.AttachmentUpload, OnFileDownload, ConfigFilesUpdateHelper.SendChatEndPopUpCallBack,
    OnReviewClick, OnRechargeClick, MessagesAdapter.OnPujaClickListener, OnGemsRequestClickListener,
    ChatUtils.ChatUtilsCallback, RazorpaySubscriptionHelper.SubscriptionHelperCallback,
    OnTimeOptionClickListener {

    private var chatScreen: ChatScreen? = null
    private var fileList: ArrayList<Any?>? = null
    private var extraMinutes = 0;
    private var chatMessages: ArrayList<Any?>? = null

    val aiChatViewModel: AiChatViewModel by viewModels()
    private var pickiT: PickiT? = null

    private var hasPendingExtend = false
    private var attachmentDialog: AlertDialog? = null



    private var chatInitiationTime: Long = 0
    private val lastTimeReadValueEventListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            if (snapshot.exists() && snapshot.value != null) {
                val deliveryTime = snapshot.value as Long
                AppController.getInstance().logger.writeLog(
                    LOG_TAG, "Last message read timestamp is : $deliveryTime"
                )
                // Only the first read timestamp is kept under EXP_DELIVERY_TIME, because it is
                // written only while that pref is 0. Every later one overwrites
                // EXP_LAST_DELIVERY_TIME.
                if (AppPref.getLongPref(mContext, "EXP_DELIVERY_TIME") == 0L) {
                    AppPref.putLongPref(mContext, "EXP_DELIVERY_TIME", deliveryTime);
                } else {
                    AppPref.putLongPref(mContext, "EXP_LAST_DELIVERY_TIME", deliveryTime);
                }
                chatScreen!!.messagesAdapter.updateReadTimestamp(deliveryTime)
            }
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    private val uiHandler = Handler()
    /**
     * This handler always runs on the main thread, so timeoutRunnable touches the UI on that
     * thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = ChatAiTask(this, 3)
    private var countdownRunnable: ChatAiTask? = null
    private var countdownJob: Job? = null
    private var extendTimerTask: CountDownTimer? = null
    private var subscriptionHelper: RazorpaySubscriptionHelper? = null

    private var progressBarDialog: ProgressBarDialog? = null

    private var isInForeground = false
    var eventTracking: EventTracking? = null
    private var chatUtils: ChatUtils? = null
    private var isRecording = false
    private var chatPrefUtil: SharedPrefUtil? = null


    private var endChatDialog: ProgressDialog? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var activityContext: ChatAiActivity? = null
    private var reason: String = ""

    private  var isFreeChat: Boolean = false



    private val chatStartDate: Date = Date()
    private var isCashBackOfferFree = false

    private var hasAdditionalBalanceForLowOffer = false
    private var clientHungUp = false
    private var isChatEnded = false


    private val chatSource = OfferType.None.value

    private var chatReadyFlag = false
    private var isAiChatActive = false

    companion object {
        val LOG_TAG: String = ChatAiActivity::class.java.name

        var chatInitThresholdMillis = 60000L
        var chatSessionFlag = 1L
        var chatEndReasonCode = -1

        /**
         * An existing chatId always resumes the session, whatever the balance. Only starting a new
         * chat depends on the checks below.
         */
        fun routeChatStart(activity: ChatAiActivity)
        {
            // When freeMinutes or charge is null, chatCounter or currentChargePerMinute keeps its
            // previous value.
            if(activity.psychicSummary!!.freeMinutes!=null) {
                activity.chatCounter = activity.psychicSummary!!.freeMinutes!!
            }
            if(activity.psychicSummary!!.charge!=null) {
                activity.currentChargePerMinute = activity.getChargeRate()
            }
            AppController.getInstance().logger.writeLog(LOG_TAG, "psyCharge B: " + activity.currentChargePerMinute)

            val minFreeMins  = AppPref.getMinFreeMins(activity).toFloat()
            // For example, a rate of 10 and minFreeMins of 2 need a balance of at least 20 here.
            val enoughAmount = activity.walletBalance >= activity.currentChargePerMinute * minFreeMins

            // A balance that covers maxMinutes at the current rate, or any deal minutes, allows a
            // new chat with no further checks. With rate 10 and maxMinutes 5, that needs 50.
            if (activity.walletBalance >= activity.currentChargePerMinute * activity.maxMinutes || activity.dealMinutes > 0) {
                if (TextUtils.isEmpty(activity.aiChatViewModel.chatId)) {
                    activity.startNewChat()
                } else {
                    activity.chatScreen!!.messagesAdapter.currentUserId = activity.getUserId()
                    activity.showChatSession()
                    activity.loadChat()
                }
            } else {
                val isOfferFromOperation = activity.getPrefUtil().getGenericBoolean("isofer_from_operation")
                if (TextUtils.isEmpty(activity.aiChatViewModel.chatId)) {
                    // && binds tighter than ||, so an operation offer alone starts the chat.
                    // Otherwise free minutes, enoughAmount and a chat not yet ended are all
                    // required.
                    if (isOfferFromOperation || activity.chatCounter > 0 && enoughAmount && !activity.isChatEnded) {
                        activity.startNewChat()
                    }
                } else {
                    activity.chatScreen!!.messagesAdapter.currentUserId = activity.getUserId()
                    activity.showChatSession()
                    activity.loadChat()
                }
            }

        }


        /**
         * Only an error code with an empty or null customer text ends the chat and shows an
         * OK-only dialog. A coded error that carries text, or no error at all, runs action
         * instead.
         */
        fun handleErrorCode(
            activity: ChatAiActivity,
            message: FirebaseChatMessage,
            action: () -> Unit
        ) {
            if (message.e != null && message.e!!.code != null) {
                AppController.getInstance().logger.writeLog(
                    LOG_TAG,
                    "HandleErrorCode------>   ErrorMessage: " + message.e!!.message + " \nErrorCode: " + message.e!!.code
                )
                val customerMessage = message.m
                if (customerMessage == null || customerMessage.isEmpty()) {
                    activity.endChat(5L, true)


                    val chatErrorDialog = CustomOkayCancelAlertDialog(
                        activity = activity,
                        alertDialogCallback = PsychicExceptionConfirmationDialog()
                    )
                    chatErrorDialog.hideCancelButton = true
                    chatErrorDialog.okayText = activity.getString(R.string.ok)
                    chatErrorDialog.showDialog(
                        activity.getString(R.string.oops),
                        activity.getString(R.string.chat_end_by_psychic_exception)
                    )
                } else {
                    action()
                }
            } else {
                action()
            }
        }


        /**
         * The views are hidden synchronously before the suspend work starts. The launched block is
         * tied to lifecycleScope and is cancelled if the activity is destroyed.
         */
        fun onTimerFinishedMatter(activity: ChatAiActivity) {
            activity.chatScreen!!.chargesPerMinText.visibility = View.GONE
            activity.chatScreen!!.setIsTyping(false)
            activity.chatScreen!!.hideCardPanel()
            activity.lifecycleScope.launch {
                OnTimerFinishedMatter(activity)
            }
        }
    }

    fun initiateAutoPayment(repeatPayment: Boolean) {
        // The repeat count is bumped before the gateway check, so it grows even when no gateway is
        // found and no payment starts.
        var totalRepeatCount = sharedPrefUtil.getGenericInt("AUTO_PAYMENT_REPEAT_COUNT_IN_SESSION")
        totalRepeatCount += 1
        sharedPrefUtil.saveGenericInt(totalRepeatCount, "AUTO_PAYMENT_REPEAT_COUNT_IN_SESSION")
        val selectedGateway = getBestGatewayPreference()
        AppController.getInstance().logger.writeLog(LOG_TAG, "Selected Gateway for Payment: ${selectedGateway?.gatewayName ?: "null"}")

        if (selectedGateway != null) {
            // Chat timers are stopped and the invite is marked paused before the payment request
            // goes out, so time is not consumed while the user pays.
            stopChatTimers()
            getSubscriptionHelper().activity = this
            if (roomCreation == null) {
                roomCreation = RoomCreation(this, userInfo)
            }
            roomCreation!!.updateInvitePauseTime(
                psychicSummary!!.psychicId,
                ChatPaymentType.EXTEND_BY_CLIENT_AUTO_SUBSCRIPTION.value.toLong(),
                AppPref.getStringPref(this@ChatAiActivity, "invite_key")
            )

            getSubscriptionHelper()
            showToast(this, getString(R.string.payment_initiated))
            val isDodo = selectedGateway.gatewayId == 7
            getSubscriptionHelper().isDodoPayment = isDodo
            
            getSubscriptionHelper().clientSecretDodo(
                ClientSecretForPaymentGateway().apply {
                    isAutoChargeEnabled = selectedGateway.forSubscription
                    paymentGatewayId = selectedGateway.id
                    subscriptionId = selectedGateway.subscriptionId
                    platform = 1
                    // Minutes times the expert rate are converted and then rounded up to a whole
                    // amount. For example, 5 min at 12 gives 60, and a converted 4.2 becomes 5.0.
                    customAmount =
                        ceil(
                            StringUtils.getConvertedAmount(
                                mActivity,
                                (autoExtendMinutes * getExpertRate()).toDouble()
                            )
                        )
                    trxid = aiChatViewModel.chatId
                    expertId = this@ChatAiActivity.expertId
                    userid = this@ChatAiActivity.userId
                    // A "?" prefix is added when missing, so "a=1&b=2" becomes "?a=1&b=2". An
                    // empty p() throws on it[0], and the catch turns any failure into "".
                    allparams = try {
                        getReferInfoAndTracking().p().let {
                            if (it[0] != '?') "?$it" else it
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    opactionType = OperationType.CHAT.value
                    actionType = OperationType.CHAT.value
                    isSubscriptionVerified = selectedGateway.subscriptionVerified
                    planid = this@ChatAiActivity.getPlanId()
                    ipAddress = sharedPrefUtil.getGenericString("IP")
                    isLiveMode = true
                    isTestUser = getTestUserStatus(mActivity) == 1
                    locale_code = LocaleHelper.getPersistedLocale(this@ChatAiActivity)
                    locale_modified = sharedPrefUtil.getGenericBoolean("is_locale_changed")
                },false
            )
            
            // "Auto Extends" is tracked only when the minutes equal the saved AUTO_EXTEND_MINUTES
            // and this is a repeat payment. Every other case is tracked as "Minutes Extends".
            if (autoExtendMinutes == sharedPrefUtil.getGenericInt("AUTO_EXTEND_MINUTES") && repeatPayment) {
                trackPaymentGatewayEvent(autoExtendMinutes, "Auto Extends")
            } else {
                trackPaymentGatewayEvent(autoExtendMinutes, "Minutes Extends")
            }
        } else {
            AppController.getInstance().logger.writeLog(LOG_TAG, "checkoutAllPaymentViewModel is null or selectedGateway is null, cannot call clientSecretDodo")
        }
    }



    private val attachmentList: ArrayList<Any?> = ArrayList()

    var maxInputLength = 50
    private var apiViewModel: ApiViewModel? = null
    private var currentChargePerMinute = 0f
    private var paymentId: String = ""

    private var maxMinutes = 0
    private val initialMinutes = 26
    private val chatMode = 1
    private var tinyDb: TinyDB? = null

    private var roomCreation: RoomCreation? = null
    private var alertDialog: AlertDialog? = null


    private var timerTextView: TextView? = null
    private var psychicSummary: PsychicSummaryViewModel? = null
    private var countDownTimer: CountDownTimer? = null
    private var chatCounter: Int = 0
    private var progressBar: ProgressBar? = null
    private var chargedMinutes = 0

    private var pendingMessages: ArrayList<Any?>? = null
    private val paramsMap = HashMap<String, Any?>()
    private var chatHelper: UtilsChatHelper? = null
    private var giftMessages: ArrayList<Any?>? = null
    private val intervalMillis = 1000L
    private var extendedMinutesListener: ValueEventListener? = null
    private var items: Items? = null
    private var messageList: ArrayList<Any?>? = null
    private var chatTimer: CountDownTimer? = null
    private var attachmentUri: Uri? = null
    private var attachmentUri2: Uri? = null
    private var progressDialog: ProgressDialog? = null
    private var alertDialog2: AlertDialog? = null
    private var isPaused = false

    private var autoExtendMinutes: Int = 0

    private var userId = 0
    private var expertId = 0
    private var dealMinutes = 0
    private var messageCount = 0
    private var retryCount = 0
    private var elapsedMinutes = 0

    private var isFirstExtend = false
    private var isFirstLoad = true

    private var walletBalance: Float = 0.0f
    private var isChatEnded2 = false

    private var isChatEnded3 = false

    private var countryCode: String = "IN"
    private var pendingMessage: String = ""

    private var firebaseUser: FirebaseUser? = null
    private var liveSessionExtendDialog: CustomLiveSessionCallExtendDialog? = null
    private var messageEventListener: MessageEventListener? = null
    private val chatAiAction = ChatAiAction(this, 1)
    private val extendedMessagesList = ArrayList(arrayListOf(2, 4))

    private val customerMessageEventListener = object : ChildEventListener {
        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
            try {
                val firebaseChatMessage = snapshot.getValue(FirebaseChatMessage::class.java)
                val chatMessage = ChatMessage()
                val key = snapshot.key

                // Keys already in paramsMap and snapshots that do not map to a FirebaseChatMessage
                // are skipped. The listener is still removed below either way.
                if (!(paramsMap.isNotEmpty() && paramsMap.containsKey(key)) && firebaseChatMessage != null) {
                    if (key != null) {
                        chatMessage.messageID = key
                    }
                    chatMessage.userId = userId.toString()
                    if (firebaseChatMessage.ts != null) {
                        // The server timestamp is shifted back by 1 ms and moved by the chatLazy
                        // offset. For example, ts 1000 with offset 200 gives 1199.
                        chatMessage.timestamp =
                            firebaseChatMessage.ts!! - 1 + aiChatViewModel.chatLazy.value
                    } else {
                        // With no server timestamp, the device clock is used, corrected by
                        // Constants.lastSyncTime and the same offset.
                        chatMessage.timestamp =
                            System.currentTimeMillis() + Constants.lastSyncTime + aiChatViewModel.chatLazy.value
                    }
                    chatMessage.message = firebaseChatMessage.m
                    chatMessage.filename = firebaseChatMessage.n
                    chatMessage.fileUrl = firebaseChatMessage.u

                    firebaseChatMessage.t?.let { time ->
                        chatMessage.type = Utils.getContentTypeName(time.toLong())
                        if(time.toLong() == 11L) // 11 payment message type
                            chatMessage.isPaymentMessage = true
                    }
                    chatMessage.rtid = firebaseChatMessage.r
                    firebaseChatMessage.s?.let {
                        chatMessage.chatOnlinePoojaOfferModel = it
                    }
                    chatMessage.clickableLink = firebaseChatMessage.lnk
                    handleIncomingMessage(chatMessage, true)
                    // This counts every accepted customer message, payment messages included.
                    chatEndReasonCode++
                    // payment messages skip the delayed task
                    if (firebaseChatMessage.t?.toLong() != 11L) {
                        // Removing before re-posting debounces the task. A burst of messages leads
                        // to a single run 500 ms after the last non-payment message.
                        mainHandler.removeCallbacks(timeoutRunnable)
                        mainHandler.postDelayed(timeoutRunnable, 500)
                    }
                }
                // The listener is detached after the first onChildAdded callback, whether or not
                // that child was accepted, so only one customer message is handled per attach. If
                // anything above throws, the catch skips this removal and the listener stays
                // attached.
                aiChatViewModel.getChatReference().child("msg").child("cust")
                    .removeEventListener(customerMessageEventListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}

        override fun onChildRemoved(snapshot: DataSnapshot) {}

        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

        override fun onCancelled(error: DatabaseError) {}
    }

    private val inChatPujaValueEventListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {}

        override fun onCancelled(error: DatabaseError) {}
    }

    /**
     * The node holds extended seconds, which are converted to milliseconds, so 90 becomes 90000. A
     * snapshot with a null key or a non-numeric value is ignored.
     */
    private val esValueListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            try {
                AppController.getInstance().logger.writeLog(
                    LOG_TAG,
                    "DataSnapshot for chatId id: ${aiChatViewModel.chatId} $snapshot"
                )
                snapshot.key?.let {
                    if (snapshot.value is Long) {
                        val extendedSeconds = snapshot.value as Long
                        val extendedMillis = extendedSeconds * 1000
                        AppController.getInstance().logger.writeLog(LOG_TAG, "extendedMillis: $extendedMillis")
                        onExtendedMillis(extendedMillis)
                    } else if (snapshot.value is Number) {
                        val extendedSeconds = (snapshot.value as Number).toLong()
                        val extendedMillis = extendedSeconds * 1000
                        AppController.getInstance().logger.writeLog(LOG_TAG, "extendedMillis: $extendedMillis")
                        onExtendedMillis(extendedMillis)
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading the value is reported through onError instead of being
                // thrown out of the Firebase callback.
                onError("Error in extended seconds: ${e.message}")
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {
            onError("es onCancelled: ${databaseError.message}")
        }
    }

    var isLoadingShown = false

    var loadingShown = false

}
