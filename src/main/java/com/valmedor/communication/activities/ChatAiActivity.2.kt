package com.valmedor.communication.activities

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.b_2
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valmedor.AiChatFeatureEnum
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.activities.UiHelpers
import com.valmedor.activities.newdesign.AppExecutors
import com.valmedor.agora.helper.TinyDB
import com.valmedor.clevertaprelated.CleverTapRelated
import com.valmedor.communication.dialog.CustomLiveSessionCallExtendDialog
import com.valmedor.communication.interfaces.OnFileDownload
import com.valmedor.communication.interfaces.OnRechargeClick
import com.valmedor.communication.interfaces.OnReviewClick
import com.valmedor.communication.interfaces.SuccessRoomCreation
import com.valmedor.communication.model.ChatMessage
import com.valmedor.communication.room.RoomCreation
import com.valmedor.communication.ui.MessagesAdapter
import com.valmedor.communication.ui.OnTimeOptionClickListener
import com.valmedor.communication.ui.PaymentTimeOptionsAdapter
import com.valmedor.di.EventTracking
import com.valmedor.di.RazorpaySubscriptionHelper
import com.valmedor.gemsservice.OnGemsRequestClickListener
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.response.Items
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.puja.model.PujaDetailForSankalap
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.ChatUtils
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.Utils
import com.valmedor.util.UtilsChatHelper
import com.valmedor.util.createDateFormatter
import com.valmedor.viewmodel.AiChatViewModel
import kotlinx.coroutines.Job
import java.io.File
import java.io.IOException
import java.util.Date


class ChatAiActivity : Hilt_ChatAiActivity(), ChatScreen.Controller, SuccessRoomCreation,
    RoomCreation.EndChat, RoomCreation.ResetTimer, ChatScreen.AttachmentUpload, PickiTCallbacks,
    OnFileDownload, ConfigFilesUpdateHelper.SendChatEndPopUpCallBack, OnRechargeClick,
    OnReviewClick, MessagesAdapter.OnPujaClickListener, OnGemsRequestClickListener,
    ChatUtils.ChatUtilsCallback, RazorpaySubscriptionHelper.SubscriptionHelperCallback

    , OnTimeOptionClickListener {
    var hasPendingExtend: Boolean = false
    var isFreeChat: Boolean = false
    var isCashBackOfferFree: Boolean = false
    var activityContext: ChatAiActivity? = null
    var chatState: Int = 0
    var accumulatedPauseMillis: Long = 0L
    var isMinimumPaidBalanceAvailable: Boolean = false
    var extendedMinutesListener: ValueEventListener? = null
    var walletBalance: Float = 0f
    var retryCount: Int = 0
    var attachmentUri2: Uri? = null
    var chargedMinutes: Int = 0
    var progressBar: ProgressBar? = null
    var eventTracking: EventTracking? = null
    var timerTextView: TextView? = null
    var prefUtil: SharedPrefUtil? = null
    var alertDialog: AlertDialog? = null
    var tinyDbInstance: TinyDB? = null
    var progressDialog: ProgressDialog? = null
    var pickiT: PickiT? = null
    var messageJob: Job? = null
    var extendDialog: CustomLiveSessionCallExtendDialog? = null
    var isAiChatActive: Boolean = false
    var chatHelper: UtilsChatHelper? = null
    var dodoCountdownTimer: CountDownTimer? = null
    var chatScreen: ChatScreen? = null
    var expertId: Int = 0
    var isChatActive: Boolean = false
    var firebaseUser: FirebaseUser? = null
    var psychicSummary: PsychicSummaryViewModel? = null
    var items: Items? = null
    var infoDialog: AlertDialog? = null
    var apiViewModel: ApiViewModel? = null
    var roomCreation: RoomCreation? = null
    var chatAiWatcher: ChatAiWatcher? = null
    var currencyCode: String? = null

    // Final fields below are initialized in the constructor
    val EXPERT_INFO_REQUEST_CODE: Int
    val mainHandler: Handler
    val chatStartDate: Date
    val ATTACHMENT_RESULT: Int
    val inChatPujaValueEventListener: ValueEventListener
    val messageList: ArrayList<Any>
    val chatAiRunnable: ChatAiRunnable
    val optionList: ArrayList<Any>
    val esValueListener: ValueEventListener
    val uiHandler: Handler

    fun openMainActivity() {
        startActivity(Intent(activityContext, MainActivity::class.java))
        finishAffinity()
    }

    // Reads the auto- or manual-extend minute options from prefs. A missing, unparseable, null or
    // empty value falls back to 5, 10 and 20, so the adapter always receives at least one option.
    fun prepareDataForTimeOptionsAdapter(
        recyclerView: RecyclerView, isAutoExtend: Boolean
    ) {
        val jsonKey =
            if (isAutoExtend) "AUTO_EXTENDS_MINUTES_JSON" else "MANUAL_EXTENDS_MINUTES_JSON"
        val jsonString = sharedPrefUtil.getGenericString(jsonKey)

        var minutesList: List<Int>? = ArrayList()

        if (!jsonString.isNullOrEmpty()) {
            try {
                val listType = object : TypeToken<ArrayList<Int>>() {}.type
                // A value like "[5,10,20]" parses to a list of Ints. A parse error is only logged
                // and leaves the list empty, which triggers the fallback.
                minutesList = gson.fromJson<ArrayList<Int>>(jsonString, listType)
            } catch (e: Exception) {
                AppController.getInstance().logger.writeLog(
                    LOG_TAG,
                    "Error parsing AutoExtendsMinutes from SharedPreferences in prepareDataForTimeOptionsAdapter"
                )
            }
        }

        // Fall back to default values if parsing failed or the list is empty
        if (minutesList.isNullOrEmpty()) {
            AppController.getInstance().logger.writeLog(
                LOG_TAG, "AutoExtendsMinutes not loaded or empty. Using default values for adapter."
            )
            minutesList = ArrayList(arrayListOf(5, 10, 20))
        }


        AppController.getInstance().logger.writeLog(
            LOG_TAG, "Preparing TimeOptionsAdapter with values: $minutesList"
        )
        val adapter = PaymentTimeOptionsAdapter(
            this, minutesList, chargeRate, currencyId, this
        )
        recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    // Refresh payment gateway list for the subscription status
    fun refreshPaymentGatewayList() {
        // Only non-Indian users get this refresh. The WS payment flow is shown exactly when
        // subscription is not enabled for the session user, and the auto-payment timer flag is
        // cleared before gateways reload.
        if (!isIndianUser()) {
            AppController.getInstance().logger.writeLog(
                LOG_TAG, "refreshPaymentGatewayListForSubscriptionStatus after successful subscription payment or offer redemption."
            )
            isChatActive = false
            val showFlowKey = "SHOW_WS_PAYMENT_FLOW"
            sharedPrefUtil.saveGenericBoolean(
                showFlowKey, !sharedPrefUtil.getGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER")
            )
            val keyToRemove = "IS_AUTO_PAYMENT_TIMER_STARTED"
            sharedPrefUtil.saveGenericBoolean(keyToRemove, false)
            aiChatViewModel.loadGateways()
        }
    }

    // The path must match the one the listener was added on:
    // users/<psychicId>/invites/<invite_key>/efm. Any exception here, including a null
    // psychicSummary, is printed and ignored.
    fun removeExtendedFreeMinutesValueListener() {
        if (extendedMinutesListener != null) {
            AppController.getInstance().logger.writeLog(LOG_TAG, "removeExtendedFreeMinutesValueListener")
            try {
                val usersReference = AppController.getInstance().usersReference
                val AGORA_CHANNEL_NAME: String = psychicSummary!!.psychicId.toString()
                val inviteId: String = AppPref.getStringPref(this, "invite_key")
                usersReference.child(AGORA_CHANNEL_NAME).child("invites").child(inviteId)
                    .child("efm").removeEventListener(
                    extendedMinutesListener!!
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Zeroes every extension and pause flag so the next resume starts from a clean state.
    fun resetChatExtensionPrefs() {
        accumulatedPauseMillis = 0L
        tinyDbHelper.apply {
            putLong("chat_extended_millis", 0L) // Reset extended time
            putLong("pause_time", 0L) // Reset pause time
            putBoolean("payment_required", false) // Reset payment required flag
            putBoolean("is_payment_insufficient", false) // Reset insufficient payment flag
            putBoolean("is_for_puja", false)
        }
        tinyDB.putBoolean("is_for_gems", false)
    }

    // Does nothing unless payment_required is set. It removes the "es" node and the puja pause
    // listener, delivers any paid puja or gems message, applies the extension and pause, then
    // either restarts the countdown or ends the chat.
    fun handleChatResume(isFromResume: Boolean) {
        if (tinyDbHelper.getBoolean("payment_required")) {
            aiChatViewModel.chatReference.child("st").child("es").removeValue()
            // is_for_gems is read from tinyDB, the same store resetChatExtensionPrefs writes it
            // to.
            if (tinyDbHelper.getBoolean("is_for_puja") || tinyDB.getBoolean("is_for_gems")) {
                val AGORA_CHANNEL_NAME: String = expertId.toString()
                AppController.getInstance().usersReference.child(AGORA_CHANNEL_NAME).child("invites")
                    .child(AppPref.getStringPref(this, "invite_key"))
                    .child("pause").child("pt")
                    .removeEventListener(inChatPujaValueEventListener)
            }
            val paidPujaOrderId = sharedPrefs.getGenericString("PURCHASED_PUJA_ORDER_ID")
            val paidGemsOrderId = sharedPrefUtil.getGenericString("PURCHASED_GEMS_ORDER_ID")
            if (!paidPujaOrderId.isNullOrBlank()) {
                val pujaDetailsJson =
                    Gson().e<Any>(PujaDetailForSankalap::class.java, sharedPrefs.getGenericString("DETAIL_FOR_SANKALAP")) as PujaDetailForSankalap?
                pujaDetailsJson!!.orderId = paidPujaOrderId
                // Subscribes to the group puja topic only for non-VIP purchases with a nonzero
                // item id. The id is then reset so the subscription happens once per purchase.
                if (!sharedPrefs.getGenericBoolean("isFromVipPuja") && sharedPrefs.getGenericInt("pujaItemId") != 0) {
                    AppController.getInstance().logger.writeLog(
                        LOG_TAG, "subscribeToFirebaseTopicOnPurchase: tpc_grouppuja_  " + sharedPrefs.getGenericInt("pujaItemId")
                    )
                    FirebaseMessaging.getInstance()
                        .subscribeToTopic("tpc_grouppuja_" + sharedPrefs.getGenericInt("pujaItemId"))
                    // Value first, key second.
                    sharedPrefs.saveGenericInt(0, "pujaItemId")
                }
                val jsonData = Gson().toJson(pujaDetailsJson)
                sharedPrefs.saveGenericString("DETAIL_FOR_SANKALAP", jsonData)
                sendPaymentMessage(this.getString(R.string.puja_promotional_message, paidPujaOrderId))
                try {
                    val pujaDetails = Constants.pujaDetailItems
                    if (pujaDetails != null) {
                        cleverTapTrackingEvent.trackPujaEvent(
                            pujaDetails.itemId ?: 0,
                            pujaDetails.pujaName ?: "",
                            pujaDetails.pujaType ?: 0,
                            pujaDetails.variantName ?: "",
                            pujaDetails.netAmt ?: 0.0,
                            currencyCode,
                            pujaDetails.isFree,
                            expertId,
                            "",
                            "Puja Booked",
                            items
                        )

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Clearing the order id keeps the promotional message from being sent again on the
                // next resume.
                sharedPrefs.saveGenericString("PURCHASED_PUJA_ORDER_ID", "")
            }
            if (!paidGemsOrderId.isNullOrBlank()) {
                sendPaymentMessage(this.getString(R.string.gems_promotional_message, paidGemsOrderId))
                sharedPrefs.saveGenericString("PURCHASED_GEMS_ORDER_ID", "")
            }
            hideChatViews()

            if (roomCreation == null) {
                roomCreation = RoomCreation(this, userInfo)
            }
            var extendedMillis = tinyDbHelper.getLong("chat_extended_millis")
            UiHelpers.logLongValue("resume extendedMillis: ", extendedMillis, AppController.getInstance().logger, LOG_TAG)
            if (extendedMillis > 0) {
                AppController.getInstance().logger.writeLog(
                    LOG_TAG, "Since user has extended chat successfully so calling wallet API for updated wallet plans"
                )
                sharedPrefUtil.saveGenericString("wallet_data_last_synced", "")
                // True only while the chat has no start time yet.
                isAiChatActive = chatHelper!!.chatStartTime <= 0
                loadWalletPlans()
                // After successful subscription payment or offer redemption refresh payment list
                refreshPaymentGatewayList()
            }

            val futurePauseTimeThreshold = sharedPrefs.getGenericLong("PAUSE_TIME_THRESHOLD")
            AppController.getInstance().logger.writeLog(LOG_TAG, "pause threshold: $futurePauseTimeThreshold")
            // The device clock plus Constants.lastSyncTime is the clock for every "now" in this
            // class. The stored pause_time has to be on the same basis, or the difference is
            // skewed.
            val currentPauseTime = System.currentTimeMillis() + Constants.lastSyncTime
            UiHelpers.logLongValue("pause resume time: ", currentPauseTime, AppController.getInstance().logger, LOG_TAG)
            val difference = currentPauseTime - tinyDbHelper.getLong("pause_time")
            UiHelpers.logLongValue("difference: ", difference, AppController.getInstance().logger, LOG_TAG)
            // Truncates toward zero, so 65999 ms gives 65 s.
            val diffInSec: Long = difference / 1000
            // Otherwise the accumulated pause is compared with itself
            val pauseComparisonValue: Long =
                if (extendedMillis > 0 || !TextUtils.isEmpty(paidPujaOrderId) || accumulatedPauseMillis >= futurePauseTimeThreshold) {
                    diffInSec
                } else {
                    accumulatedPauseMillis
                }
            if (extendedMillis > 0L && !isFromResume) {
                isCashBackOfferFree = false
                // Runs only on a fresh extension, not on resume. chargedMinutes is added in ms, so
                // 10 minutes adds 600000.
                extendedMillis += (chargedMinutes * 60L * 1000)
            }

            // On the offer or free-chat path the stored extension is dropped and extendedMillis
            // becomes 0, so no minutes are added further down.
            if ((hasPendingExtend || isFreeChat) && !isFromResume && pauseComparisonValue < accumulatedPauseMillis) {
                tinyDbHelper.putBoolean("is_from_recharge_success", extendedMillis > 0)
                tinyDbHelper.putLong("chat_extended_millis", 0L)
                isMinimumPaidBalanceAvailable =
                hasEnoughWalletBalance()
                tinyDbHelper.putBoolean("is_minimum_paid_balance_available",
                    isMinimumPaidBalanceAvailable)
                AppController.getInstance().logger.writeLog(LOG_TAG, "offer chat so resetting extendedMillis: 0")
                extendedMillis = 0L
            } else {
                // Free chat takes precedence over a pending extend. Neither runs when coming from
                // resume.
                if (!isFromResume) {
                    if (isFreeChat) onFreeChatConsumed()
                    else if (hasPendingExtend) {
                        handlePendingExtend()
                    }
                }

                applyExtendedMillis(extendedMillis)
            }
            // Integer division drops the remainder, so 90000 ms adds 1 minute.
            chatHelper!!.addTotalChatMinutes(
                    extendedMillis.toInt() / 60000, // Convert millis to minutes
                this
            )
            // With an insufficient payment, the whole gap counts as pause. Otherwise only the part
            // beyond the threshold counts. For example, threshold 30 and diffInSec 50 add 20 s; at
            // or below 30 nothing is added.
            if (tinyDbHelper.getBoolean("is_payment_insufficient")) {
                chatHelper!!.addPauseTime(this, diffInSec)
            } else if (diffInSec > futurePauseTimeThreshold) {
                val pauseTimeInSec: Long = diffInSec - futurePauseTimeThreshold
                chatHelper!!.addPauseTime(this, pauseTimeInSec)
            }

            val totalPauseTime =
                chatHelper!!.chatPauseTime * 1000L // Convert to milliseconds
            UiHelpers.logLongValue("totalPauseTime: ", totalPauseTime, AppController.getInstance().logger, LOG_TAG)
            // Remaining seconds are the total minutes in ms, minus the time elapsed since
            // chatStartTime, plus the paused ms. For example, 10 minutes total, 7 minutes elapsed
            // and 60 s paused give (600000 - 420000 + 60000) / 1000 = 240 s.
            val totalSecondsForRT =
                (chatHelper!!.totalChatMinutes * 60L * 1000 - (System.currentTimeMillis() + Constants.lastSyncTime - chatHelper!!.chatStartTime) + totalPauseTime) / 1000
            UiHelpers.logLongValue("totalSecondsForRT: ", totalSecondsForRT, AppController.getInstance().logger, LOG_TAG)
            if (tinyDbHelper.getBoolean("is_payment_insufficient")) {
                if (totalSecondsForRT > 0) {
                    if (extendDialog != null) {
                        extendDialog?.cancelAndDismiss()
                    }
                } else {
                    // Time is already over: recalculate the reconnect and heartbeat intervals
                    val temp: Long = Constants.reconnectIntervalSeconds;
                    Constants.reconnectIntervalSeconds =
                            Constants.heartbeatIntervalSeconds - (Constants.reconnectIntervalSeconds + 10 + diffInSec);
                    Constants.heartbeatIntervalSeconds = temp;
                }
            }
            // Clears the extension and pause state before the countdown starts, so a later resume
            // cannot apply the same extension twice.
            resetChatExtensionPrefs()
            // Zero or negative remaining time ends the session instead of starting the countdown.
            if (totalSecondsForRT > 0L) {
                startChatCountdown()
            } else {
                onNoRemainingTime()
            }
        }
    }

    // progressDialog must be non-null. Each call builds and shows a new dialog whose bar runs from
    // 0 to 100.
    override fun showProgressDialog() {
        if (progressDialog!!.isShowing) {
            progressDialog!!.cancel()
        }
        val dialogBuilder =
            AlertDialog.Builder(ContextThemeWrapper(this, R.style.myDialog))
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_layout, null)
        timerTextView =
            dialogView.findViewById<View>(R.id.percentText) as TextView?
        timerTextView?.setOnClickListener(ChatAiClickListener(this, 0))
        progressBar = dialogView.findViewById<View>(R.id.mProgressBar) as ProgressBar?
        progressBar?.setMax(100)
        dialogBuilder.setView(dialogView)
        alertDialog = dialogBuilder.create()
        alertDialog!!.show()
    }

    // chatSessionFlag lives in the companion, so the code is shared by every instance and is
    // logged as the end reason.
    fun handleRoomError(roomError: Int, roomErrorMessage: String) {
        chatSessionFlag = roomError.toLong()
        val logger = AppController.getInstance().logger
        logger.writeLog(LOG_TAG, b_2.n("ChatEndReason: roomError: ", chatSessionFlag, logger))
        showRoomErrorMessage(roomErrorMessage)
    }

    // invite_key is read back when listeners are removed under the users reference, so this has to
    // run before those removals.
    fun saveInviteKeyToPrefs() {
        val logger = AppController.getInstance().logger
        logger.writeLog(LOG_TAG, b_2.l(logger, "invite key: ", aiChatViewModel.userId))
        AppPref.putStringPref(this, "room_id", aiChatViewModel.chatId)
        AppPref.putBooleanPref(
            this,
            "is_ai_chat",
            psychicSummary != null && psychicSummary!!.isAiEnabled
        )
        AppPref.putStringPref(
            this,
            "invite_key",
            aiChatViewModel.userId
        )
    }

    // Skipped unless the tracker and items are set. Tracking exceptions are swallowed.
    fun trackLpoExpertShown(
        isShow: Boolean,
    ) {
        if (cleverTapTrackingEvent != null && items != null) {
            val context = activityContext!!
            val psyModelItems = items!!
            try {
                val eventData = mapOf(
                    "Expert ID" to psyModelItems.eid, "IsShow" to isShow
                )
                CleverTapRelated(context).trackEvent("Show LPO Expert", eventData)
            } catch (e: Exception) {
                e.message
            }
        }
    }

    // Any progress dialog is closed first. Files over 5 MB (5 × 1024 × 1024 bytes) are rejected
    // with a toast and no upload. A compression IOException is printed and nothing is uploaded.
    override fun onFileProcessed(path: String, reason: String, wasSuccessful: Boolean) {
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.cancel()
        }
        if (wasSuccessful) {
            val loadedFile = File(path)
            // 5 MB limit
            if (loadedFile.length() > 5242880L) {
                Toast.makeText(
                    this, getString(R.string.file_size_exceeds), Toast.LENGTH_LONG
                ).show()
                pickiT!!.c()
                return
            }
            try {
                // Compression reads from attachmentUri2, not from the processed path.
                val bitmap = Utils.compressImageToFile(this, attachmentUri2)
                val loadedFileUri: Uri = Uri.fromFile(bitmap)
                uploadFile(bitmap, loadedFileUri)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            val logger = AppController.getInstance().logger
            logger.writeLog(
                LOG_TAG, b_2.l(logger, "There is some error while selecting file ", reason)
            )
        }
    }

    // A null message is ignored. Messages that are due are shown, later ones are queued, and every
    // message is saved on the disk IO thread.
    fun handleIncomingMessage(message: ChatMessage?, isCustomerMessage: Boolean) {
        if (message != null){
            // If the message contains a DOB, PDOB, LOC or [SC- command, reset the share features
            if ((message.message != null && message.message!!.length > 0 && (message?.message!!.contains(
                    AiChatFeatureEnum.DOB.value
                ) || message!!.message!!.contains(AiChatFeatureEnum.PDOB.value) || message!!.message!!.contains(
                    AiChatFeatureEnum.LOC.value
                ))) || message.message!!.contains("[SC-")
            ) {
                chatScreen?.resetShareFeatures()
            }
            // chatStartDate is reused as a scratch Date for formatting each message time.
            chatStartDate.time = message!!.timestamp
            val timestampLog = b_2.l(
                AppController.getInstance().logger, "Message TimeStamp====",
                createDateFormatter(DateFormatterEnum.TIME).format(chatStartDate)
            )
            AppController.getInstance().logger.writeLog(LOG_TAG, timestampLog)
            UiHelpers.logBooleanValue("isCustomerMessage: ", isCustomerMessage, AppController.getInstance().logger, LOG_TAG)
            val messageTimestamp = message!!.timestamp
            if (isCustomerMessage) {

                Constants.inChatPauseTime = tinyDbHelper.getLong("chat_pause_time")
                AppPref.putLongPref(this, "last_msg_time", messageTimestamp)
                AppPref.putLongPref(
                    mContext,
                    "EXP_LAST_DELIVERY_TIME",
                    messageTimestamp + 1
                )
                chatScreen!!.messagesAdapter.readTimestamp = messageTimestamp + 1
                val logger = UiHelpers.logLongValueAndGetController(
                    "Last message TimeStamp====", messageTimestamp, AppController.getInstance().logger, LOG_TAG
                ).logger
                UiHelpers.logLongValue(
                    "IN_CHAT_PAUSE_TIME===",
                    Constants.inChatPauseTime,
                    logger,
                    LOG_TAG
                )
            } else {
                // Only genuine expert replies update exp_last_msg_time. Promotional, low-balance
                // and payment messages are excluded.
                if (!message!!.isPromotionalMessage && !message!!.isLowBalanceMessage && !message!!.isPaymentMessage) {
                    AppPref.putLongPref(this, "exp_last_msg_time", messageTimestamp)
                    UiHelpers.logLongValue(
                        "exp Last message TimeStamp====",
                        messageTimestamp,
                        AppController.getInstance().logger,
                        LOG_TAG
                    )
                }
            }
            // Queued messages that are due now are shown before the current one, which keeps them
            // in timestamp order.
            var list = aiChatViewModel.takeMessagesUpTo(System.currentTimeMillis() + Constants.lastSyncTime,
                MessageRefreshCallback(this, 0))
            if (list != null) {
                for (tempMessage in list) {
                    chatScreen?.addMessage(tempMessage)
                }
            }
            // A message stamped in the future stays in the pending queue until it falls due.
            if (message!!.timestamp <= System.currentTimeMillis() + Constants.lastSyncTime) {
                chatScreen!!.addMessage(message)
                //triggering initial gpt message
                if (aiChatViewModel.messages.size == 0) {
                    triggerGptRequest()
                }
            } else {
                aiChatViewModel.messages.add(message)
            }
            AppExecutors.getInstance().diskIO().execute(AiMessageSaveTask(this, message!!, 1))
        }

    }

    // JvmField statics are shared across all instances of this screen.
    companion object {
        @JvmField
        val LOG_TAG: String = ChatAiActivity::class.java.simpleName
        @JvmField
        var chatInitThresholdMillis: Long = 0
        @JvmField
        var chatSessionFlag: Long = 0
        @JvmField
        var chatEndReasonCode: Int = 0
    }

}
