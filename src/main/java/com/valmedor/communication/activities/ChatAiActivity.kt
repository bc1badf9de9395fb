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
import android.content.Intent
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.SharedSteps
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.AiChatFeatureEnum
import com.valmedor.activities.MainActivity
import com.valmedor.activities.UiHelpers
import com.valmedor.activities.newdesign.AppExecutors
import com.valmedor.clevertaprelated.CleverTapRelated
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.communication.ui.PaymentTimeOptionsAdapter
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.puja.model.PujaDetailForSankalap
import com.valmedor.util.createDateFormatter
import java.io.File
import java.io.IOException
import com.valmedor.activities.CheckoutAllPayments
import com.valmedor.activities.CheckoutStripeActivityNew
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.response.ChatViewModel
import com.valmedor.model.response.Plan
import com.valmedor.model.response.PlanViewModel
import com.valmedor.util.UtilsKotlin
import android.os.Environment
import android.os.SystemClock
import androidx.lifecycle.ViewModelLazy
import com.valmedor.model.enums.OfferEligibleForID
import com.valmedor.model.request.SessionPauseType
import java.text.SimpleDateFormat
import java.util.Locale
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valmedor.model.enums.Culture
import com.valmedor.model.request.StartChatCreator
import com.valmedor.tracking.CustomTrackingEvent
import java.text.MessageFormat
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import com.valmedor.model.enums.UserRoleEnum
import com.valmedor.model.request.ChatEndModel
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.model.response.WalletViewModel
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.FileUtils
import com.valmedor.util.Logger
import com.valmedor.util.isInternetAvailable
import com.valmedor.util.showAlertDialog
import java.util.UUID
import android.content.Context
import com.valmedor.model.enums.GenderType
import com.valmedor.model.enums.MaritalStatusType
import com.valmedor.model.request.CustomerPreference
import com.valmedor.util.openFile
import com.theartofdev.edmodo.cropper.CropImage
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.Query
import com.valmedor.asynctask.GetFromLocalDb
import com.valmedor.model.request.CustomerPreferenceForChatFirstMsg
import com.valmedor.model.response.AccountViewModel
import com.valmedor.sessionqueuehelper.UserSessionQueueHelper
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.buildPsychicSummary
import com.valmedor.util.loadPsyModel
import android.Manifest
import android.content.pm.PackageManager
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.valmedor.activities.PujaDetailActivity
import com.valmedor.activities.PujaDetailBsFrag
import com.valmedor.communication.dialog.CustomRatingDialog
import com.valmedor.gemsservice.GemsDetailBottomSheetFrag
import com.valmedor.gemsservice.ProductDetailsActivity
import com.valmedor.util.NotificationUtils
import com.valmedor.util.getAdjustedCurrentTimeMillis
import javax.inject.Inject
import androidx.appcompat.app.AppCompatActivity
import android.provider.MediaStore
import com.google.firebase.storage.UploadTask

/**
 * Implements the screen controller, the attachment and download callbacks, the room-creation
 * results, the PickiT file callbacks, and the recharge, review, puja/gems, chat-utils,
 * subscription-payment and time-option callbacks, so the activity itself is handed over wherever
 * one of these listeners is needed, as in setupContentView and prepareDataForTimeOptionsAdapter.
 */
@AndroidEntryPoint
open class ChatAiActivity : Hilt_ChatAiActivity(), ChatScreen.Controller, SuccessRoomCreation, RoomCreation.EndChat,
    RoomCreation.ResetTimer, ChatScreen.AttachmentUpload, PickiTCallbacks, OnFileDownload,
    ConfigFilesUpdateHelper.SendChatEndPopUpCallBack, OnRechargeClick, OnReviewClick,
    MessagesAdapter.OnPujaClickListener, OnGemsRequestClickListener, ChatUtils.ChatUtilsCallback,
    RazorpaySubscriptionHelper.SubscriptionHelperCallback, OnTimeOptionClickListener {


    /**
     * Built in setupContentView before any other setup step; most methods dereference it with !!,
     * so none of them may run before onCreate has created it.
     */
    var chatScreen: ChatScreen? = null
    /**
     * Plan options for the end-of-time extend pop-up (extendDialog.plans): setMinimumPlanAmount
     * clears it and adds three custom-amount entries, and addFirstAffordablePlan can add one
     * wallet plan that is not in it yet.
     */
    var fileList: ArrayList<PlanViewModel>? = null
    /**
     * Minutes added to the wallet-derived minutes when startChatAfterCallingAPI computes the
     * end-time minutes it sends.
     */
    var extraMinutes = 0;
    /**
     * Wallet recharge plans: loadWalletPlans appends the cached plans here, and openCheckout picks
     * the first one whose amount reaches the low offer price times getOfferMultiplier.
     */
    var chatMessages: ArrayList<PlanViewModel>? = null

    /**
     * Holds the chat id, the thread id (stored as the invite key), the queue of messages with
     * future timestamps, the gateway list and the customer's first-message preference;
     * chatReference() is the root of every msg, st and lrt path used here.
     */
    val aiChatViewModel: AiChatViewModel by viewModels()
    var pickiT: PickiT? = null

    /**
     * Low-price extension state: while true, getOfferMultiplier returns the low-offer minutes,
     * hasEnoughWalletBalance deducts the low-offer cost and getChatTimeLimit uses lastChatTime;
     * onLowPriceChatConsumed and resetOfferState clear it.
     */
    var hasPendingExtend = false
    private var attachmentDialog: AlertDialog? = null



    private var chatInitiationTime: Long = 0
    /**
     * Attached by loadChat to lrt/lert and removed in removeRoomListeners; each change carries the
     * expert's last-read timestamp as a Long, which also moves the adapter's read marker.
     */
    val lastTimeReadValueEventListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            if (snapshot.exists() && snapshot.value != null) {
                val deliveryTime = snapshot.value as Long
                AppController.getInstance().logger.writeLog(
                    LOG_TAG, "Last message read timestamp is : $deliveryTime"
                )
                // The first value after a fresh start (loadChat zeroes EXP_DELIVERY_TIME) fills
                // the first delivery time; later values only overwrite EXP_LAST_DELIVERY_TIME.
                // endChat formats both into the chat-end report, sending an empty string for a
                // stored 0.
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

    /**
     * Carries countdownRunnable, which stopChatTimers removes when a payment starts or the payment
     * strip closes.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Carries the debounced timeoutRunnable; stopIdleTimers removes it from here.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Debounced task: each non-payment customer message removes it and posts it again 500 ms
     * later, so three messages 200 ms apart run it once, 500 ms after the third.
     */
    private val timeoutRunnable = ChatAiTask(this, 3)
    /**
     * Removed from uiHandler by stopChatTimers; nothing else in this class touches it.
     */
    var countdownRunnable: ChatAiTask? = null
    /**
     * Cancelled as soon as the customer sends a message through sendMessage, and in stopIdleTimers
     * from onDestroy.
     */
    var countdownJob: Job? = null
    /**
     * stopChatTimer cancels and clears it together with the session timer; stopExtendTimers only
     * cancels it.
     */
    var extendTimerTask: CountDownTimer? = null
    /**
     * initiateAutoPayment sets its activity to this before requesting the client secret, and
     * onPaymentSuccess sets it back to null once the payment went through.
     */
    @Inject lateinit var subscriptionHelper: RazorpaySubscriptionHelper

    /**
     * Shared by uploads and downloads; each uploadFile or onDownload call replaces it, so only the
     * latest dialog is reachable from here.
     */
    var progressBarDialog: ProgressBarDialog? = null

    /**
     * Set by onResume; onPause clears it only when no payment is in progress.
     */
    var isInForeground = false
    @Inject lateinit var eventTracking: EventTracking
    /**
     * Created in initializeState; it supplies the typing listener that loadChat starts and
     * removeRoomListeners detaches. While it is null onPaymentSuccess only logs.
     */
    var chatUtils: ChatUtils? = null
    var isRecording = false
    private var chatPrefUtil: SharedPrefUtil? = null


    /**
     * Created cancelable in initializeState; endChat sets the end-reason text and shows it unless
     * it is already showing, and dismissEndChatDialog hides it.
     */
    var endChatDialog: ProgressDialog? = null
    /**
     * Partial wake lock from initWakeLock; onResume acquires it with a one-hour timeout and
     * onPause releases it when held. onPause dereferences it with !!, relying on onCreate having
     * run.
     */
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * Set to this in initializeState and used with !! wherever a context or activity is required.
     */
    var activityContext: ChatAiActivity? = null
    private var reason: String = ""

    /**
     * Free-chat offer flag taken in initListener from items.ifree == 1, or from a positive
     * freeMinutes on psychicSummary; onFreeChatConsumed and resetOfferState clear it.
     */
    var isFreeChat: Boolean = false
    /**
     * A reused Date: handleIncomingMessage sets it to each message's timestamp only to format the
     * time in a log line.
     */
    val chatStartDate: Date = Date()
    /**
     * Set by checkFreeChatCashBackOffer; with isChatEnded2 also set, hangUp shows the exit text
     * instead of the end-chat warning.
     */
    var isCashBackOfferFree: Boolean = false
    /**
     * Set in initListener when the wallet still buys at least one paid minute beyond the low-offer
     * amount; applyAddedMinutes clears it.
     */
    var hasAdditionalBalanceForLowOffer = false
    /**
     * When true, end reasons 3 and 6 show the client-hung-up text instead of the
     * insufficient-balance text in endChat.
     */
    private var clientHungUp = false
    /**
     * Guard for endChat's main body; finishChatSetup sets it, onChatStarted clears it, and
     * setCharge with readyToGo false reloads it from is_free_chat_time_is_up.
     */
    var isChatEnded = false


    /**
     * Source value passed to trackChatEvent.
     */
    val chatSource = 0

    private var chatReadyFlag = false
    /**
     * True when the restored session start time is 0 or less, that is, no session clock exists
     * yet. loadChat then starts the clock, getChargeRate uses the temporary offer price, and
     * onExtendedMillis treats the session like an offer chat.
     */
    var isAiChatActive = false

    /**
     * Holds gateway preferences despite its name: collectGatewayPreferences refills it and
     * getBestGatewayPreference reads it, so the best gateway can only be found after a collect
     * call has run.
     */
    private val attachmentList: ArrayList<GatewayPreferencesData>? = ArrayList()

    var maxInputLength = 50
    var apiViewModel: ApiViewModel? = null
    /**
     * Per-minute charge shown to the user; routeChatStart and calculateAvailableMinutes set it
     * from getChargeRate.
     */
    var currentChargePerMinute = 0f
    /**
     * Passed to the rating dialog in onClick.
     */
    var paymentId: String = ""

    /**
     * Minimum paid minutes from MIN_PAID_MINS: routeChatStart starts without an offer only when
     * the balance covers this many minutes at the charge rate, and setMinimumPlanAmount and
     * loadWalletPlans multiply the rate by it for their thresholds.
     */
    var maxMinutes = 0
    /**
     * setMinimumPlanAmount stores here the amount of the first plan whose type is not 13,
     * truncated to Int, or 50 when there is no such plan or the amount is 0.
     */
    var initialMinutes = 0

    private val chatMode = 1
    @Inject lateinit var tinyDb: TinyDB

    /**
     * Created on demand with userInfo; every user in this class checks for null first and builds
     * it then.
     */
    var roomCreation: RoomCreation? = null
    var alertDialog: AlertDialog? = null


    /**
     * Percent text and bar of the PickiT copy dialog built in PickiTonStartListener and updated by
     * PickiTonProgressUpdate.
     */
    var timerTextView: TextView? = null
    /**
     * Built from items in initListener; many paths dereference it with !!, so they need an expert
     * model to have loaded.
     */
    var psychicSummary: PsychicSummaryViewModel? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Free minutes copied from psychicSummary in routeChatStart; a positive value lets a user with
     * a low balance still start a new chat.
     */
    private var chatCounter: Int = 0
    var progressBar: ProgressBar? = null
    /**
     * handleChatResume adds this many minutes to a successful extension; setupChatState resets it
     * to 0.
     */
    var chargedMinutes = 0

    /**
     * Created empty in setupComponents; loadChat marks its expert entries as already seen, and
     * endChat hands it to a disk-thread task when it is not null.
     */
    var pendingMessages: ArrayList<ChatMessage>? = null
    /**
     * Only the keys matter: ids of messages already shown, which both database listeners skip. The
     * send methods add their new key right after writing, before the database's copy arrives, and
     * loadChat adds the expert's stored messages.
     */
    private val paramsMap = HashMap<String, Any?>()
    /**
     * Session clock and pause bookkeeping: chatStartTime (adjusted ms), totalChatMinutes and
     * chatPauseTime (seconds), restored in setupChatState and reset at the end of endChat.
     */
    var chatHelper: UtilsChatHelper? = null
    /**
     * Up to five plans whose amount exceeds the rate times maxMinutes, shown in the recharge plan
     * list; addFirstAffordablePlan draws from it.
     */
    var giftMessages: ArrayList<PlanViewModel>? = null

    val intervalMillis = 1000L
    /**
     * Listener on the invite's efm value, created in registerRoomListeners only when
     * isExtendedMinutesEnabled is set; removeExtendedFreeMinutesValueListener detaches it.
     */
    var extendedMinutesListener: ValueEventListener? = null
    /**
     * Expert model from the intent's psy_model extra or from loadPsyModel; when present it wins
     * over psychicSummary for the offer flags in initListener.
     */
    var items: Items? = null
    /**
     * Working copy of the last plan list given to setMinimumPlanAmount.
     */
    var messageList: ArrayList<PlanViewModel>? = null
    /**
     * The session countdown; startChatTimer replaces it and stopChatTimer cancels and clears it.
     */
    var chatTimer: CountDownTimer? = null
    /**
     * Image moving through the attach flow: gallery or camera, then the cropper, then PickiT, then
     * compression and upload.
     */
    var attachmentUri: Uri? = null
    /**
     * Shown by PickiTonUriReturned and cancelled by PickiTonStartListener, which expects it to
     * exist already.
     */
    var progressDialog: ProgressDialog? = null
    var alertDialog2: AlertDialog? = null
    var isPaused = false

    /**
     * Minutes to buy in a payment, from AUTO_EXTEND_MINUTES or a chosen time option; the amount is
     * these minutes times the expert rate, e.g. 10 minutes at 2.5 gives 25 before conversion and
     * rounding up.
     */
    var autoExtendMinutes: Int = 0

    /**
     * Customer id from login_info, or the stored user_id when that account data is missing.
     */
    @JvmField var userId = 0
    /**
     * Expert id from items.eid when positive, then from psychicSummary.psychicId, which overrides
     * it.
     */
    var expertId = 0
    /**
     * Prepaid deal minutes from deal_minutes, left at 0 for emergency chats; any positive value
     * counts as enough balance in routeChatStart and hasEnoughWalletBalance.
     */
    var dealMinutes = 0
    private var messageCount = 0
    var retryCount = 0
    private var elapsedMinutes = 0

    private var isFirstExtend = false
    private var isFirstLoad = true

    /**
     * Balance used for minute counts: the stored wallet_balance, capped at the low-offer cost when
     * a low price applies; hasEnoughWalletBalance rewrites it as the stored balance minus the
     * low-offer spend.
     */
    var walletBalance: Float = 0f
    /**
     * When true, back goes to the main screen and puja or gems links open full screens instead of
     * bottom sheets.
     */
    var isChatEnded2 = false

    /**
     * Set once loadChat has run; onPause then posts a return-to-chat notification while
     * isChatEnded2 is false.
     */
    private var isChatEnded3 = false

    // ================= UTILS =================
    var countryCode: String? = null
    private var pendingMessage: String = ""

    /**
     * The FirebaseAuth user at creation time; chatUserId prefers its uid.
     */
    var firebaseUser: FirebaseUser? = null
    private var liveSessionExtendDialog: CustomLiveSessionCallExtendDialog? = null
    /**
     * Expert-message listener created in setupComponents, attached to msg/exp by loadChat and
     * detached in removeRoomListeners.
     */
    var messageEventListener: MessageEventListener? = null
    /**
     * Offer eligibility values that showEndChatExtensionPopUpIfNeeded checks bit by bit against
     * the secondary offer.
     */
    val extendedMessagesList = ArrayList<Int>()
    /**
     * Listener on msg/cust that createRoom attaches: it turns a stored customer entry into a
     * ChatMessage and shows it unless its key is already in paramsMap, then detaches itself after
     * its first onChildAdded, whether that child was skipped or shown.
     */
    private val customerMessageEventListener: ChildEventListener = object : ChildEventListener {
        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
            try {
                val firebaseChatMessage = snapshot.getValue(FirebaseChatMessage::class.java)
                val chatMessage = ChatMessage()
                val key = snapshot.key

                // Skips keys this device wrote (the send methods put them in paramsMap) and
                // entries that do not map to FirebaseChatMessage.
                if (!(paramsMap.isNotEmpty() && paramsMap.containsKey(key)) && firebaseChatMessage != null) {
                    if (key != null) {
                        chatMessage.messageID = key
                    }
                    chatMessage.userId = userId.toString()
                    // The stored ts is placed 1 ms earlier and shifted by chatTimeOffset: ts
                    // 1,000,000 with offset 0 gives 999,999.
                    if (firebaseChatMessage.ts != null) {
                        chatMessage.timestamp =
                            firebaseChatMessage.ts!! - 1 + chatTimeOffset
                    } else {
                        // Without ts the adjusted local time is used, so handleIncomingMessage
                        // treats the message as current and shows it at once.
                        chatMessage.timestamp =
                            System.currentTimeMillis() + Constants.lastSyncTime + chatTimeOffset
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
                    // Shown as a customer message, which also updates last_msg_time and the
                    // adapter's read marker.
                    handleIncomingMessage(chatMessage, true)
                    // Advances the key counter for each customer entry shown here, so the next key
                    // this device writes, c plus the counter, moves on.
                    chatEndReasonCode++
                    // payment messages skip the delayed task
                    if (firebaseChatMessage.t?.toLong() != 11L) {
                        mainHandler.removeCallbacks(timeoutRunnable)
                        mainHandler.postDelayed(timeoutRunnable, 500)
                    }
                }
                // Detaches after the first delivery, so each registration made in createRoom
                // handles a single child.
                aiChatViewModel.chatReference().child("msg").child("cust")
                    .removeEventListener(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}

        override fun onChildRemoved(snapshot: DataSnapshot) {}

        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

        override fun onCancelled(error: DatabaseError) {}
    }

    val inChatPujaValueEventListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {}

        override fun onCancelled(error: DatabaseError) {}
    }

    /**
     * Added to the status reference by onPaymentSuccess and removed by onExtendedMillis; its own
     * callbacks do nothing.
     */
    val esValueListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {}

        override fun onCancelled(error: DatabaseError) {}
    }
    var isLoadingShown = false

    @JvmField var loadingShown = false


    var chatState: Int = 0
    /**
     * Compared against second counts in updateBalanceUi (120, 90, 10, the low-balance and warning
     * thresholds) and in handleChatResume; resetChatExtensionPrefs sets it back to 0.
     */
    var accumulatedPauseMillis = 0L

    /**
     * Whether the balance covers paid chat after an offer; persisted as
     * is_minimum_paid_balance_available and read by updateBalanceUi to pick the continue prompt.
     */
    var isMinimumPaidBalanceAvailable = false
    @Inject lateinit var prefUtil: SharedPrefUtil

    var tinyDbInstance: TinyDB? = null
    var messageJob: Job? = null
    /**
     * End-of-time pop-up built in showEndChatExtensionPopUpIfNeeded; an arriving extension, a
     * resume with time left and proceedToEndChat dismiss it.
     */
    var extendDialog: CustomLiveSessionCallExtendDialog? = null

    /**
     * Payment countdown; stopChatTimers cancels and clears it, stopExtendTimers only cancels it.
     */
    var dodoCountdownTimer: CountDownTimer? = null
    // ================= FLAGS =================
    var isChatActive = false
    var infoDialog: AlertDialog? = null
    var chatAiWatcher: ChatInputWatcher? = null
    var currencyCode: String? = null

    // Fixed request codes; each must differ from the others handled in onActivityResult.
    val EXPERT_INFO_REQUEST_CODE: Int = 1004
    val ATTACHMENT_RESULT: Int = 1005
    val optionList: ArrayList<Any> = ArrayList()
    /**
     * Instance copy that hangUp refreshes from CHAT_INIT_THRESHOLD seconds times 1000; inside the
     * class this name resolves to this field, not to the companion field of the same name.
     */
    private var chatInitThresholdMillis: Long = 0
    /**
     * Emergency-chat flag from the expert model: getExpertRate multiplies by emergencyChatFactor
     * while it is set, and initListener then leaves dealMinutes at 0.
     */
    var applyMultiplier = false


    /**
     * Returns the same object as customerMessageEventListener, so createRoom's add and the
     * listener's own remove refer to one instance.
     */
    private val customerMessageListener: ChildEventListener
        get() = customerMessageEventListener
    /**
     * Listener on the invite's pause/pt value; listenForPauseTime attaches it and handleChatResume
     * detaches it after a puja or gems purchase.
     */
    val inChatPujaListener = InChatPujaValueListener()



    private var isChatWarningShown = false
    val chatDurationLimit = 0
    // ================= EXTENSION INFO =================
    var extendedMinutesCount = 0
    private var walletAmount = 0f

    private var mainMessage: String? = null
    private var infoTextView: TextView? = null
    private val timerRequestCode: Int = 1006
    private val busyRequestCode: Int = 1007
    private val requestCode = 0
    /**
     * Gates the efm listener in registerRoomListeners.
     */
    private var isExtendedMinutesEnabled = false
    private val aiChatViewModelLazy = ViewModelLazy(
        viewModelClass = AiChatViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras }
    )
    private val delayedTask = Runnable { }
    val lastTimeReadListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {}

        override fun onCancelled(error: DatabaseError) {}
    }
    var isBalanceChecked = false
    var prefs: SharedPrefUtil? = null
    var fileUri: Uri? = null
    /**
     * Currency of the cashback plan in showFreeSessionOfferDialog: 1 uses planValue, any other
     * value planUSDValue.
     */
    var planCurrencyId = 0
    var isOfferApplied = false

    var purposeOfReading: String? = null
    private var chatRate = 0f

    var isPrepaidPlan = false
    /**
     * FileProvider address of the photo file created by openCamera; onActivityResult crops from
     * it, since the camera writes its picture there.
     */
    var cameraImageUri: Uri? = null
    lateinit var sharedPref: SharedPrefUtil
    lateinit var tinySharedPref: TinyDB
    lateinit var razorpaySubscriptionHelper: RazorpaySubscriptionHelper
    /**
     * Request codes of the gallery and camera pickers; onActivityResult tells results apart only
     * by these numbers.
     */
    val requestOpenGallery: Int = 101
    val requestOpenCamera: Int = 102

    /**
     * From is_show_chat_extension; when set, initListener fetches the extension minimums and
     * listens for the extension timeout.
     */
    var isChatExtensionAvailable = false
    var extendTimerTillMessagesTimer: ExtendTimerTillMessagesTimer? = null
    /**
     * Low-price offer flag from items.isLowPriceApplied (or lprc == 1 on psychicSummary), only
     * while there are no deal minutes; it caps walletBalance in initListener.
     */
    var isLowPriceApplied = false
    var lastMessage: String? = ""


    private var currencySymbol: String? = null
    val callbackHandler = Handler(Looper.getMainLooper())
    /**
     * Expert messages received in this session by MessageEventListener; loadChat scrolls the list
     * to its last index.
     */
    val messagesList = ArrayList<ChatMessage>()
    /**
     * Companion state is shared by every instance in the process, so chatSessionFlag and
     * chatEndReasonCode outlive one activity until initializeState or finishEveryThing resets
     * them.
     */
    companion object {

        @JvmField
        val LOG_TAG: String = ChatAiActivity::class.java.simpleName
        @JvmField
        var chatInitThresholdMillis: Long = 0
        // End reason of the session: 1 at creation, a room error's code, 5 after onSuccess, then
        // endChat's final flag, which picks the end text and goes into the chat-end report.
        @JvmField
        var chatSessionFlag: Long = 0
        // Sequence number for the customer message keys ("c1", "c2", ...)
        var chatEndReasonCode = 0
    
        // Chooses the start path: with a chat id it always resumes (sets the adapter's user id,
        // shows the session, loadChat); without one it starts a new chat if the balance covers
        // maxMinutes, deal minutes exist, or an offer applies. Example: balance 100, rate 10,
        // maxMinutes 5 gives 100 >= 50, so a new chat starts.
        fun routeChatStart(activity: ChatAiActivity)
        {
            if(activity.psychicSummary!!.freeMinutes!=null) {
                activity.chatCounter = activity.psychicSummary!!.freeMinutes!!
            }
            if(activity.psychicSummary!!.charge!=null) {
                activity.currentChargePerMinute = activity.getChargeRate()
            }
            AppController.getInstance().logger.writeLog(LOG_TAG, "psyCharge B: " + activity.currentChargePerMinute)

            // A free-minute start needs minFreeMins minutes of balance: balance 30, rate 10,
            // minFreeMins 2 gives 30 >= 20.
            val minFreeMins  = AppPref.getMinFreeMins(activity).toFloat()
            val enoughAmount = activity.walletBalance >= activity.currentChargePerMinute * minFreeMins

            if (activity.walletBalance >= activity.currentChargePerMinute * activity.maxMinutes || activity.dealMinutes > 0) {
                if (TextUtils.isEmpty(activity.aiChatViewModel.chatId)) {
                    activity.startNewChat()
                } else {
                    activity.chatScreen!!.messagesAdapter.setCurrentUserId(activity.chatUserId())
                    activity.showChatSession()
                    activity.loadChat()
                }
            } else {
                val isOfferFromOperation = activity.prefUtil.getGenericBoolean("isofer_from_operation")
                if (TextUtils.isEmpty(activity.aiChatViewModel.chatId)) {
                    // Reads as isOfferFromOperation || (free minutes left && enough balance && not
                    // ended); when none holds, no chat starts and nothing is shown here.
                    if (isOfferFromOperation || activity.chatCounter > 0 && enoughAmount && !activity.isChatEnded) {
                        activity.startNewChat()
                    }
                } else {
                    activity.chatScreen!!.messagesAdapter.setCurrentUserId(activity.chatUserId())
                    activity.showChatSession()
                    activity.loadChat()
                }
            }

        }


        // Runs action unless the message carries an error code with no text; then the chat ends
        // with reason 5, the room status is updated and an OK-only error dialog appears. An error
        // code with text still lets the message through.
        fun handleErrorCode(
            activity: ChatAiActivity,
            message: FirebaseChatMessage,
            action: () -> Unit
        ) {
            if (message.e != null && message.e!!.c != null) {
                AppController.getInstance().logger.writeLog(
                    LOG_TAG,
                    "HandleErrorCode------>   ErrorMessage: " + message.e!!.m + " \nErrorCode: " + message.e!!.c
                )
                val customerMessage = message.m
                if (customerMessage == null || customerMessage.isEmpty()) {
                    activity.endChat(5L, true)


                    val chatErrorDialog = CustomOkayCancelAlertDialog(
                        mContext = activity,
                        alertDialogListener = ConfirmationDialogListener()
                    )
                    chatErrorDialog.hideCancelButton = true
                    chatErrorDialog.setOkayText(activity.getString(R.string.ok))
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


        // Hides the charge text, typing indicator and card panel at once, then runs the activity's
        // own onTimerFinishedMatter in lifecycleScope, which is cancelled if the activity is
        // destroyed first.
        fun onTimerFinishedMatter(activity: ChatAiActivity) {
            activity.chatScreen!!.chargesPerMinText.visibility = View.GONE
            activity.chatScreen!!.setIsTyping(false)
            activity.chatScreen!!.hideCardPanel()
            activity.lifecycleScope.launch {
                activity.onTimerFinishedMatter()
            }
        }
    

        fun onTimerFinished(activity: ChatAiActivity) {
            onTimerFinishedMatter(activity)
        }

        var TAG: String = "ChatAiActivity"
        private var savedTimeMillis = 0L
        // 203 and 204 are the CropImage library's request code and error result code;
        // onActivityResult matches both.
        private const val REQUEST_CROP_PICTURE: Int = 203
        private const val REQUEST_CROP_ERROR: Int = 204

        // Request codes for the birth-place search and the one- and two-person detail forms; each
        // must differ from 101, 102, 257 and 1004 to 1007.
        private const val REQUEST_CITY_SEARCH: Int = 1001
        private const val SINGLE_DETAILS_INPUT: Int = 1002
        private const val DOUBLE_DETAILS_INPUT: Int = 1003
    
    }
    /**
     * Pays for autoExtendMinutes at the expert rate: counts the attempt against the session limit,
     * picks the best gateway, stops the payment countdowns, records a pause on the invite and
     * requests a client secret. The attempt counter rises even when no gateway is found.
     */
    fun initiateAutoPayment(repeatPayment: Boolean) {
        var totalRepeatCount = sharedPrefUtil.getGenericInt("AUTO_PAYMENT_REPEAT_COUNT_IN_SESSION")
        totalRepeatCount += 1
        sharedPrefUtil.saveGenericInt(totalRepeatCount, "AUTO_PAYMENT_REPEAT_COUNT_IN_SESSION")
        // Reads the list collectGatewayPreferences last filled; an empty list means no payment
        // starts and only a log line is written.
        val selectedGateway = getBestGatewayPreference()
        AppController.getInstance().logger.writeLog(LOG_TAG, "Selected Gateway for Payment: ${selectedGateway?.getGatewayName() ?: "null"}")

        if (selectedGateway != null) {
            stopChatTimers()
            subscriptionHelper.activity = this
            if (roomCreation == null) {
                roomCreation = RoomCreation(this, userInfo)
            }
            // Marks the invite as paused for an auto-subscription extension, keyed by the stored
            // invite key.
            roomCreation!!.updateInvitePauseTime(
                psychicSummary!!.psychicId,
                ChatPaymentType.EXTEND_BY_CLIENT_AUTO_SUBSCRIPTION.value.toLong(),
                AppPref.getStringPref(this@ChatAiActivity, "invite_key")
            )

            subscriptionHelper
            showToast(getString(R.string.payment_initiated))
            // Gateway id 7 sets isDodoPayment on the helper before the request.
            val isDodo = selectedGateway.getGatewayId() == 7
            subscriptionHelper.isDodoPayment = isDodo
            
            subscriptionHelper.callClientSecret(
                ClientSecretForPaymentGateway().apply {
                    isAutoChargeEnabled = selectedGateway.getIsForSubscription()
                    paymentGatewayId = selectedGateway.getId()
                    subscriptionId = selectedGateway.getSubscriptionId()
                    platform = 1
                    // Minutes times rate, converted to the user's currency, rounded up: 10 minutes
                    // at 2.5 is 25.0, and a converted 24.3 would become 25.0.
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
                    // Ensures a leading '?': "a=1" becomes "?a=1"; an empty string throws on it[0]
                    // and the catch sends an empty string.
                    allparams = try {
                        referInfoAndTracking.getQueryParam().let {
                            if (it[0] != '?') "?$it" else it
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    opactionType = OperationType.CHAT.value
                    actionType = OperationType.CHAT.value
                    setSubscriptionVerified(selectedGateway.getSubscriptionVerified())
                    planid = this@ChatAiActivity.getPlanId()
                    ipAddress = sharedPrefUtil.getGenericString("IP")
                    isLiveMode = true
                    isTestUser = getTestUserStatus(mActivity) == 1
                    locale_code = LocaleHelper.getPersistedLocale(this@ChatAiActivity)
                    locale_modified = sharedPrefUtil.getGenericBoolean("is_locale_changed")
                },false
            )
            
            // A repeat at the configured auto minutes is tracked as Auto Extends; a chosen option
            // or a first attempt as Minutes Extends.
            if (autoExtendMinutes == sharedPrefUtil.getGenericInt("AUTO_EXTEND_MINUTES") && repeatPayment) {
                trackPaymentGatewayEvent(autoExtendMinutes, "Auto Extends")
            } else {
                trackPaymentGatewayEvent(autoExtendMinutes, "Minutes Extends")
            }
        } else {
            AppController.getInstance().logger.writeLog(LOG_TAG, "checkoutAllPaymentViewModel is null or selectedGateway is null, cannot call clientSecretDodo")
        }
    }



    /**
     * Opens the main screen; finishAffinity then closes this activity and those below it in the
     * task.
     */
    fun openMainActivity() {
        startActivity(Intent(activityContext, MainActivity::class.java))
        finishAffinity()
    }

    /**
     * Fills the minute-option row for auto or manual extension from a stored JSON array of ints; a
     * click returns to onTimeOptionClick, since this activity is passed as the listener.
     */
    fun prepareDataForTimeOptionsAdapter(
        recyclerView: RecyclerView, isAutoExtend: Boolean
    ) {
        val jsonKey =
            if (isAutoExtend) "AUTO_EXTENDS_MINUTES_JSON" else "MANUAL_EXTENDS_MINUTES_JSON"
        val jsonString = sharedPrefUtil.getGenericString(jsonKey)

        var minutesList: List<Int>? = ArrayList()

        // A malformed array is logged and treated as no list.
        if (!jsonString.isNullOrEmpty()) {
            try {
                val listType = object : TypeToken<ArrayList<Int>>() {}.type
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
            // Default options when nothing usable was stored, for example "[]" or unparsable text.
            minutesList = ArrayList(arrayListOf(5, 10, 20))
        }


        AppController.getInstance().logger.writeLog(
            LOG_TAG, "Preparing TimeOptionsAdapter with values: $minutesList"
        )
        // The adapter prices each option with getChargeRate and currencyId.
        val adapter = PaymentTimeOptionsAdapter(
            this, minutesList, getChargeRate(), currencyId, this
        )
        recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    // Refresh payment gateway list for the subscription status
    fun refreshPaymentGatewayList() {
        // Only for users outside India (isIndianUser false): the subscription flow flag becomes
        // the opposite of the session subscription flag, the auto-payment timer flag is cleared
        // and the gateway list is fetched again, whose result reaches the gatewayResult observer
        // set in initListener.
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
            aiChatViewModel.getGateWayListFromApi()
        }
    }

    /**
     * Undoes the efm registration on the same path; any failure, including a null psychicSummary,
     * is only printed.
     */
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

    /**
     * Clears the hand-off values that loadPaymentScreen, onPause and the extend pop-up leave in
     * TinyDB, plus the in-memory pause counter; handleChatResume calls it last, so each value is
     * used once.
     */
    fun resetChatExtensionPrefs() {
        accumulatedPauseMillis = 0L
        tinyDb.apply {
            putLong("chat_extended_millis", 0L) // Reset extended time
            putLong("pause_time", 0L) // Reset pause time
            putBoolean("payment_required", false) // Reset payment required flag
            putBoolean("is_payment_insufficient", false) // Reset insufficient payment flag
            putBoolean("is_for_puja", false)
        }
        tinyDb.putBoolean("is_for_gems", false)
    }

    /**
     * Runs only after leaving for a payment (payment_required): sends purchase confirmations, adds
     * bought minutes and paused seconds to the session clock, then restarts the countdown or opens
     * the extend pop-up. With isFromResume false, as onResume passes, offers are also consumed and
     * charged minutes credited.
     */
    fun handleChatResume(isFromResume: Boolean) {
        if (tinyDb.getBoolean("payment_required")) {
            // Removes the chat's st/es value before the other hand-off steps.
            aiChatViewModel.chatReference().child("st").child("es").removeValue()
            // is_for_gems is read from tinyDb, the same store resetChatExtensionPrefs writes it
            // to.
            if (tinyDb.getBoolean("is_for_puja") || tinyDb.getBoolean("is_for_gems")) {
                // The invite path is keyed by expertId; the listener removed is
                // inChatPujaListener.
                val AGORA_CHANNEL_NAME: String = expertId.toString()
                AppController.getInstance().usersReference.child(AGORA_CHANNEL_NAME).child("invites")
                    .child(AppPref.getStringPref(this, "invite_key"))
                    .child("pause").child("pt")
                    .removeEventListener(inChatPujaListener)
            }
            // Order ids stored under the PURCHASED_* keys; each one found is announced in the chat
            // and then cleared.
            val paidPujaOrderId = prefUtil.getGenericString("PURCHASED_PUJA_ORDER_ID")
            val paidGemsOrderId = sharedPrefUtil.getGenericString("PURCHASED_GEMS_ORDER_ID")
            if (!paidPujaOrderId.isNullOrBlank()) {
                // The stored DETAIL_FOR_SANKALAP JSON must parse to an object here, since it is
                // dereferenced with !!; it is saved back with the order id set.
                val pujaDetailsJson =
                    Gson().fromJson(prefUtil.getGenericString("DETAIL_FOR_SANKALAP"), PujaDetailForSankalap::class.java)
                pujaDetailsJson!!.orderId = paidPujaOrderId
                // Non-VIP puja with a known item id: subscribes to the group topic and resets the
                // id to 0, so a later resume does not subscribe again.
                if (!prefUtil.getGenericBoolean("isFromVipPuja") && prefUtil.getGenericInt("pujaItemId") != 0) {
                    AppController.getInstance().logger.writeLog(
                        LOG_TAG, "subscribeToFirebaseTopicOnPurchase: tpc_grouppuja_  " + prefUtil.getGenericInt("pujaItemId")
                    )
                    FirebaseMessaging.getInstance()
                        .subscribeToTopic("tpc_grouppuja_" + prefUtil.getGenericInt("pujaItemId"))
                    prefUtil.saveGenericInt(0, "pujaItemId")
                }
                val jsonData = Gson().toJson(pujaDetailsJson)
                prefUtil.saveGenericString("DETAIL_FOR_SANKALAP", jsonData)
                // Posted through sendPaymentMessage, which writes it under msg/cust and shows it
                // at once.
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
                            currencyCode ?: "",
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
                // Cleared so the next resume does not send the confirmation again.
                prefUtil.saveGenericString("PURCHASED_PUJA_ORDER_ID", "")
            }
            if (!paidGemsOrderId.isNullOrBlank()) {
                sendPaymentMessage(this.getString(R.string.gems_promotional_message, paidGemsOrderId))
                prefUtil.saveGenericString("PURCHASED_GEMS_ORDER_ID", "")
            }
            hideChatViews()

            if (roomCreation == null) {
                roomCreation = RoomCreation(this, userInfo)
            }
            // A positive value means an extension was paid while away.
            var extendedMillis = tinyDb.getLong("chat_extended_millis")
            UiHelpers.logWithLong("resume extendedMillis: ", extendedMillis, AppController.getInstance().logger, LOG_TAG)
            if (extendedMillis > 0) {
                AppController.getInstance().logger.writeLog(
                    LOG_TAG, "Since user has extended chat successfully so calling wallet API for updated wallet plans"
                )
                // Blanking the cache key makes loadWalletPlans fetch plans from the server instead
                // of using the cached JSON.
                sharedPrefUtil.saveGenericString("wallet_data_last_synced", "")
                // Recomputed: true only if no session start time exists.
                isAiChatActive = chatHelper!!.chatStartTime <= 0
                loadWalletPlans()
                // After successful subscription payment or offer redemption refresh payment list
                refreshPaymentGatewayList()
            }

            // The threshold is compared with diffInSec, so it is read as seconds; pauses no longer
            // than it add nothing to the clock unless the payment was insufficient.
            val futurePauseTimeThreshold = prefUtil.getGenericLong("PAUSE_TIME_THRESHOLD")
            AppController.getInstance().logger.writeLog(LOG_TAG, "pause threshold: $futurePauseTimeThreshold")
            val currentPauseTime = System.currentTimeMillis() + Constants.lastSyncTime
            UiHelpers.logWithLong("pause resume time: ", currentPauseTime, AppController.getInstance().logger, LOG_TAG)
            // Time away since savePauseTime stored pause_time, in ms, then whole seconds: 125,400
            // ms gives 125.
            val difference = currentPauseTime - tinyDb.getLong("pause_time")
            UiHelpers.logWithLong("difference: ", difference, AppController.getInstance().logger, LOG_TAG)
            val diffInSec: Long = difference / 1000
            // Otherwise the accumulated pause is compared with itself
            val pauseComparisonValue: Long =
                if (extendedMillis > 0 || !TextUtils.isEmpty(paidPujaOrderId) || accumulatedPauseMillis >= futurePauseTimeThreshold) {
                    diffInSec
                } else {
                    accumulatedPauseMillis
                }
            // A first-time resume with an extension also credits chargedMinutes: 600,000 ms plus 2
            // charged minutes gives 720,000.
            if (extendedMillis > 0L && !isFromResume) {
                isCashBackOfferFree = false
                extendedMillis += (chargedMinutes * 60L * 1000)
            }

            // Offer chats whose away time, compared as diffInSec, is shorter than the accumulated
            // pause do not add the extension: whether one was paid is recorded, the stored
            // extension is dropped and the paid-balance check is saved for updateBalanceUi.
            // Example: accumulated 120, away 30 s gives 30 < 120.
            if ((hasPendingExtend || isFreeChat) && !isFromResume && pauseComparisonValue < accumulatedPauseMillis) {
                tinyDb.putBoolean("is_from_recharge_success", extendedMillis > 0)
                tinyDb.putLong("chat_extended_millis", 0L)
                isMinimumPaidBalanceAvailable =
                hasEnoughWalletBalance()
                tinyDb.putBoolean("is_minimum_paid_balance_available",
                    isMinimumPaidBalanceAvailable)
                AppController.getInstance().logger.writeLog(LOG_TAG, "offer chat so resetting extendedMillis: 0")
                extendedMillis = 0L
            } else {
                // Otherwise the offer is used up on a first-time resume, and any extension is
                // announced by toast.
                if (!isFromResume) {
                    if (isFreeChat) onFreeChatConsumed()
                    else if (hasPendingExtend) {
                        handlePendingExtend()
                    }
                }

                applyExtendedMillis(extendedMillis)
            }
            // Millis to whole minutes, dropping any remainder: 600,000 adds 10, 90,000 adds 1, 0
            // adds nothing.
            chatHelper!!.addTotalChatMinutes(
                    extendedMillis.toInt() / 60000, // Convert millis to minutes
                this
            )
            // After an insufficient payment every second away counts as paused; otherwise only the
            // part beyond the threshold: 150 s away with a 60 s threshold adds 90.
            if (tinyDb.getBoolean("is_payment_insufficient")) {
                chatHelper!!.addPauseTime(this, diffInSec)
            } else if (diffInSec > futurePauseTimeThreshold) {
                val pauseTimeInSec: Long = diffInSec - futurePauseTimeThreshold
                chatHelper!!.addPauseTime(this, pauseTimeInSec)
            }

            val totalPauseTime =
                chatHelper!!.chatPauseTime * 1000L // Convert to milliseconds
            UiHelpers.logWithLong("totalPauseTime: ", totalPauseTime, AppController.getInstance().logger, LOG_TAG)
            // Remaining seconds = booked ms - elapsed ms + paused ms. Example: 10 booked minutes,
            // 8 minutes elapsed and 90 paused seconds give (600,000 - 480,000 + 90,000) / 1000 =
            // 210.
            val totalSecondsForRT =
                (chatHelper!!.totalChatMinutes * 60L * 1000 - (System.currentTimeMillis() + Constants.lastSyncTime - chatHelper!!.chatStartTime) + totalPauseTime) / 1000
            UiHelpers.logWithLong("totalSecondsForRT: ", totalSecondsForRT, AppController.getInstance().logger, LOG_TAG)
            // After an insufficient payment: with time left the extend pop-up closes; with none
            // the intervals onPause changed are put back.
            if (tinyDb.getBoolean("is_payment_insufficient")) {
                if (totalSecondsForRT > 0) {
                    if (extendDialog != null) {
                        extendDialog?.cancelAndDismiss()
                    }
                } else {
                    // Time is already over: recalculate the reconnect and heartbeat intervals
                    val previousReconnectSeconds: Long = Constants.reconnectIntervalSeconds;
                    // Undoes onPause's change: heartbeat H 100 and lastPaymentTime 60 became
                    // reconnect 100 and heartbeat 170 there; 20 s away now give reconnect 170 -
                    // (100 + 10 + 20) = 40, i.e. lastPaymentTime minus the time away, and
                    // heartbeat 100 again.
                    Constants.reconnectIntervalSeconds =
                            Constants.heartbeatIntervalSeconds - (Constants.reconnectIntervalSeconds + 10 + diffInSec);
                    Constants.heartbeatIntervalSeconds = previousReconnectSeconds;
                }
            }
            // Clears the hand-off values, including payment_required, so a later onResume without
            // a new payment skips all of this.
            resetChatExtensionPrefs()
            // Time left restarts the countdown; none opens the extension pop-up, which may end the
            // chat.
            if (totalSecondsForRT > 0L) {
                startChatCountdown()
            } else {
                onNoRemainingTime()
            }
        }
    }

    /**
     * PickiT has started copying the chosen file: the waiting dialog is replaced by a percent
     * dialog. It expects progressDialog to exist from PickiTonUriReturned.
     */
    override fun PickiTonStartListener() {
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

    /**
     * Stores the room error code as the end reason and shows the text in an OK-only dialog.
     */
    fun handleRoomError(roomError: Int, roomErrorMessage: String) {
        chatSessionFlag = roomError.toLong()
        val logger = AppController.getInstance().logger
        logger.writeLog(LOG_TAG, SharedSteps.logLine("ChatEndReason: roomError: ", chatSessionFlag, logger))
        showRoomErrorMessage(roomErrorMessage)
    }

    /**
     * Persists room_id, is_ai_chat and invite_key (the thread id), the values initListener reads
     * back to resume this chat.
     */
    fun saveInviteKeyToPrefs() {
        val logger = AppController.getInstance().logger
        logger.writeLog(LOG_TAG, SharedSteps.logLine(logger, "invite key: ", aiChatViewModel.userId))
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

    /**
     * Tracks whether the low-price expert offer was shown; skipped without an expert model, and
     * tracking errors are ignored.
     */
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

    /**
     * PickiT copy finished: files over 5,242,880 bytes (5 × 1024 × 1024) are refused and the
     * temporary copy deleted; otherwise the image at attachmentUri, not the copied path, is
     * compressed and uploaded.
     */
    override fun PickiTonCompleteListener(path: String, wasDriveFile: Boolean, wasUnknownProvider: Boolean, wasSuccessful: Boolean, reason: String) {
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
                pickiT!!.deleteTemporaryFile()
                return
            }
            // A compression failure is printed and nothing is uploaded.
            try {
                val bitmap = Utils.compressImageToFile(this, attachmentUri)
                val loadedFileUri: Uri = Uri.fromFile(bitmap)
                uploadFile(bitmap, loadedFileUri)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            // A failed copy is only logged with PickiT's reason.
            val logger = AppController.getInstance().logger
            logger.writeLog(
                LOG_TAG, SharedSteps.logLine(logger, "There is some error while selecting file ", reason)
            )
        }
    }

    /**
     * Shared path for every message shown: customer messages update last_msg_time, the delivery
     * time and the read marker; expert messages update exp_last_msg_time unless promotional,
     * low-balance or payment. Then due queued messages are released, this one is shown or queued
     * by its timestamp, and it is saved on the disk thread.
     */
    fun handleIncomingMessage(message: ChatMessage?, isCustomerMessage: Boolean) {
        if (message != null){
            // If the message contains a DOB, PDOB, LOC or [SC- command, reset the share features
            if ((message.message != null && message.message!!.length > 0 && (message?.message!!.contains(
                    AiChatFeatureEnum.DOB.value
                ) || message!!.message!!.contains(AiChatFeatureEnum.PDOB.value) || message!!.message!!.contains(
                    AiChatFeatureEnum.LOC.value
                ))) || message.message?.contains("[SC-") == true
            ) {
                chatScreen?.resetShareFeatures()
            }
            chatStartDate.time = message!!.timestamp
            val timestampLog = SharedSteps.logLine(
                AppController.getInstance().logger, "Message TimeStamp====",
                createDateFormatter(DateFormatterEnum.TIME).format(chatStartDate)
            )
            AppController.getInstance().logger.writeLog(LOG_TAG, timestampLog)
            UiHelpers.logWithBoolean("isCustomerMessage: ", isCustomerMessage, AppController.getInstance().logger, LOG_TAG)
            val messageTimestamp = message!!.timestamp
            if (isCustomerMessage) {

                // Copies the stored in-chat pause time into Constants for other readers.
                Constants.inChatPauseTime = tinyDb.getLong("chat_pause_time")
                // last_msg_time is the idle clock read by checkIdleAndExtend and one of the times
                // in the chat-end report.
                AppPref.putLongPref(this, "last_msg_time", messageTimestamp)
                // Marks everything up to one millisecond past this message as delivered; the same
                // value moves the adapter's read marker.
                AppPref.putLongPref(
                    mContext,
                    "EXP_LAST_DELIVERY_TIME",
                    messageTimestamp + 1
                )
                chatScreen!!.messagesAdapter.readTimestamp = messageTimestamp + 1
                val logger = UiHelpers.logLongAndGetApp(
                    "Last message TimeStamp====", messageTimestamp, AppController.getInstance().logger, LOG_TAG
                ).logger
                UiHelpers.logWithLong(
                    "IN_CHAT_PAUSE_TIME===",
                    Constants.inChatPauseTime,
                    logger,
                    LOG_TAG
                )
            } else {
                if (!message!!.isPromotionalMessage && !message!!.isLowBalanceMessage && !message!!.isPaymentMessage) {
                    AppPref.putLongPref(this, "exp_last_msg_time", messageTimestamp)
                    UiHelpers.logWithLong(
                        "exp Last message TimeStamp====",
                        messageTimestamp,
                        AppController.getInstance().logger,
                        LOG_TAG
                    )
                }
            }
            // Releases queued messages whose timestamps are now at or before the adjusted clock.
            var list = aiChatViewModel.takeMessagesUpTo(System.currentTimeMillis() + Constants.lastSyncTime,
                { ChatAiRefreshCallback(this, 0).invoke() })
            if (list != null) {
                for (tempMessage in list) {
                    chatScreen?.addMessage(tempMessage)
                }
            }
            // A timestamp ahead of the adjusted clock is held in the queue until a later call
            // releases it.
            if (message!!.timestamp <= System.currentTimeMillis() + Constants.lastSyncTime) {
                chatScreen!!.addMessage(message)
                //triggering initial gpt message
                if (aiChatViewModel.messages.size == 0) {
                    // The check looks at the future-message queue, so it runs whenever nothing is
                    // queued after a message is shown.
                    triggerGptRequest()
                }
            } else {
                aiChatViewModel.messages.add(message)
            }
            // Saved on the disk executor with the same ChatMessage object, after the UI work
            // above.
            AppExecutors.getInstance().diskIO.execute(AiMessageSaveTask(this, message!!, 1))
        }

    }

    /**
     * Reports a low-price offer taken; the minutes are the paid plus the free minutes of the chat
     * summary.
     */
    fun trackChatEvent(model: ChatViewModel) {
        CleverTapTrackingEvent.trackLowPriceOfferTaken(
            activityContext!!,
            "Chat",
            Constants.CLEVERTAP_EVENT_PARAM_CONCERN_VALUE,
            model.userDisplayName,
            model.userId.toString(),
            model.offerPrice,
            model.chargePerMinuteCustomer.toDouble(),
            model.paidMinutes + model.freeMinutes,
            "AI",
            chatSource
        )
    }
    /**
     * Builds a payment confirmation, writes it as type 11 under msg/cust, registers its key and
     * shows it like a customer message; the expert id set first is replaced by the customer id
     * before display.
     */
    fun sendPaymentMessage(message: String) {
        val aiMessage = ChatMessage().apply {
            this.message = message
            isPaymentMessage = true
            isLowBalanceMessage = false
            timestamp = System.currentTimeMillis() + Constants.lastSyncTime
            userId = expertId.toString()
            rtid = ""
        }
        AppController.getInstance().logger.writeLog(TAG, "new message=====" + aiMessage.message)
        // Incremented before the key is built, so the first message of a session gets c1.
        chatEndReasonCode++

        val messageEntity = FirebaseChatMessage().apply {
            m = aiMessage.message
            n = aiMessage.filename
            t = 11L
            u = aiMessage.fileUrl
            r = aiMessage.rtid
            ts = System.currentTimeMillis() + Constants.lastSyncTime
        }

        aiChatViewModel.chatReference().child("msg").child("cust")
            .child("c$chatEndReasonCode").setValue(messageEntity)

        aiMessage.timestamp = System.currentTimeMillis() + Constants.lastSyncTime
        aiMessage.messageID = "c$chatEndReasonCode"
        // Shown here: the customer-message listener skips the database's copy of this key.
        paramsMap[aiMessage.messageID] = ""
        aiMessage.userId = userId.toString()

        handleIncomingMessage(aiMessage, true)
    }
    /**
     * No event when no gateway, or no named gateway, is available.
     */
    fun trackPaymentGatewayEvent(value: Int, action: String) {
        val gatewayName = getBestGatewayPreference()?.getGatewayName() ?: ""
        val paymentMethod = getBestGatewayPreference()?.getText() ?: ""
        if (gatewayName.isNotBlank()) {
            CleverTapTrackingEvent.trackSubscriptionStripAction(mActivity, gatewayName, paymentMethod, action, value)
        }
    }
    /**
     * Two items, camera and file picker, in that order; AttachmentOptionListener receives the
     * chosen index.
     */
    fun showAttachmentOptions() {
        val builder = AlertDialog.Builder(this)
        builder.setItems(arrayOf<CharSequence>(getString(R.string.camera), getString(R.string.pick_file)), AttachmentOptionListener(this))
        val dialogBuilder = builder
        dialogBuilder.setNegativeButton(getString(android.R.string.cancel), null)
        dialogBuilder.show()
    }
    /**
     * Like sendMessage, but the extras are stored in cm and the type id comes from
     * getMessageTypeId; sendCustomerMessage uses it to send birth details with their GEO ID lines.
     */
    fun sendChatMessage(message: ChatMessage, extras: String) {
        AppController.getInstance().logger.writeLog(TAG, "new message=====$message")
        chatEndReasonCode++

        val messageType = Utils.getMessageTypeId(message.type)
        val messageEntity = FirebaseChatMessage().apply {
            m = message.message
            n = message.filename
            if (messageType > 0L) {
                t = messageType
            }
            cm = extras
            u = message.fileUrl
            r = message.rtid
            ts = System.currentTimeMillis() + Constants.lastSyncTime
        }

        aiChatViewModel.chatReference().child("msg").child("cust")
            .child("c$chatEndReasonCode").setValue(messageEntity)

        message.timestamp = System.currentTimeMillis() + Constants.lastSyncTime
        message.messageID = "c$chatEndReasonCode"
        // Shown here: the customer-message listener skips the database's copy of this key.
        paramsMap[message.messageID] = ""
        message.userId = userId.toString()

        handleIncomingMessage(message, true)
    }
    /**
     * Turns subscription payments off for this session, stops the payment countdowns and tracks
     * the close.
     */
    fun cancelSessionSubscription(){
        sharedPrefUtil.run {
            saveGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER", false)
            saveGenericBoolean("SHOW_WS_PAYMENT_FLOW", false)
        }

        stopChatTimers()

        AppController.getInstance().logger.writeLog(TAG, "subscription cancelled for this session.")

        trackPaymentGatewayEvent(0, "Close")
    }
    /**
     * Opens checkout with a cashback plan: currency 1 goes to CheckoutAllPayments, any other
     * currency to the other checkout screen.
     */
    fun openCheckout(plan: Plan, fromNavigation: Int) {
        val intent = if (currencyId == 1) {
            Intent(this@ChatAiActivity, CheckoutAllPayments::class.java)
        } else {
            Intent(this@ChatAiActivity, CheckoutStripeActivityNew::class.java)
        }

        intent.putExtra("extra_cashback_recharge_plan", gson.toJson(plan))

        // First wallet plan reaching the low offer price times the offer minutes, else the first
        // plan, else null: threshold 5 with amounts [3, 10] picks 10.
        val planViewModel = chatMessages?.let { messages ->
            messages.firstOrNull {
                (it.amount ?: 0.0) >= UtilsKotlin.getLowOfferPrice(tinyDb) * getOfferMultiplier()
            } ?: messages.firstOrNull()
        }

        intent.putExtra("extra_planviewmodel", gson.toJson(planViewModel))

        intent.putExtra("psy_model", gson.toJson(items))
            .putExtra(
                "extra_operation_type",
                OperationType.CHAT.value
            )
            .putExtra("is_ai_wizard_chat", false)
            .putExtra("from_navigation", fromNavigation)

        startActivity(intent)
    }
    /**
     * Saves the ids and invite key, but records end reason 5 and shows the not-online text;
     * loading the chat happens in createRoom.
     */
    override fun onSuccess(chatId: String, threadId: String) {
        AppController.getInstance().logger.writeLog(TAG, "in busy method for room creation failure")
        aiChatViewModel.chatId = chatId
        aiChatViewModel.userId = threadId
        saveInviteKeyToPrefs()
        chatSessionFlag = 5
        val aiStatus = getString(R.string.psy_not_online)

        showChatStatus(aiStatus)
    }
    /**
     * Stops the payment countdowns and strips only; the session timer belongs to stopChatTimer.
     * Any failure, such as a missing chatScreen, is logged.
     */
    fun stopChatTimers() {
        try {
            dodoCountdownTimer?.run {
                cancel()
                dodoCountdownTimer = null
            }

            chatScreen!!.bottomStripContainer.visibility = View.GONE
            chatScreen!!.bottomStripManualExtension.visibility = View.GONE

            uiHandler?.run {
                countdownRunnable?.let { removeCallbacks(it) }
            }
            alertDialog2?.run { if (isShowing) { dismiss() } }

        } catch (ex: Exception) {
            AppController.getInstance().logger.writeLog(TAG, ex.message)
        }
    }
    /**
     * Runs the blocked-user and balance check for this expert with the given value; items must be
     * loaded, since it is passed with !!.
     */
    fun checkBlockedUsers(enum: Int) {
        val walletViewIntent =
            Intent(
                this@ChatAiActivity,
                WalletActivityNewUI::class.java
            ).putExtra("psy_model", Gson().toJson(items))
                .putExtra(Constants.IS_FROM_CHAT_SCREEN, true)
        val operationTypePsyId = if (items != null) items!!.eid else 0

        val operationType = OperationType.CHAT
        val operationTypeService = operationType.value

        val userBlockCheck = UserBlockCheck(this, BlockCheckingListener(this))
        userBlockCheck.checkBalance(
            operationTypePsyId,
            items!!,
            operationType.value, enum, operationTypeService, null
        )
    }

    /**
     * Limit -1 means unlimited, 0 disables auto payment, any other limit allows attempts while the
     * session count is below it: limit 3 allows counts 0 to 2. initiateAutoPayment raises the
     * count at its start.
     */
    fun isAutoPaymentAllowed(): Boolean{
        val paymentAutoRepeatLimitMC = sharedPrefUtil.getGenericInt(
            "AUTO_PAYMENT_REPEAT_COUNT_MC")
        val paymentAutoRepeatLimitInSession = sharedPrefUtil.getGenericInt(
            "AUTO_PAYMENT_REPEAT_COUNT_IN_SESSION")
        return (paymentAutoRepeatLimitMC == -1
                || (paymentAutoRepeatLimitMC!=0 && sharedPrefUtil.getGenericInt(
            "AUTO_PAYMENT_REPEAT_COUNT_IN_SESSION")<paymentAutoRepeatLimitMC))
    }

    /**
     * The Firebase uid when signed in, else the numeric user id.
     */
    private fun chatUserId(): String {
        return try {
            firebaseUser?.uid ?: userId.toString()
        } catch (_: Exception) {
            userId.toString()
        }
    }


    /** The room creation failed (busy or gone expert): the chat cannot start. */
    override fun onError(roomKey: String, InviteKey: String) {
        AppController.getInstance().logger.writeLog(TAG, "room creation failed: $roomKey")
        // Recorded as end reason 5 with the not-online text.
        handleRoomError(5, getString(R.string.psy_not_online))
    }

    /** The server opened the chat thread: ids are saved, listeners attached and the chat loaded. */
    fun createRoom(chatId: String, threadId: String) {
        AppController.getInstance().logger.writeLog(
            TAG,
            "old room key: " + AppPref.getStringPref(this, "room_id")
        )
        AppController.getInstance().logger.writeLog(TAG, "new room key: $chatId")
        aiChatViewModel.chatId = chatId
        aiChatViewModel.userId = threadId
        AppController.getInstance().logger.writeLog(
            TAG,
            "ThreadID : $threadId \nnew CHAT ID: $chatId"
        )

        saveInviteKeyToPrefs()
        chatScreen?.messagesAdapter?.setCurrentUserId(chatUserId())
        chatScreen?.messagesAdapter?.fileDownloadListener = AiChatRedirectAction(this)
        chatScreen?.let {
            it.setPsyModel(psychicSummary)
        }
        AppController.getInstance().logger.writeLog(TAG, "startChatWithCustomerMessage")
        // Attaches the customer listener, which detaches itself after its first child.
        aiChatViewModel.chatReference().child("msg").child("cust")
            .addChildEventListener(customerMessageListener)
        loadChat()
        chatScreen!!.messageInput.apply {
            requestFocus()
            // The input gets focus now, and a task is posted on it 200 ms later.
            postDelayed(
                ChatTaskRunnable(this@ChatAiActivity, this, 3),
                200
            )
        }
        // Marks the chat active and enables input before the acceptance is tracked.
        onChatStarted()
        callTrackEvent(
            apiViewModel!!,
            ChatAiActivity::class.java.simpleName,
            "Chat-click",
            "chat_request",
            "Chat_Accepted",
            ""
        )
        // Updates the session queue for this expert and reports the acceptance.
        userSessionQueueHelper?.updateQueueStatus(expertId, false)
        userSessionQueueHelper?.onChatAccepted(expertId)
    }

    /**
     * Balance check for going on paid after an offer: deducts the low-offer spend when an
     * extension is pending, stores the rest in walletBalance and needs rate × graceSeconds.
     * Example: 100 stored, 5 minutes at 1 deducted leaves 95; rate 2 and graceSeconds 30 need 60,
     * so true. Deal minutes always pass.
     */
    fun hasEnoughWalletBalance(): Boolean{
        var consumedWalletBalance = 0F
        if(hasPendingExtend){
            consumedWalletBalance = (psychicSummary?.tmpOfferPrice?.toFloat() ?:0F) * (UtilsKotlin.getLowOfferMinutes(activityContext!!)).toFloat()
        }
        AppController.getInstance().logger.writeLog(TAG, "consumedWalletBalance $consumedWalletBalance")
        val actualWalletBalanceOfUser = AppPref.getFloatPref(activityContext, "wallet_balance")
        AppController.getInstance().logger.writeLog(TAG, "actualWalletBalanceOfUser $actualWalletBalanceOfUser")
        walletBalance = actualWalletBalanceOfUser - consumedWalletBalance
        AppController.getInstance().logger.writeLog(TAG, "remainingWalletBalance $walletBalance")
        val minWalletBalanceForPaid = (expertRate() * Constants.graceSeconds)
        AppController.getInstance().logger.writeLog(TAG, "miniBalanceForPaid $minWalletBalanceForPaid")
        return walletBalance >= minWalletBalanceForPaid || dealMinutes > 0
    }

    /**
     * Uses up the free chat: clears the flags, zeroes the free offer on items (or on
     * psychicSummary), saves that model to psy_module and refreshes the gateways.
     */
    fun onFreeChatConsumed(){
        AppController.getInstance().logger.writeLog(TAG, "Free Chat Consumed By User")

        isFreeChat = false
        isCashBackOfferFree = false
        if(items!=null){
            items?.ifree = 0
            AppPref.putStringPref(this, "psy_module", Gson().toJson(items))
        }else if(psychicSummary !=null){
            psychicSummary?.resetFreeMinutes()
            AppPref.putStringPref(this, "psy_module", Gson().toJson(psychicSummary))
        }

        refreshPaymentGatewayList()
    }

    /**
     * Opens card checkout for autoExtendMinutes at the expert rate, setting payment_required first
     * so handleChatResume runs on return. The subscription flow is turned off for the session and
     * a failed card subscription payment is tracked for the best gateway.
     */
    fun loadPaymentScreen() {
        try {
            AppPref.putStringPref(mContext, "source", Constants.CHAT_EXTENSION_SOURCE)
            tinyDb.putBoolean("payment_required", true)
            val psyViewModel = PlanViewModel()
            psyViewModel.id = extensionPlanId()
            psyViewModel.currencyId = currencyId
            psyViewModel.couponCode = ""
            psyViewModel.couponId = 0
            // Type 13 marks a custom-amount plan, the same type addLowPriceOption uses and
            // setMinimumPlanAmount skips.
            psyViewModel.planType = 13
            // Rounded up after conversion: 10 minutes at 2.5 gives 25.0; a converted 24.3 becomes
            // 25.0.
            psyViewModel.amount = ceil(
                StringUtils.convertToLocalCurrency(mActivity, autoExtendMinutes * expertRate())
            )
            psyViewModel.price = (psyViewModel.amount ?: 0).toFloat()
            val paymentIntent =
                Intent(mContext, CheckoutStripeActivityNew::class.java)
            paymentIntent.putExtra("extra_planviewmodel", gson.toJson(psyViewModel))
            psychicSummary ?.let {
                paymentIntent.putExtra(
                    "psy_model",
                    gson.toJson(it)
                )
            }
            paymentIntent.putExtra("ExpertId", expertId)
            paymentIntent.putExtra(
                "extra_operation_type",
                OperationType.CHAT.value
            )
            paymentIntent.putExtra(
                "from_navigation",
                FromNavigation.FromChatExtension.value
            )

            paymentIntent.putExtra("coupon_id", psyViewModel.couponId)
            paymentIntent.putExtra("coupon_code", psyViewModel.couponCode)
            paymentIntent.putExtra("is_from_ai", true)
            startActivity(paymentIntent)

            sharedPrefUtil.run {
                saveGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER", false)
                saveGenericBoolean("SHOW_WS_PAYMENT_FLOW", false)
            }
            AppController.getInstance().logger.writeLog(TAG, "subscription cancelled for this session as as card subscription failed.")
            getBestGatewayPreference()?.let {
                cleverTapTrackingEvent.trackPaymentFailed(
                    this@ChatAiActivity, "Subscription card payment failed", it.getGatewayId(), false, "", psyViewModel.id ?: 0,
                    psyViewModel.customAmount, psyViewModel.amount ?: 0.0, "Card", "", referInfoAndTracking
                )

                eventTracking.logFailedPurchase(psyViewModel.amount ?: 0.0, it.getGatewayName())
            }
        } catch (exception: Exception) {
            // Any failure leaves only a log line, and the checkout may not open.
            AppController.getInstance().logger.writeLog(TAG, "error in loadPaymentScreen")
        }
    }
    /**
     * Offer minutes: the operation's offer minutes for a free chat, the low-offer minutes for a
     * pending extension, else 0.
     */
    fun getOfferMultiplier(): Int{
        return if(isFreeChat) UtilsKotlin.getOfferMinutesFromOperation(activityContext!!) else {
            if (hasPendingExtend) UtilsKotlin.getLowOfferMinutes(activityContext!!) else 0
        }
    }
    /**
     * A free chat counts as a cashback offer only with no balance, no deal minutes, the Indian
     * country code and no past transactions; it also clears the current recharge plan.
     */
    private fun checkFreeChatCashBackOffer(){
        if(isFreeChat && walletBalance<=0 && dealMinutes == 0 && Constants.defaultCountryCode.equals("IN", true) && prefUtil.getGenericInt("transaction_count")==0){
            isCashBackOfferFree = true
            Constants.currentRechargePlan = ""
        }
        AppController.getInstance().logger.writeLog(TAG, "isFreeChatWithCashBackOffer: $isCashBackOfferFree")
    }

    /**
     * PickiT copy progress in percent, shown as text and on the bar from PickiTonStartListener.
     */
    override fun PickiTonProgressUpdate(progress: Int) {
        timerTextView!!.text = progress.toString() + "%"
        progressBar!!.progress = progress
    }

    // ================= ROOM LISTENERS CLEANUP =================
    private fun removeRoomListeners() {
        // Mirror of registerRoomListeners plus the message, read-time, typing and efm listeners;
        // an empty chat id skips the id-keyed removals.
        if (roomCreation == null) {
            roomCreation = RoomCreation(this, userInfo)
        }

        // A local val lets the compiler smart-cast it to non-null after the first !!.
        val roomCreation = roomCreation
        roomCreation!!.removeRoomMetaDataListener(aiChatViewModel.chatId)

        //remove chat status listener.
        val roomId = aiChatViewModel.chatId
        if (!TextUtils.isEmpty(roomId)) {
            val roomReference = roomCreation.roomMetadataReference
            if (roomReference != null && roomCreation.chatStatusListener != null) {
                roomReference.child(roomId).removeEventListener(roomCreation.chatStatusListener)
            }
        }

        //remove free minutes listener.
        val roomId1 = aiChatViewModel.chatId
        if (!TextUtils.isEmpty(roomId1) && roomCreation.freeMinutesListener != null) {
            roomCreation.roomMetadataReference.child(roomId1).child("free-minutes")
                .removeEventListener(roomCreation.freeMinutesListener)
        }

        //remove charge listener.
        val roomId2 = aiChatViewModel.chatId
        if (!TextUtils.isEmpty(roomId2) && roomCreation.chargeListener != null) {
            roomCreation.roomMetadataReference.child(roomId2).child("charge")
                .removeEventListener(roomCreation.chargeListener)
        }

        AppController.getInstance().logger.writeLog(LOG_TAG, "removeMessageListener()")
        // A missing message listener throws inside this try, which skips both removals here.
        try {
            aiChatViewModel.chatReference()
                .child("msg")
                .child("exp")
                .removeEventListener(messageEventListener!!)
            aiChatViewModel.chatReference()
                .child("lrt")
                .child("lert")
                .removeEventListener(lastTimeReadValueEventListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val chatUtils = chatUtils
        if (chatUtils != null) {
            val typingStatusQuery = aiChatViewModel.chatReference()
                .child("st")
                .child("ets")
            val typingListener = chatUtils.typingListener
            if (typingListener != null) {
                typingStatusQuery.removeEventListener(typingListener)
            }
        }

        removeExtendedFreeMinutesValueListener()
    }

    /**
     * Uses up the low-price offer: the pending flag is cleared, the low-price payment dialog flag
     * set, the model's low-price state reset and saved, and the gateways refreshed.
     */
    fun onLowPriceChatConsumed() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "Low Price Chat Consumed By User")
        hasPendingExtend = false
        AppPref.putBooleanPref(this, "show_low_price_payment_dialog", true)
        if (items != null) {
            items!!.isLowPriceApplied = false
            AppPref.putStringPref(this, "psy_module", Gson().toJson(items))
        } else if (psychicSummary != null) {
            psychicSummary!!.resetLastRecordedPrice()
            AppPref.putStringPref(this, "psy_module", Gson().toJson(psychicSummary))
        }

        refreshPaymentGatewayList()
    }

    /**
     * Continues after a top-up: the toast shows whole minutes, the booked time grows by
     * remainingSeconds / 60 (150 s adds 2) and the countdown restarts.
     */
    fun continueChatIfWalletBalanceAvailable(remainingSeconds: Long) {
        applyAddedMinutes(remainingSeconds * 1000)
        chatScreen!!.offerContinueChatLayout.visibility = View.GONE
        chatScreen!!.yesText.visibility = View.GONE

        AppController.getInstance().logger
            .writeLog(
                LOG_TAG,
                "continueChatIfWalletBalanceAvailable remainingSeconds = " + remainingSeconds
            )
        AppPref.putBooleanPref(this, "show_low_price_payment_dialog", false)

        chatHelper!!.addTotalChatMinutes(remainingSeconds.toInt() / 60, this)

        onChatContinued()
    }

    /**
     * Registers the room listeners and, for extended minutes sessions, listens
     * to the extended free minutes value of the invite.
     */
    private fun registerRoomListeners() {
        if (roomCreation == null) {
            roomCreation = RoomCreation(this, userInfo)
        }

        val roomCreation = roomCreation

        // Room metadata, free minutes, charge and status listeners, all keyed by the current chat
        // id.
        roomCreation!!.addRoomMetaDataListener(this, this, aiChatViewModel.chatId)
        roomCreation.addFreeMinutesListener(this, aiChatViewModel.chatId)
        roomCreation.addChargeListener(this, aiChatViewModel.chatId)

        //registering room status listener
        roomCreation.addChatStatusListener(this, aiChatViewModel.chatId)

        // Listen to the extended minutes.
        if (isExtendedMinutesEnabled) {
            // Its callbacks do nothing; the registration below is what
            // removeExtendedFreeMinutesValueListener undoes.
            extendedMinutesListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {}

                override fun onCancelled(error: DatabaseError) {}
            }

            AppController.getInstance().usersReference
                .child(psychicSummary!!.psychicId.toString())
                .child("invites")
                .child(AppPref.getStringPref(this, "invite_key"))
                .child("efm")
                .addValueEventListener(extendedMinutesListener!!)
        }
    }

    /**
     * Temporary JPEG named with the current time in the app's external pictures folder; if that
     * folder is unavailable (null), File.createTempFile uses the default temp directory.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    fun showEndChatExtensionPopUpIfNeeded() {
        /*
         * Show end chat extension pop-up if:
         * 1. No secondary offer exists, OR
         * 2. Secondary offer exists BUT is NOT a LowPriceOffer, OR
         * 3. Secondary offer IS LowPriceOffer BUT was not eligible at SESSION_END
         */
        val shouldShowEndChatExtensionPopUp: Boolean = if (sharedPrefUtil.getGenericBoolean(
                "CHECK_FOR_SECONDARY_OFFER_FOR_END_CHAT_EXTENSION"
            )
        ) {
            // Flag is ON - check the secondary offer
            if (Constants.activeOfferModel == null || Constants.activeOfferModel!!.secondaryOffer == null || Constants.activeOfferModel!!.secondaryOffer!!.offerType == null) {
                // No secondary offer exists, so show end chat extension popup
                true
            } else {
                val secondaryOffer =
                    Constants.activeOfferModel!!.secondaryOffer!!.offerType
                val lowPriceOfferValue = OfferType.LowPriceOffer.value

                // If secondary offer is NOT LowPriceOffer, show end chat extension popup
                if (secondaryOffer == null || secondaryOffer != lowPriceOfferValue) {
                    true // Not a low price offer, so show end chat extension popup
                } else {
                    // It IS a low price offer, check if it is eligible at SESSION_END
                    val eligibleFor = if (Constants.activeOfferModel!!.secondaryOffer!!.offerEligibleForId != null)
                        Constants.activeOfferModel!!.secondaryOffer!!.offerEligibleForId!!
                    else
                        6
                    // eligibleFor falls back to 6 when the offer has no value.
                    var isEligibleAtExtendedMinutes = false

                    // Keeps even values whose bits all lie in eligibleFor: with 6, values 2 and 4
                    // pass, 3 and 8 fail. SESSION_END among them hides the pop-up.
                    if (eligibleFor != 0) {
                        // Collect the even list values whose bits are all set in eligibleFor
                        val exactExtendedOfferValues = ArrayList<Int>()
                        val listSize = extendedMessagesList.size

                        for (i in 0 until listSize) {
                            val currentValue = extendedMessagesList[i]

                            if ((eligibleFor and currentValue) == currentValue && currentValue % 2 == 0) {
                                exactExtendedOfferValues.add(currentValue)
                            }
                        }

                        // Check if SESSION_END exists
                        if (!exactExtendedOfferValues.isEmpty()) {
                            isEligibleAtExtendedMinutes =
                                exactExtendedOfferValues.contains(OfferEligibleForID.SESSION_END.value)
                        }
                    }

                    // If eligible at SESSION_END, DO NOT show popup
                    !isEligibleAtExtendedMinutes
                }
            }
        } else {
            // Flag is OFF - always show end chat extension popup.
            true
        }

        AppController.getInstance().logger
            .writeLog(LOG_TAG, "shouldShowEndChatExtensionPopUp: $shouldShowEndChatExtensionPopUp")

        // Pop-up path: the session is marked insufficient and paused (pause_time plus an EndChat
        // pause start), so a later handleChatResume counts the whole time away as paused.
        if (shouldShowEndChatExtensionPopUp) {
            hideChatViews()
            hideKeyboard()

            tinyDb.putBoolean("is_payment_insufficient", true)

            //Save pause time
            savePauseTime()

            chatHelper!!.savePauseStart(
                activityContext!!, System.currentTimeMillis() + Constants.lastSyncTime,
                SessionPauseType.EndChat.value.toLong()
            )

            // The pop-up counts down reconnectIntervalSeconds, which handleChatResume may have
            // recomputed.
            val popUpCountTime = Constants.reconnectIntervalSeconds

            extendDialog = CustomLiveSessionCallExtendDialog(
                this, popUpCountTime,
                ExtendDialogListener(this), cleverTapTrackingEvent
            )
            val psyName = if (psychicSummary != null && !TextUtils.isEmpty(
                    psychicSummary!!.displayName
                )
            ) psychicSummary!!.displayName else ""
            val isLowPriceOffer =
                AppPref.getBooleanPref(activityContext, "show_low_price_payment_dialog")
            extendDialog!!.message = psyName
            extendDialog!!.paymentGateways = collectGatewayPreferences() ?: ArrayList()
            // fileList must exist here; initializeState creates it.
            extendDialog!!.plans = fileList!!
            extendDialog!!.isFromAi = true // AI chat activity flag
            if (items != null) {
                extendDialog!!.psyModel = items
            } else {
                // Without items, the model saved under PSYCHIC_MODEL_FOR_CHAT_ACTIVITY is used;
                // endChat clears that key.
                extendDialog!!.psyModel =
                    Gson().fromJson(
                        AppPref.getStringPref(activityContext, "PSYCHIC_MODEL_FOR_CHAT_ACTIVITY"),
                        Items::class.java
                    )
            }
            extendDialog!!.lowPriceOffer = isLowPriceOffer
            extendDialog!!.showDialog()
        } else {
            // No pop-up: ends the chat for insufficient funds.
            proceedToEndChat()
        }
    }

    /**
     * Formatted currency for display
     */
    private fun currencyPrefix(currencyType: Int, chargePerMin: String?): String {
        // Currencies 1 and 2 prefix their symbol; other values give an empty string, dropping the
        // amount too.
        return when (currencyType) {
            1 -> getString(R.string.inr_currency_symbol) + chargePerMin
            2 -> getString(R.string.usd_currency_symbol) + chargePerMin
            else -> ""
        }
    }

    /**
     * Applies added minutes to the chat and displays a congratulatory toast.
     *
     * @param millisToAdd The amount of time to add in milliseconds.
     */
    private fun applyAddedMinutes(millisToAdd: Long) {
        // Clears the recharge hand-off flags whether or not any minutes were added.
        hasAdditionalBalanceForLowOffer = false
        tinyDb.putBoolean("is_from_recharge_success", false)
        tinyDb.putBoolean("is_minimum_paid_balance_available", false)

        if (millisToAdd > 0) {
            // Whole minutes for the toast: 90,000 ms shows 1.
            val minutesAdded = millisToAdd / 60000
            Toast.makeText(
                mContext,
                activityContext!!.resources.getString(
                    R.string.congrats_got_addition_min,
                    minutesAdded.toString()
                ),
                2001
            ).show()
        }
    }


    /**
     * A chosen option becomes the payment minutes and starts a payment that counts as no repeat.
     */
    override fun onTimeOptionClick(selectedMinutes: Int) {
        AppController.getInstance().logger.writeLog(LOG_TAG, "Selected time: $selectedMinutes minutes")
        autoExtendMinutes = selectedMinutes

        initiateAutoPayment(false)
    }


    /**
     * Dismisses the open alert dialog and, if the next offer is active and is
     * a low price offer, shows it with the continue chat text.
     */
    fun showNextOfferIfEligible() {
        try {
            alertDialog?.dismiss()

            if (!Constants.isOfferActive) {
                AppController.getInstance().logger
                    .writeLog(LOG_TAG, "Next available offer not eligible on session end")
            } else {
                val isPsychicAvailable = items?.isAiEnabled == true

                // The plain low-price offer always qualifies; its discount variant only when the
                // expert is not AI-enabled.
                if (Constants.pendingOfferType == OfferType.LowPriceOffer.value ||
                    (Constants.pendingOfferType == OfferType.LowPriceOfferWithDisCount.value &&
                            !isPsychicAvailable)
                ) {
                    chatScreen!!.continueChatText.text = resources.getString(R.string.str_continue_chat)
                    updateLowPriceOffer(Constants.pendingOfferType)
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets up the UI for the low price offer state.
     *
     * - Hides the charges per minute text, the typing indicator, the bottom bar and the review layout
     * - Shows the discount price sheet
     * - Configures the discount amount text
     * - Starts the timer
     * - Sets the click listeners of the continue chat and no thanks buttons
     */
    private fun setupLowPriceOfferUi(reason: String?) {
        chatScreen!!.chargesPerMinText.visibility = View.GONE
        chatScreen!!.setIsTyping(false)
        chatScreen!!.bottomBarContainer.visibility = View.GONE
        chatScreen!!.discountPriceSheet.visibility = View.VISIBLE
        chatScreen!!.reviewLayout.visibility = View.GONE
        chatScreen!!.messagesList.scrollToPosition(0)

        val discountText = chatScreen!!.discountPriceText
        var offerAmount = 0.0
        // Offer price: the temporary offer price when a low price is applied, else the expert's
        // crt, 0.0 when missing.
        if (items != null && items!!.isLowPriceApplied) {
            offerAmount = if (items?.tmpOfferPrice != null) items?.tmpOfferPrice!! else 0.0
        } else {
            offerAmount = if (items?.crt != null) {
                items?.crt!!
            } else 0.0
        }

        val formattedCurrentPrice =
            StringUtils.formatAmount(this, currentChargePerMinute.toDouble())
        val currentPriceStr =
            getString(R.string.charges_min, currencyPrefix(userInfo!!.user.currencyId, formattedCurrentPrice))
        val formattedDiscountPrice =
            StringUtils.formatAmount(this, offerAmount)
        val discountPriceStr =
            getString(R.string.charges_min, currencyPrefix(userInfo!!.user.currencyId, formattedDiscountPrice))
        val userName = if (userInfo?.user?.displayName != null)
            userInfo!!.user.displayName else ""
        // Empty reason shows the discount (a single-price text when both prices match);
        // freeOfferNotRedeemed shows its own text; any other reason, such as
        // psychicNotAvailableInLowPrice, the not-available text.
        if (TextUtils.isEmpty(reason)) {
            if (currentChargePerMinute.toDouble() == offerAmount) {
                val text =
                    getString(R.string.str_ai_discount_price, userName, discountPriceStr)
                discountText.text = StringUtils.fromHtml(text)
            } else {
                val text =
                    getString(
                        R.string.str_discount_price, userName, discountPriceStr,
                        currentPriceStr
                    )
                discountText.text = StringUtils.fromHtml(text)
            }
            trackLpoExpertShown(true)
        } else if (reason.equals("freeOfferNotRedeemed", ignoreCase = true)) {
            val text =
                getString(R.string.free_chat_offer_not_redeemed, userName)
            discountText.text = StringUtils.fromHtml(text)
        } else {
            val text =
                getString(
                    R.string.psychic_not_available_in_low_price, userName,
                    discountPriceStr
                )
            discountText.text = StringUtils.fromHtml(text)
            trackLpoExpertShown(false)
        }

        // The chronometer counts up from now.
        chatScreen!!.timerView.base = SystemClock.elapsedRealtime()
        chatScreen!!.timerView.setOnChronometerTickListener { }
        chatScreen!!.timerView.start()

        // Continue buys autoExtendMinutes; the close icon ends the chat for insufficient funds.
        chatScreen!!.continueChatText.setOnClickListener { initiateAutoPayment(false) }
        chatScreen!!.noThanksIcon.setOnClickListener { proceedToEndChat() }
        if (chatScreen != null) {
            chatScreen!!.psyImageAi.visibility = View.GONE
            chatScreen!!.nameAiText.visibility = View.GONE
        }

        //clever tap tracking
        if (null != cleverTapTrackingEvent && null != items) {
            cleverTapTrackingEvent.trackLowPriceBottomPopup(activityContext!!, items!!)
        }
    }

    /**
     * Typed-message path: cancels countdownJob, writes the message under msg/cust with key c plus
     * the incremented counter, registers the key so the echo is skipped and shows it as a customer
     * message. The local timestamp is taken after the write, a few ms after ts.
     */
    override fun sendMessage(message: ChatMessage) {
        countdownJob?.cancel()

        AppController.getInstance().logger.writeLog(LOG_TAG, "new message=====$message")
        chatEndReasonCode++
        val contnetType: Long = Utils.getContentTypeId(message.type)
        // The short field names are the keys stored in the database.
        val chatModel = FirebaseChatMessage()
        chatModel.m = message.message
        chatModel.n = message.filename
        if (contnetType > 0) {
            chatModel.t = contnetType
        }
        chatModel.u = message.fileUrl
        chatModel.r = message.rtid
        chatModel.ts = System.currentTimeMillis() + Constants.lastSyncTime

        aiChatViewModel.chatReference()
            .child("msg")
            .child("cust")
            .child("c$chatEndReasonCode")
            .setValue(chatModel)
        message.timestamp = System.currentTimeMillis() + Constants.lastSyncTime
        message.messageID = "c" + chatEndReasonCode
        // Shown here: the customer-message listener skips the database's copy of this key.
        paramsMap[message.messageID] = ""
        message.userId = userId.toString()
        handleIncomingMessage(message, true)
    }

    /**
     * Dismisses the end chat progress dialog if it is showing and the
     * activity is not finishing.
     */
    fun dismissEndChatDialog() {
        try {
            if (endChatDialog != null && endChatDialog!!.isShowing && !isFinishing) {
                endChatDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Remaining ms = booked ms - elapsed ms + paused ms: 15 booked minutes, 5 elapsed and 60
     * paused seconds give 900,000 - 300,000 + 60,000 = 660,000. A value of 0 or less makes the
     * CountDownTimer finish at once. A running timer is stopped first, so one runs at a time.
     */
    fun startChatTimer() {

        AppController.getInstance().logger.writeLog(LOG_TAG, "startChatTimer with countdown timer object is: $chatTimer")

        if (chatTimer != null) {
            stopChatTimer()
        }

        AppController.getInstance().logger.writeLog(LOG_TAG, "utilsChatHelper.getTotalChatMinutes():" + chatHelper!!.totalChatMinutes)

        AppController.getInstance().logger.writeLog(LOG_TAG, "utilsChatHelper.getTotalPauseTime():" + chatHelper!!.chatPauseTime)

        AppController.getInstance().logger.writeLog(LOG_TAG, "utilsChatHelper.getChatStartTime():" + chatHelper!!.chatStartTime)

        var timeToStartTimer = chatHelper!!.totalChatMinutes.toLong() * 60 * 1000

        val curTime = System.currentTimeMillis() + Constants.lastSyncTime
        timeToStartTimer -= curTime - chatHelper!!.chatStartTime
        timeToStartTimer += chatHelper!!.chatPauseTime * 1000L

        AppController.getInstance().logger.writeLog("Chat Timer:", "timeToStartTimer:$timeToStartTimer")

        // The session timer (ChatAiCountDownTimer): each tick shows the time left and releases due answers; near the
        // end of the paid time it shows the recharge/extension prompts, and at zero the chat is charged.
        chatTimer = ChatAiCountDownTimer(timeToStartTimer, this)
        chatTimer!!.start()
        // Input and send are enabled each time the countdown starts.
        chatScreen!!.messageInput.isEnabled = true
        chatScreen!!.enableSendButton()

    }

    /**
     * Last chat time for offer sessions, last live time otherwise.
     */
    fun getChatTimeLimit(): Long {
        return if (isFreeChat || hasPendingExtend) {
            Constants.lastChatTime
        } else {
            Constants.lastLiveTime
        }
    }

    /**
     * Listens to root/<mPath>/invites/<invite_key>/pause/pt; mPath must not be null.
     */
    fun listenForPauseTime(mPath: String?) {

        val databaseRoot = AppController.getInstance().rootReference

        databaseRoot.child(mPath!!).child("invites").child(AppPref.getString(this, "invite_key")).child("pause").child("pt")
            .addValueEventListener(inChatPujaListener)
    }

    // callTrackEvent(apiViewModel, category, action, label, value, campaign) is BaseActivity's.

    fun showMessageDialog(message: String) {
        // OK-only dialog with no title; MessageDialogListener handles the button.
        val customOkayCancelAlertDialog = CustomOkayCancelAlertDialog(this@ChatAiActivity, MessageDialogListener(this))
        customOkayCancelAlertDialog.setOkayText(getString(R.string.ok))
        customOkayCancelAlertDialog.hideCancelButton = true
        customOkayCancelAlertDialog.showDialog("", message)
    }

    /**
     * End reason 3 with a room status update.
     */
    fun handleInsufficientFunds() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "Chat end insufficient fund")
        endChat(3, true)
    }

    /**
     * Cashback recharge dialog, 80% of the screen wide. The cashback is couponValue percent of the
     * plan value: 20 on 500 shows 100, 20 on 10.0 (a non-1 currency) shows 2.0 before formatting.
     */
    fun showFreeSessionOfferDialog(bundle: Plan) {
        val builder = AlertDialog.Builder(activityContext!!)
        builder.setCancelable(false)
        val view = layoutInflater.inflate(R.layout.free_session_offer_dialog, null)
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog?.let { alertDialog ->
            alertDialog.show()
            val metrics = Resources.getSystem().displayMetrics
            val screenWidth = metrics.widthPixels
            val screenHeight = metrics.heightPixels
            val screenBounds = Rect(0, 0, screenWidth, screenHeight)
            val dialogWidth = (screenBounds.width() * 0.80f).toInt() // 80% of screen width
            alertDialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val tvTitle: AppCompatTextView = view.findViewById(R.id.tv_title)
        val tvRecharge: AppCompatTextView = view.findViewById(R.id.tv_recharge_now)
        val ivClose: AppCompatImageView = view.findViewById(R.id.iv_close)
        val tvCashbackValue: AppCompatTextView = view.findViewById(R.id.tv_cashback_value)

        val rechargeValue =
            if (planCurrencyId == 1) bundle.planValue.toString() else bundle.planUSDValue.toString()
        val cashbackValue =
            if (planCurrencyId == 1) (bundle.couponValue.toInt() * bundle.planValue / 100).toString() else (bundle.couponValue.toDouble() * bundle.planUSDValue / 100.0).toString()


        tvCashbackValue.text = MessageFormat.format("{0}%", bundle.couponValue)

        val specialText = resources.getString(
            R.string.str_cashback_recharge,
            StringUtils.formatPrice(this, currencyId, rechargeValue),
            StringUtils.formatPrice(this, currencyId, cashbackValue)
        )
        tvTitle.text = StringUtils.toSpannedText(specialText)

        tvRecharge.setOnClickListener(PlanClickListener(this, bundle, 1))
        ivClose.setOnClickListener(ChatAiClickListener(this, 5))
        if (cleverTapTrackingEvent != null && items != null) {
            cleverTapTrackingEvent?.trackCashbackPopup(activityContext!!, items!!)
        }
    }

    /**
     * PickiT got the address and is about to copy: a non-cancelable waiting dialog stays until the
     * copy starts.
     */
    override fun PickiTonUriReturned() {
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage("Waiting to receive file...")
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
    }

    /**
     * Resets the key counter so the next session starts at c1, then posts the final task one
     * second later.
     */
    fun finishEveryThing() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "finishEveryThing()")

        AppController.getInstance().logger.writeLog(LOG_TAG, "Navigate to chat summary")

        AppController.getInstance().logger.writeLog("endReason", chatSessionFlag.toString())

        AppController.getInstance().logger.writeLog(LOG_TAG, "isAppForeground==$isInForeground")

        chatEndReasonCode = 0

        AppController.getInstance().logger.writeLog(LOG_TAG, "PraChatEndReason: leaveRoom: $chatSessionFlag")

        Handler().postDelayed(ChatAiTask(this, 5), 1000)
    }

    /**
     * Rebuilds the plan lists: initialMinutes from the first plan not of type 13, up to five gift
     * plans above rate × maxMinutes, and three custom options at one, two and three times that.
     * Example: rate 2, maxMinutes 5 gives threshold 10; amounts [5, 20, 50] keep 20 and 50, and
     * options 10, 20, 30 are added. Null or empty input changes nothing.
     */
    fun setMinimumPlanAmount(planViewModelList: List<PlanViewModel>?) {

        planViewModelList?.let { planViewModelList1 ->

            if (planViewModelList1.isNotEmpty()) {
                if (messageList != null) {
                    messageList!!.clear()
                } else {
                    messageList = ArrayList()
                }
                if (giftMessages != null) {
                    giftMessages!!.clear()
                } else {
                    giftMessages = ArrayList()
                }
                AppController.getInstance().logger.writeLog(LOG_TAG, "setMinimumPlanAmount")

                if (planViewModelList1.isNotEmpty()) {
                    // The first plan whose type is not 13 gives the minimum recharge amount
                    for (i in planViewModelList1.indices) {
                        val model = planViewModelList1[i]
                        val planType: Int =
                            if (model.planType != null) model.planType!! else 0
                        if (planType != 13) {
                            val rechargeamount: Double =
                                if (model.amount != null) model.amount!! else 0.0
                            initialMinutes = rechargeamount.toInt()
                            break
                        }
                    }
                }

                if (initialMinutes == 0) {
                    initialMinutes = 50
                }

                // The list was cleared above, so this copies the plans in on every call.
                if (messageList!!.isEmpty()) {
                    messageList!!.addAll(planViewModelList1)
                }

                for (p in messageList!!) {
                    val amount: Double = if (p.amount != null) p.amount!! else 0.0
                    if (amount > getExpertRate() * maxMinutes) {
                        giftMessages!!.add(p)
                    }
                    // Stops after five gift plans.
                    if (giftMessages!!.size >= 5) {
                        break
                    }
                }

                chatScreen!!.setupRechargePlansRecyclerview(giftMessages!!, true)

                // fileList then holds only the three custom options.
                fileList?.clear()

                addLowPriceOption((getExpertRate() * maxMinutes).toDouble())
                addLowPriceOption((getExpertRate() * maxMinutes * 2).toDouble())
                addLowPriceOption((getExpertRate() * maxMinutes * 3).toDouble())

            }
        }
    }

    /**
     * Default plan by stored country code: IN, US and any other code each have their own stored
     * id, with a Constants fallback when it is 0.
     */
    fun getDefaultPlanId(): Int {

        val countryCode: String = sharedPrefUtil!!.getString("COUNTRY_CODE").uppercase(Locale.getDefault())

        return if (countryCode == "IN") {
            var defaultPlanId =
                sharedPrefUtil!!.getGenericInt("wallet_custom_plan_id_in")
            if (defaultPlanId == 0)
                defaultPlanId = Constants.expertFeatureIdChat
            defaultPlanId

        } else if (countryCode == "US") {
            var defaultPlanId =
                sharedPrefUtil!!.getGenericInt("wallet_custom_plan_id_us")
            if (defaultPlanId == 0)
                defaultPlanId = Constants.expertFeatureIdVideo
            defaultPlanId
        } else {
            var defaultPlanId =
                sharedPrefUtil!!.getGenericInt("wallet_custom_plan_id_row")
            if (defaultPlanId == 0)
                defaultPlanId = Constants.expertFeatureIdAudio
            defaultPlanId
        }
    }

    /**
     * End reason text for tracking; unknown codes, 0 included, give the automatic-end text.
     */
    fun getChatEndReasonText(endReason: Long): String {
        return when (endReason.toInt()) {
            1 -> getString(R.string.chat_end_by_client_hungup)
            2, 15 -> getString(R.string.chat_end_psychic_hungup_desc)
            3 -> getString(R.string.chat_end_by_insuff_fund)
            4 -> getString(R.string.chat_end_by_client_exception)
            5 -> getString(R.string.chat_end_by_psychic_exception)
            else -> getString(R.string.chat_end_by_automatic)
        }
    }

    /**
     * Builds the start request from the expert, offer and balance data and sends it in
     * lifecycleScope. An applied offer whose saved type is None shows the already-availed dialog
     * instead, whose OK closes the activity.
     */
    fun startChatAfterCallingAPI() {

        AppController.getInstance().logger.writeLog(LOG_TAG, "startChatAfterCallingAPI()")

        chatScreen!!.showProgressDialog()

        val expData = UtilsKotlin.loadExpertConfig(expertId, this)
        val voipToken = if (expData != null) expData.tkn.toString() else ""

        isOfferApplied = isFreeChat || hasPendingExtend
        AppController.getInstance().logger.writeLog(LOG_TAG, "isOfferApplied : $isOfferApplied")
        var appliedOfferCounter=0
        var appliedOfferTimeCounter=0
        var masterOfferType=0
        var savedOfferType=0
        var isLowPriceSelected=false
        if (isOfferApplied) {
            appliedOfferCounter = UtilsKotlin.getOfferSessionCounter(this@ChatAiActivity)
            appliedOfferTimeCounter = UtilsKotlin.getOfferTimeCounter(this@ChatAiActivity)
             masterOfferType = Constants.masterOfferType
             savedOfferType = prefUtil.getGenericInt("offer_type_config")
             // Low price is selected only for the LowPriceOffer type on an expert with lprc 1.
             isLowPriceSelected = savedOfferType == OfferType.LowPriceOffer.value && psychicSummary!!.lprc == 1
        }

        AppController.getInstance().logger.writeLog(LOG_TAG, "saved OFFER_TYPE_CONFIG : $savedOfferType")

        if (isOfferApplied && savedOfferType == OfferType.None.value) {

            var builder = CustomOkayCancelAlertDialog(
                this@ChatAiActivity, ShowMessageDialogAstrologerDeclinedCustomAlert1(this)
            )

            builder.setOkayText(getString(R.string.ok))
            builder.hideCancelButton = true
            builder.showDialog("", resources.getString(R.string.offer_already_availed))
            return
        }

        // The IP must be stored; it is passed with !!.
        val ipAddress: String? = prefUtil.getString("IP")
        prefUtil.getGenericInt("CULTURE_CODE")

        // Holds the expert's queue count despite its name; null without a queue helper, sent as 0.
        val countryCode = userSessionQueueHelper?.getQueueCount(expertId)

        val isFirstSessionTaken = prefUtil.getGenericBoolean("is_first_session_taken")
        val isUsFreeChat = items!!.ifree == 1

        val specialityResultsCall = psychicSummary!!.psychicId
        val chatRate = getChargeRate()

        val osName = Build.VERSION.SDK_INT.toString()
        val appVersion = try { packageManager.getPackageInfo(packageName, 0).versionName ?: "" } catch (e: Exception) { "" }

        // End-time minutes: offers add the balance minutes only when they reach graceSeconds.
        // Example for a free chat: offer 5, balance 40, rate 2 gives 20; with graceSeconds 20 or
        // less, 25 is sent. Without an offer, 40 / 2 = 20 is sent.
        var grace = getOfferMultiplier()
        if (grace > 0) {
            if (hasEnoughWalletBalance()) {
                val connectedPauseTime = (walletBalance / getExpertRate()).toInt()
                val chatTimeLimit = connectedPauseTime + extraMinutes
                if (chatTimeLimit >= Constants.graceSeconds) {
                    grace += chatTimeLimit
                }
            }
        } else {
            // A rate of 0 makes the Float quotient infinite, which toInt turns into Int.MAX_VALUE.
            grace = (walletBalance / getExpertRate()).toInt() + extraMinutes
        }

        AppController.getInstance().logger.writeLog(LOG_TAG, "chatEndTimeInMinutes: $grace")

        val forceBusyFlag = psychicSummary!!.isEmergencyChat


        val deviceTokenId: String =
            AppPref.getString(this, "fcm_token")

        val expertName = psychicSummary!!.displayName
        val watiMobileNumber = userInfo?.user?.contactMobile ?: ""
        val countryCode1: String = prefUtil.getString("COUNTRY_CODE")

        // Positional arguments; their order must match StartChatCreator's constructor.
        val startChatCreator = StartChatCreator(
            specialityResultsCall,
            countryCode ?: 0,
            chatRate.toDouble(),
            isLowPriceSelected,
            1,
            ipAddress!!,
            osName,
            false,
            Culture.EN_US.value,
            savedOfferType,
            masterOfferType,
            appVersion,
            1,
            !isFirstSessionTaken,
            isUsFreeChat,
            false,
            true,
            appliedOfferTimeCounter,
            appliedOfferCounter,
            0,
            0L,
            0L,
            1,
            false,
            Constants.queueReachOutNone.toInt(),
            grace,
            forceBusyFlag,
            voipToken,
            deviceTokenId,
            expertName,
            watiMobileNumber,
            false,
            0,
            countryCode1
        )
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            StartChatAfterCallingApi(this@ChatAiActivity, startChatCreator).run()
        }


    }

    /**
     * One-second countdown that writes hh:mm:ss into the free-timer text, and 00:00:00 when done.
     */
    inner class SetCountDownTimer1(
        millisInFuture: Long,
        activityContextRef: ChatAiActivity
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {
            val hours = 0
            val minutes = 0
            val seconds = 0

            // Update the TextView with the final time
            chatScreen?.freeTimerPlaceholder?.text = String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d", hours, minutes, seconds
            )
        }

        override fun onTick(millisUntilFinished: Long) {
            // Convert millisUntilFinished to hours, minutes, and seconds
            val hours = ((millisUntilFinished / (1000 * 60 * 60)) % 24).toInt()
            // 3,725,000 ms gives 01:02:05; hours wrap at 24.
            val minutes = ((millisUntilFinished / (1000 * 60)) % 60).toInt()
            val seconds = (millisUntilFinished / 1000 % 60).toInt()

            // The remaining paid time goes to the chat screen's timer text
            chatScreen?.freeTimerPlaceholder?.text = String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d", hours, minutes, seconds
            )
        }
    }

    /**
     * The value is divided by 60000 for minutes, so it is used as ms: 600,000 adds 10. Paid chats
     * add the minutes and restart the countdown while time remains; offer or fresh chats only show
     * the toast. Both then clear the hand-off values and the es listener.
     */
    override fun onExtendedMillis(extendedSeconds: Long) {
        val isOfferChat = isFreeChat || isAiChatActive

        Logger.writeLog(LOG_TAG, "isOfferChat: $isOfferChat")

        if (!isOfferChat) {
            updateExtendedTime(extendedSeconds)

            Logger.writeLog(LOG_TAG, "onExtendedSecondsChanged extendedSeconds: $extendedSeconds")

            chatHelper!!.addTotalChatMinutes(
                    extendedSeconds.toInt() / 60000,
                    this
            )

            val totalMillis = chatHelper!!.totalChatMinutes.toLong() * 60 * 1000
            val elapsedMillis = System.currentTimeMillis() + Constants.lastSyncTime - chatHelper!!.chatStartTime
            // Remaining seconds here leave out paused time: 20 booked minutes and 12 elapsed give
            // 480.
            val remainingSeconds = (totalMillis - elapsedMillis) / 1000

            Logger.writeLog(LOG_TAG, "totalSecondsForRT: $remainingSeconds")

            if (remainingSeconds > 0L) {
                restartChatTimer()
            }

            refreshPaymentGatewayList()

        } 
        else {
            Logger.writeLog(LOG_TAG, "Since it's an offer chat so do not extend immediately")

            if (extendedSeconds > 0) {
                val extendedMinutes = extendedSeconds / 60000
                Toast.makeText(mContext,
                        activityContext!!.resources.getString(R.string.congrats_got_addition_min, extendedMinutes.toString()),
                        2001).show()
            }
        }

        resetChatExtensionPrefs()

        aiChatViewModel.statusReference().removeEventListener(esValueListener)
    }

    /**
     * Recharge plans: a cached response in wallet_data_last_synced is used directly; an empty
     * cache fetches from the server when online, sending rate × maxMinutes as the expert rate (0
     * for a free chat). WalletPlansCallback receives the reply.
     */
    fun loadWalletPlans() {
        val usersFromDb = sharedPrefUtil.getGenericString("wallet_data_last_synced")
        if (TextUtils.isEmpty(usersFromDb)) {
            if (isInternetAvailable(this)) {
                val userId = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("user_id", 0)
                val paymentGatewayType =
                    getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("PAYMENT_GATEWAY", 0)

                val walletRequest = WalletRequest()
                walletRequest.IncludeCustomPlan = false
                walletRequest.platForm = 1
                walletRequest.currencyId = currencyId
                walletRequest.userId = userId
                if (isFreeChat) {
                    walletRequest.expertRate = 0.0
                } else {
                    walletRequest.expertRate = getExpertRate().toDouble() * maxMinutes
                }
                walletRequest.expertId = expertId
                walletRequest.paymentGateWayType = paymentGatewayType
                walletRequest.currencyCode = currencyCode
                walletRequest.discount = 0
                walletRequest.couponCode = ""
                walletRequest.planId = 0
                walletRequest.utmSource = sharedPrefUtil.getGenericString("utm_source") ?: ""

                val apiService: ApiInterface =
                    RetrofitFactory.createRetrofit(
                        this,
                        "https://api.app-backend.example/api/"
                    ).create(ApiInterface::class.java)
                var call = apiService.getAstroMobilePlansCall(walletRequest)
                call.enqueue(WalletPlansCallback(this))
            } else {
                showAlertDialog(
                    this, getString(R.string.no_internet_title),
                    getString(R.string.no_internet_desc)
                )
            }
        } else {
            val walletViewModel = Gson().fromJson(usersFromDb, WalletViewModel::class.java)
            // Cached plans are appended to chatMessages, then the plan lists are rebuilt.
            walletViewModel.rechargePlans?.let { chatMessages?.addAll(it) }
            setWalletPlans(walletViewModel.rechargePlans)
        }
    }

    /**
     * Stops the session and extension timers and hides the timer view, strip and typing indicator.
     */
    fun stopChatTimer() {
        Logger.writeLog(LOG_TAG, "stopChatTimer()")
        if (chatTimer != null) {
            chatTimer!!.cancel()
        }
        if (extendTimerTask != null) {
            extendTimerTask!!.cancel()
        }
        extendTimerTask = null
        chatTimer = null
        chatScreen?.timerView?.visibility = View.GONE
        chatScreen?.bottomStripContainer?.visibility = View.GONE
        chatScreen?.setIsTyping(false)
    }

    /**
     * A touch outside the message input hides the keyboard; the event is always passed on.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val outRect = Rect()
            chatScreen!!.messageInput.getGlobalVisibleRect(outRect)
            // Hide the keyboard when the touch lands outside the message input
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(chatScreen!!.messageInput.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Ends the session: the wizard delay and the screen's end state are reset on every call,
     * everything else once per isChatEnded.
     */
    override fun endChat(flagEndChat: Long, updateRoomMetaDataStatus: Boolean) {
        aiChatViewModel.sharedPrefUtil.saveGenericLong(0L, "WIZARD_AI_THREAD_DELAY")
        chatScreen?.onChatEnded()
        Logger.writeLog(LOG_TAG, "onEndChat====$flagEndChat")
        Logger.writeLog(LOG_TAG, "viewModel.chatId====" + aiChatViewModel.chatId)
        Logger.writeLog(LOG_TAG, "isEndChat====$isChatEnded")
        Logger.writeLog(LOG_TAG, "blUpdateRoomMetaDataStatus====$updateRoomMetaDataStatus")
        var msg = ""

        if (!isChatEnded) {

            isChatEnded = true
            // The first reason wins; later calls only log.
            chatSessionFlag = flagEndChat

            Logger.writeLog(LOG_TAG, "Final Chat End reason====$chatSessionFlag")

            // Dialog text depends on the end reason code
            msg = when (chatSessionFlag.toInt()) {
                // Examples: 3 or 6 show insufficient balance unless clientHungUp; 13 shows not
                // online; 0 or 1 fall to the hung-up text.
                2, 15 -> getString(R.string.chat_end_psychic_hungup_desc)

                3, 6 -> {
                    if (clientHungUp)
                        getString(R.string.chat_end_clien_hungup_desc)
                    else
                        getString(R.string.chat_end_insufficient_)
                }

                11 -> getString(R.string.psy_not_accept_invite)
                12 -> getString(R.string.invitation_wait_msg)
                13 -> getString(R.string.psy_not_online)

                 else -> getString(R.string.chat_end_clien_hungup_desc)
            }

            try {
                // Shown only when not finishing and not already up.
                if (!isFinishing && endChatDialog != null && !endChatDialog!!.isShowing) {
                    endChatDialog!!.setMessage(msg)
                    endChatDialog!!.setCancelable(false)
                    endChatDialog!!.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            chatScreen!!.inputContainer.visibility = View.GONE

            hideKeyboard()

            stopChatTimer()

            // Writes the end reason to the room status when asked.
            if (updateRoomMetaDataStatus) {
                if (roomCreation == null) {
                    roomCreation = RoomCreation(this, userInfo)
                }

                roomCreation!!.endRoomStatus(chatSessionFlag, aiChatViewModel.chatId)
            }

            resetChatExtensionPrefs()
            // Disables input and marks the chat inactive.
            finishChatSetup()

            // Pending messages are handed to a disk-thread task.
            if (pendingMessages != null) AppExecutors.getInstance().diskIO.execute(ChatAiTask(this, 4))

            Utils.onChatEnded(expertId)

            // finish is posted one second later; every step below runs before it.
            Handler().postDelayed({
                finish()
            }, 1000)

            val chatID = aiChatViewModel.chatId
            val endReason = chatSessionFlag.toInt()
            val chatFirstMsgTime = AppPref.getLongPref(activityContext, "chat_first_msg_time")
            val customerLasMsgTime = AppPref.getLongPref(activityContext, "last_msg_time")
            val psychicLasMsgTime = AppPref.getLongPref(activityContext, "exp_last_msg_time")
            val chatPaymentCount = tinyDb.getInt("chat_end_payment_success_counter")
            val psychicDeliveryTime = AppPref.getLongPref(activityContext, "EXP_DELIVERY_TIME")
            val customerDeliveryTime = AppPref.getLongPref(activityContext, "CUS_DELIVERY_TIME")
            val psychicLastDeliveryTime =
                AppPref.getLongPref(activityContext, "EXP_LAST_DELIVERY_TIME")
            val customerLastDeliveryTime =
                AppPref.getLongPref(activityContext, "CUS_LAST_DELIVERY_TIME")
            var chatMsgTimeAsString = ""
            var customerLasMsgTimeAsString = ""
            var psychicLasMsgTimeAsString = ""
            var psychicDeliveryTimeAsString = ""
            var customerDeliveryTimeAsString = ""
            var psychicLasLastDeliveryTimeAsString = ""
            var customerLastDeliveryTimeAsString = ""
            // A stored 0 means not recorded and is sent as an empty string.
            if (chatFirstMsgTime > 0) {
                chatMsgTimeAsString = Utils.formatDateTime(chatFirstMsgTime)
            }
            if (customerLasMsgTime > 0) {
                customerLasMsgTimeAsString = Utils.formatDateTime(customerLasMsgTime)
            }
            if (psychicLasMsgTime > 0) {
                psychicLasMsgTimeAsString = Utils.formatDateTime(psychicLasMsgTime)
            }
            if (psychicDeliveryTime > 0) {
                psychicDeliveryTimeAsString = Utils.formatDateTime(psychicDeliveryTime)
            }
            if (customerDeliveryTime > 0) {
                customerDeliveryTimeAsString = Utils.formatDateTime(customerDeliveryTime)
            }
            if (psychicLastDeliveryTime > 0) {
                psychicLasLastDeliveryTimeAsString = Utils.formatDateTime(psychicLastDeliveryTime)
            }
            if (customerLastDeliveryTime > 0) {
                customerLastDeliveryTimeAsString = Utils.formatDateTime(customerLastDeliveryTime)
            }

            // Saved as the last chat id and expert id.
            prefUtil.saveGenericString("WIZARD_LAST_CHAT_ID", chatID)
            prefUtil.saveGenericInt(expertId, "WIZARD_LAST_EXPERT_ID")

            // Positional report; the end time uses serverTimeOffset, while the recorded times were
            // stored with lastSyncTime.
            val chatEndModel =
                ChatEndModel(
                    customerDeliveryTimeAsString,
                    psychicDeliveryTimeAsString,
                    psychicLasMsgTimeAsString,
                    1,
                    false,
                    chatMsgTimeAsString,
                    chatPaymentCount,
                    customerLasMsgTimeAsString,
                    true,
                    chatHelper!!.pauseTimeArray,
                    UserRoleEnum.CUSTOMER.value,
                    customerLastDeliveryTimeAsString,
                    psychicLasLastDeliveryTimeAsString,
                    endReason,
                    Utils.formatDateTime(System.currentTimeMillis() + Constants.serverTimeOffset)
                )

            lifecycleScope.launch {
                callChatEndApi(this@ChatAiActivity, chatID, chatEndModel)
            }

            chatScreen!!.inputContainer.visibility = View.GONE
            chatScreen!!.bottomBarContainer.visibility = View.GONE
            tinyDb.getLong("chat_pause_time")
            // Resets chatHelper's saved session state.
            chatHelper!!.resetChatState(this)

            AppPref.putBooleanPref(this, "show_low_price_payment_dialog", false)
            AppPref.putStringPref(this, "PSYCHIC_MODEL_FOR_CHAT_ACTIVITY", "")
            stopChatTimers()

            callTrackEvent(
                    apiViewModel!!, "ChatAiActivity", "Chat-click", "chat_end", "Chat_End",
                    "Chat_End_Reason: ${getChatEndReasonText(chatSessionFlag)}"

            )
        }

    }

    /**
     * Per-minute rate from the summary's charge; emergency chats multiply by emergencyChatFactor
     * (at least 1) and convert the result. Example: 2 × 1.5 = 3 before conversion; a factor of 0.8
     * counts as 1. No summary gives 0.
     */
    fun getExpertRate(): Float {
        var resultRate = 0f
        if (psychicSummary != null){
            if(psychicSummary!!.charge != null) resultRate = psychicSummary!!.charge as Float
            if(applyMultiplier) {
                var multiplier = psychicSummary!!.emergencyChatFactor.toFloat()
                if (multiplier < 1) multiplier = 1f
                resultRate *= multiplier
                resultRate = StringUtils.convertRate(activityContext!!, resultRate).toFloat()
            }
        }

        return resultRate
    }


    /**
     * Reads the st/rgp node of the chat once; the listener handles the result.
     */
    fun triggerGptRequest() {
        aiChatViewModel.chatReference().child("st").child("rgp")
                .addListenerForSingleValueEvent(GptTriggerListener(this))
    }

    override fun onChatEndPopUp() {
    }

    /**
     * The temporary offer price while no session clock exists, the expert rate otherwise; 0
     * without a summary.
     */
    fun getChargeRate() : Float{
        var rate = 0.0f
        if (psychicSummary != null){
            rate = if (isAiChatActive) {
                psychicSummary?.tmpOfferPrice?.toFloat() ?: 0.0f
            } else{
                getExpertRate()
            }
        }
        return rate
    }

    /**
     * Keeps the first pause time until resetChatExtensionPrefs: a pause at T and another at T + 30
     * s both leave T.
     */
    fun savePauseTime() {
        var storedPauseTime = tinyDb.getLong("pause_time")
        if (storedPauseTime == 0L) {
            storedPauseTime = System.currentTimeMillis() + Constants.lastSyncTime
            tinyDb.putLong("pause_time", storedPauseTime)
        }

        Logger.writeLog(LOG_TAG, "pause time: $storedPauseTime")
    }

    /**
     * Uploads under the expert's id with a random name plus the file's extension. Progress counts
     * bytes; failure posts a not-uploaded message; success builds the file message on the disk
     * thread.
     */
    fun uploadFile(file: File, fileUri: Uri) {
        Logger.writeLog(LOG_TAG, "file upload with path====${file.absolutePath}")
        val type = FileUtils.getMimeType(file)
        Logger.writeLog(LOG_TAG, "Mime type===$type")

        val customerId = UUID.randomUUID().toString()
        progressBarDialog = ProgressBarDialog(this)
        progressBarDialog?.updateTitle(getString(R.string.uploading))
        val uploadDialog = progressBarDialog!!
        val fileLength = file.length()
        val uploadProgress = uploadDialog.mProgressDialog
        // The dialog's maximum is the file size in bytes.
        uploadProgress.max = fileLength.toInt()
        uploadProgress.show()
        uploadDialog.mMaxProgress = fileLength

        AppController.getInstance().customersStorageReference
                .child(psychicSummary!!.psychicId.toString())
                .child(customerId + FileUtils.getFileExtension(file.name))
                .putFile(fileUri)
                .addOnFailureListener {
                    runOnUiThread {
                        progressBarDialog?.dismiss()
                        sendMessage(ChatMessage().apply { message = getString(R.string.msg_file_not_uploaded) })
                    }
                }
                .addOnSuccessListener { taskSnapshot ->
                    AppExecutors.getInstance().diskIO.execute {
                        sendGroupFile(taskSnapshot, type, file.length(), file.name)
                    }
                }
                .addOnProgressListener { taskSnapshot ->
                    progressBarDialog?.mProgressDialog?.progress = taskSnapshot.bytesTransferred.toInt()
                }
    }

    /**
     * First verified subscription gateway, else the first entry: [A, B verified, C verified] gives
     * B; an empty list gives null.
     */
    fun getBestGatewayPreference(): GatewayPreferencesData? {
        val data = attachmentList ?: return null
        if (data.isEmpty()) return null
        if (data.size == 1) return data[0]

        var best = data[0]
        for (current in data) {
            // A verified subscription gateway wins; otherwise the earliest entry is kept.
            if (current.getSubscriptionVerified() && !best.getSubscriptionVerified()) {
                best = current
            }
        }
        return best
    }

    /**
     * Minutes to book: offer minutes in an offer, else whole minutes the balance buys plus deal
     * minutes; 45 at 2 gives 22, plus 3 deal minutes 25. Also refreshes currentChargePerMinute.
     */
    fun calculateAvailableMinutes(): Int {
        return if (isFreeChat || hasPendingExtend)
            getOfferMultiplier()
        else {
            currentChargePerMinute = getChargeRate()
            AppController.getInstance().logger.writeLog(
                LOG_TAG,
                "expert current app. charges: $currentChargePerMinute"
            )
            (walletBalance / currentChargePerMinute).toInt() + dealMinutes
        }
    }

    /**
     * Opens the file attached to the chat message, downloading it from Firebase Storage first
     * when it is not stored on the device yet.
     */
    override fun onDownload(msg: ChatMessage) {
        val fileName = msg.filename
        val documentsDirectory = AppController.getInstance().documentsDirectory
        val file = File(documentsDirectory, fileName ?: "")

        // the file has to stay inside the documents directory
        val basePath = File(documentsDirectory, "").canonicalPath
        val filePath = file.canonicalPath
        // Example: "../x.pdf" resolves outside and is refused; "a/b.pdf" stays inside.
        if (filePath != basePath && !filePath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)) {
            AppController.getInstance().logger.writeLog(
                LOG_TAG,
                "file name outside documents directory: $fileName"
            )
            return
        }

        // if file already exists this will open the existing file
        if (file.exists()) {
            openFile(this, file)
            return
        }

        // if file does not exist we download it from firebase storage
        if (msg.fileUrl != null) {
            val storage = AppController.getInstance().firebaseStorage
            val ref = storage.getReferenceFromUrl(msg.fileUrl!!)
            progressBarDialog = ProgressBarDialog(this@ChatAiActivity)
            progressBarDialog!!.updateTitle(getString(R.string.downloading))
            ref.getFile(file)
                .addOnSuccessListener {
                    openFile(this@ChatAiActivity, file)
                }
                .addOnCanceledListener {
                    AppController.getInstance().logger.writeLog(
                        LOG_TAG,
                        "downloading canceled"
                    )
                    if (!isFinishing && !isDestroyed) {
                        progressBarDialog!!.dismiss()
                    }
                }
                .addOnProgressListener { taskSnapshot ->
                    AppController.getInstance().logger.writeLog(
                        LOG_TAG,
                        "progress: " + taskSnapshot.totalByteCount
                    )
                    // Whole percent: 512 of 2048 bytes gives 25; an unknown total shows 0.
                    val percent = if (taskSnapshot.totalByteCount > 0)
                        100 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount
                    else 0
                    progressBarDialog!!.mProgressDialog.setMessage("$percent%")
                }
                .addOnFailureListener { e ->
                    AppController.getInstance().logger.writeLog(
                        LOG_TAG,
                        e.message ?: ""
                    )
                    if (!isFinishing && !isDestroyed) {
                        progressBarDialog!!.dismiss()
                    }
                }
        }
    }

    /**
     * Stores the new per-minute charge when [readyToGo] is set, otherwise reads back whether the
     * free chat time is up; then refreshes the charges text and the saved psychic summary.
     *
     * @param charges
     * @param readyToGo
     */
    override fun setCharge(charges: Float, readyToGo: Boolean) {
        AppController.getInstance().logger.writeLog(LOG_TAG, "onReset being called")
        // readyToGo false keeps the charge and reloads isChatEnded from is_free_chat_time_is_up.
        if (!readyToGo) {
            val prefs = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
            isChatEnded = prefs.getBoolean("is_free_chat_time_is_up", false)
        } else {
            if (psychicSummary != null) psychicSummary!!.charge = charges
        }
        // The session timer stops here; refreshChatUi then runs updateBalanceUi, which also stops
        // the payment countdowns.
        stopChatTimer()
        val chargeString = StringUtils.formatCharge(this, getChargeRate())
        chatScreen!!.chargesPerMinText.text =
            getString(
                R.string.charges_per_min_chat,
                StringUtils.formatChargeWithCurrency(this, userInfo!!.user.currencyId, chargeString)
            )
        AppPref.putStringPref(
            this, "psy_module", Gson().toJson(
                psychicSummary
            )
        )
        refreshChatUi()
    }

    /**
     * Unknown ids give an empty label.
     */
    fun getGenderLabel(id: Int): String {
        return if (id == GenderType.Male.value) {
            getString(R.string.male)
        } else if (id == GenderType.Female.value) {
            getString(R.string.female)
        } else if (id == GenderType.Other.value) {
            getString(R.string.other)
        } else ""
    }

    /**
     * None and Unmarried both read as single; unknown ids fall back to the unmarried text.
     */
    fun getMaritalStatusLabel(id: Int): String {
        return if(id == MaritalStatusType.None.value) {
            getString(R.string.single)
        } else if (id == MaritalStatusType.Unmarried.value) {
            getString(R.string.single)
        } else if (id == MaritalStatusType.Married.value) {
            getString(R.string.married)
        } else if (id == MaritalStatusType.Divorced.value) {
            getString(R.string.divorced)
        } else if (id == MaritalStatusType.Widow.value) {
            getString(R.string.widow)
        } else if (id == MaritalStatusType.InRelationship.value) {
            getString(R.string.inRelationShip)
        } else if (id == MaritalStatusType.Complicated.value) {
            getString(R.string.complicated)
        } else if (id == MaritalStatusType.Separated.value) {
            getString(R.string.separated)
        } else getString(R.string.unmarried)
    }

    /**
     * Adds the first plan of [giftMessages] that is not in [fileList] yet and whose amount
     * reaches [threshold].
     */
    fun addFirstAffordablePlan(threshold: Double) {
        for (plan in giftMessages!!) {
            val price = plan.amount
            if (price != null) {
                if (!fileList!!.contains(plan) && price >= threshold) {
                    fileList!!.add(plan)
                    break
                }
            }
        }
    }

    /**
     * First name, then a space and the last name: "A" and "B" give "A B"; only "B" gives " B"; no
     * preference gives "".
     */
    fun getCustomerFullName(): String {
        var name = ""
        val firstName: String?
        val lastName: String?
        val firstMsgPref = aiChatViewModel.preference
        firstName = if (firstMsgPref != null) firstMsgPref.firstName else null
        lastName = if (firstMsgPref != null) firstMsgPref.lastName else null
        if (firstName != null && firstName.length != 0) {
            name = name + firstName
        }
        if (lastName != null && lastName.length != 0) {
            name = name + " " + lastName
        }
        return name
    }

    /**
     * Handles the picked and captured images and their crop results, the recharge result and
     * the birth details entered for the chat.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppController.getInstance().logger.writeLog(
            LOG_TAG,
            "onActivityResult with request code=====$requestCode"
        )
        // Results other than RESULT_OK are ignored, except a crop error. The branches match on
        // equality in order, so every request code used here has to be distinct.
        if (resultCode == RESULT_OK || (requestCode == REQUEST_CROP_PICTURE && resultCode == REQUEST_CROP_ERROR)) {
            // A gallery pick goes to the cropper; an empty result is ignored.
            if (requestCode == requestOpenGallery) {
                if (data == null) return
                if (data.data == null) return
                attachmentUri = data.data
                CropImage.ActivityBuilder(attachmentUri)
                    .start(this@ChatAiActivity)
            } else if (requestCode == requestOpenCamera) {
                // The camera wrote to cameraImageUri through EXTRA_OUTPUT, so the saved address is
                // cropped.
                val capturedUri = cameraImageUri
                if (capturedUri != null) {
                    attachmentUri = capturedUri
                    CropImage.ActivityBuilder(capturedUri)
                        .start(this@ChatAiActivity)
                } else {
                    Toast.makeText(
                        this@ChatAiActivity,
                        getString(R.string.there_is_something_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (requestCode == REQUEST_CROP_PICTURE && resultCode == RESULT_OK) {
                // Crop done: the cropped address goes to PickiT, whose callbacks copy, size-check
                // and upload it.
                val result = CropImage.getActivityResult(data)
                if (result != null) {
                    attachmentUri = result.uri
                }
                if (attachmentUri != null) {
                    pickiT!!.getPath(
                        attachmentUri, Build.VERSION.SDK_INT
                    )
                }
            } else if (requestCode == REQUEST_CROP_ERROR || resultCode == REQUEST_CROP_ERROR) {
                // Crop error: the error is printed and a generic toast shown.
                try {
                    val result = CropImage.getActivityResult(data)
                    if (result != null) {
                        result.error.printStackTrace()
                    }
                    Toast.makeText(
                        this@ChatAiActivity,
                        getString(R.string.there_is_something_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (requestCode == 257) {
                // Wallet result from onRechargeClick: showDialog true opens the wallet again.
                if (data != null) {
                    val showDialog = data.getBooleanExtra("showDialog", false)
                    if (showDialog) {
                        showRechargeDialog()
                    }
                }
            } else if (requestCode == REQUEST_CITY_SEARCH) {
                // City chosen: the chat shows the place only; the GEO id travels in the extras.
                if (data != null && data.hasExtra("selected_city")
                    && data.hasExtra("selected_city_geo_id")
                ) {
                    chatScreen?.resetShareFeatures()
                    val selectedCity = data.getStringExtra("selected_city")
                    val selectedCityGeoId =
                        data.getIntExtra("selected_city_geo_id", 0)
                    val chatMessage = ChatMessage()
                    chatMessage.message = "Place of Birth: $selectedCity"
                    sendCustomerMessage(
                        chatMessage,
                        "Place of Birth: $selectedCity \nGEO ID: $selectedCityGeoId"
                    )
                }
            } else if (requestCode == SINGLE_DETAILS_INPUT) {
                // One person's details: the shown text and the extras differ only by the GEO ID
                // line.
                if (data != null && data.hasExtra("extra_customer_pref_for_chat")
                ) {
                    chatScreen?.resetShareFeatures()
                    val customerPreference = Gson().fromJson(
                        data.getStringExtra("extra_customer_pref_for_chat"),
                        CustomerPreference::class.java
                    )
                    val firstName = customerPreference.firstName
                    val lastName = customerPreference.lastName
                    val gender = getGenderLabel(customerPreference.genderId)
                    val dob = Utils.formatDateWithPattern(customerPreference.dob, DateFormatterEnum.DATE_FORMAT_FOR_AI.value)
                    val tob = Utils.formatTime12h(Utils.parseTimeAutoToMillis(customerPreference.tob))
                    val pob = customerPreference.pob
                    val maritalStatus = getMaritalStatusLabel(customerPreference.maritalStatus)
                    val sb = StringBuilder()
                    sb.append("Name: ").append(firstName).append(" ").append(lastName)
                    sb.append("\nGender: ").append(gender)
                    sb.append("\nDate of Birth: ").append(dob)
                    sb.append("\nTime of Birth: ").append(tob)
                    sb.append("\nPlace of Birth: ").append(pob)
                    sb.append("\nMarital Status: ").append(maritalStatus)
                    val msg = sb.toString()
                    val chatMessage = ChatMessage()
                    chatMessage.message = msg
                    sendCustomerMessage(
                        chatMessage,
                        msg + " \nGEO ID: " + customerPreference.pobgeoId
                    )
                }
            } else if (requestCode == DOUBLE_DETAILS_INPUT) {
                // Two people's details, with both GEO ids in the extras.
                if (data != null && data.hasExtra("extra_customer_pref_for_chat")
                ) {
                    chatScreen?.resetShareFeatures()
                    val customerPreference = Gson().fromJson(
                        data.getStringExtra("extra_customer_pref_for_chat"),
                        CustomerPreference::class.java
                    )
                    val firstName = customerPreference.firstName
                    val lastName = customerPreference.lastName
                    val gender = getGenderLabel(customerPreference.genderId)
                    val dob =
                        Utils.formatDateWithPattern(customerPreference.dob, DateFormatterEnum.DATE_FORMAT_FOR_AI.value)
                    val tob =
                        Utils.formatTime12h(Utils.parseTimeAutoToMillis(customerPreference.tob))
                    val pob = customerPreference.pob
                    val firstNamePartner = customerPreference.firstNamePartner
                    val lastNamePartner = customerPreference.lastNamePartner
                    val genderPartner = getGenderLabel(customerPreference.genderIdPartner)
                    val dobPartner = Utils.formatDateWithPattern(
                        customerPreference.dobPartner, DateFormatterEnum.DATE_FORMAT_FOR_AI.value
                    )
                    val tobPartner = Utils.formatTime12h(
                        Utils.parseTimeAutoToMillis(
                            customerPreference.tobPartner
                        )
                    )
                    val pobPartner = customerPreference.pobPartner
                    val maritalStatus = getMaritalStatusLabel(customerPreference.maritalStatus)
                    val sb = StringBuilder()
                    sb.append("Name: ").append(firstName).append(" ").append(lastName)
                    sb.append("\nGender: ").append(gender)
                    sb.append("\nDate of Birth: ").append(dob)
                    sb.append("\nTime of Birth: ").append(tob)
                    sb.append("\nPlace of Birth: ").append(pob)
                    sb.append("\n\nOther Details:")
                    sb.append("\nName: ").append(firstNamePartner).append(" ").append(lastNamePartner)
                    sb.append("\nGender: ").append(genderPartner)
                    sb.append("\nDate of Birth: ").append(dobPartner)
                    sb.append("\nTime of Birth: ").append(tobPartner)
                    sb.append("\nPlace of Birth: ").append(pobPartner)
                    sb.append("\nMarital Status: ").append(maritalStatus)
                    val msg = sb.toString()
                    val chatMessage = ChatMessage()
                    chatMessage.message = msg
                    sendCustomerMessage(
                        chatMessage, "" + msg + " \nGEO ID: " + customerPreference.pobgeoId
                                + ", Partner GEO ID: " + customerPreference.pobpartnergeoId
                    )
                }
            }
        }
    }

    /**
     * After the chat, back returns to the main screen; during it, back asks to end.
     */
    override fun onBackPressed() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "onBackPressed()")
        if (isChatEnded2) {
            openMainActivity()
        } else {
            hangUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeActivity()
    }

    /**
     * Order matters: the screen exists before state and components use it, and setupChatState sets
     * isAiChatActive before initListener reads it.
     */
    private fun initializeActivity() {
        setupWindowParams()
        initWakeLock()
        setupContentView()
        initializeState()
        setupViewModels()
        setupComponents()
        setupListeners()
        setupChatState()
        initListener()
    }

    private fun setupWindowParams() {
        // The screen stays on and turns on for the chat.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }

    private fun initWakeLock() {
        val powerManager: PowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LOG_TAG)
    }

    private fun setupContentView() {
        // The activity fills all six listener roles of the screen.
        chatScreen = ChatScreen(this, this, this, this, this, this)
        setContentView(chatScreen)
    }

    /**
     * Starts the end reason at 1 and creates the lists, helpers and end dialog used later.
     */
    private fun initializeState() {
        activityContext = this
        Constants.R0 = false
        chatSessionFlag = 1
        AppController.getInstance().currentUserId = ChatAiActivity::class.java.name
        AppController.getInstance().currentAppCompatActivity = this
        chatMessages = ArrayList()
        messageList = ArrayList()
        giftMessages = ArrayList()
        fileList = ArrayList()
        chatHelper = UtilsChatHelper()
        val helper = ConfigFilesUpdateHelper(this)
        configFilesUpdateHelper = helper
        chatUtils = ChatUtils(this@ChatAiActivity, helper, this)
        LoadingDialog(this@ChatAiActivity)
        endChatDialog = ProgressDialog(this@ChatAiActivity).apply {
            setCancelable(true)
        }
        firebaseUser = FirebaseAuth.getInstance().currentUser
    }

    private fun setupViewModels() {
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
    }

    private fun setupComponents() {
        // PickiT reports back through this activity's PickiTon* callbacks.
        pickiT = PickiT(this, this, this)

        messageEventListener = MessageEventListener()
        if (chatScreen!!.messagesAdapter != null) {
            chatScreen!!.messagesAdapter.fileDownloadListener = this
            chatScreen!!.messagesAdapter.activity = this
        }
        pendingMessages = ArrayList()
    }

    private fun setupListeners() {
        // The end-chat text stays hidden and disabled until loadChat.
        chatScreen!!.hangUpText.setVisibility(View.INVISIBLE)
        chatScreen!!.hangUpText.setEnabled(false)
    }

    private fun setupChatState() {
        chargedMinutes = 0
        // Minimum paid minutes, see maxMinutes.
        maxMinutes = AppPref.getIntPrefWithDefault(this, "MIN_PAID_MINS")
        isChatExtensionAvailable = sharedPrefUtil.getGenericBoolean("is_show_chat_extension")
        isMinimumPaidBalanceAvailable = tinyDb.getBoolean("is_minimum_paid_balance_available")
        tinyDb.getBoolean("is_from_recharge_success")

        Logger.writeLog(
            LOG_TAG,
            "timeDifferenceFromUTC1: ${Constants.lastSyncTime}"
        )
        // After a restart the clock offset can be 0 in memory; the saved offset restores it.
        if (Constants.lastSyncTime == 0L) {
            Constants.lastSyncTime = tinyDb.getLong("time_difference_from_utc")
        }
        Logger.writeLog(LOG_TAG, "timeDifferenceFromUTC2: ${Constants.lastSyncTime}")

        // Restores the session clock; a start time of 0 or less means a fresh chat.
        chatHelper!!.restoreChatState(this)
        isAiChatActive = chatHelper!!.chatStartTime <= 0

        Logger.writeLog(LOG_TAG, "freshChat: $isAiChatActive")

        currencyId =
            getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt(
                "CURRENCY_ID",
                0
            )
        // Currency 1 is INR; everything else is USD.
        currencyCode = if (currencyId == 1) "INR" else "USD"
        isRecording = sharedPrefUtil.getGenericBoolean("SHOW_WALLET_AFTER_FC")

        countryCode = sharedPrefUtil.getGenericString("COUNTRY_CODE")
        autoExtendMinutes = sharedPrefUtil.getGenericInt("AUTO_EXTEND_MINUTES")

        if (isAiChatActive) {
            if (intent != null) {
                // Gson returns null for a missing extra, which triggers the TinyDB fallback.
                aiChatViewModel.preference =  Gson().fromJson(intent.getStringExtra("extra_customer_pref_for_chat"), CustomerPreferenceForChatFirstMsg::class.java)
                // Fall back to TinyDB when the preference was not passed in the intent
                if (aiChatViewModel.preference== null) {
                    val cpfJson = tinyDb.getString("user_first_message_data")
                    if (!TextUtils.isEmpty(cpfJson)) {
                        aiChatViewModel.preference=
                            SharedSteps.fromJson(
                                CustomerPreferenceForChatFirstMsg::class.java,cpfJson)

                    }
                }
                sharedPrefUtil.saveGenericBoolean("is_ai_chat_wizard_expert", intent.getBooleanExtra("is_wizard_expert", false))
            }
        }

        }

        /**
         * Loads the user and expert, fills the header and charge text, sets the offer flags and
         * balance, then checks for a running room and, unless opened from a notification, loads
         * plans and observes gateways.
         */
        private fun initListener(){
        userInfo = SharedSteps.fromJson(
            AccountViewModel::class.java,
            AppPref.getStringPref(
                this,
                "login_info"
            )
        )

        // Account id, else the stored user_id, else 0.
        userId =
            if (userInfo != null) userInfo!!.user.userId else getSharedPreferences(
                "Dashaspeaks",
                MODE_PRIVATE
            ).getInt("user_id", 0)

        if (chatScreen != null && chatScreen!!.messagesAdapter != null) {
            chatScreen!!.messagesAdapter.replyByName = getCustomerFullName()
        }

        // Prefer the expert passed in the intent, else load the stored one
        if (items == null && (isAiChatActive)) {
            items = Gson().fromJson(intent.getStringExtra("psy_model"), Items::class.java)
        }

        if (items == null) items = loadPsyModel(this)


        // A positive expert id goes to the screen; psychicSummary's id below then overrides it.
        if (items != null && items!!.eid > 0) {
            expertId = items!!.eid
            chatScreen!!.setUserId(expertId)
        }
        chatScreen!!.setSelectedItem(items)
        if (items != null) {
            AppPref.putStringPref(this@ChatAiActivity,"psy_module",Gson().toJson(items))
            psychicSummary=buildPsychicSummary(this, items!!, OperationType.CHAT.value)
        }
        psychicSummary?.let { psy ->
            applyMultiplier = psy.isEmergencyChat
            expertId = psy.psychicId
            chatScreen!!.setUserId(expertId)
            // The charge text uses getChargeRate, so a fresh chat shows the offer price.
            val formattedRate = StringUtils.formatPrice(this, getChargeRate())
            chatScreen!!.chargesPerMinText.text = getString(
                R.string.charges_per_min_chat,
                StringUtils.getPriceWithCurrency(this, userInfo!!.user.currencyId, formattedRate)
            )

            if (psy.picture != null) {
                GetFromLocalDb(
                    this,
                    1,
                    3,
                    0,
                    AiChatRedirectAction(this)
                ).execute()
            }

            if (!TextUtils.isEmpty(psy.displayName)) {
                val displayName = psy.displayName
                chatScreen!!.getNameText().text = displayName.trim { it <= ' ' }
                chatScreen!!.getQuotedTitle().text = displayName.trim { it <= ' ' }
                chatScreen!!.messagesAdapter.replyText = displayName.trim { it <= ' ' }
                chatScreen!!.messagesAdapter.expertId = psy.psychicId
                AppPref.putStringPref(
                    this,
                    "astrologer_name",
                    displayName.trim { it <= ' ' }
                )
            }


        }


        chatScreen!!.hangUpText.setOnClickListener(ChatAiClickListener(this, 1))

        val actionBar = supportActionBar
        actionBar?.hide()
        walletBalance = AppPref.getFloatPref(this, "wallet_balance")
        Logger.writeLog(LOG_TAG, "getBalanceAndChatType walletBalance: $walletBalance")
        // Emergency chats do not use deal minutes.
        if (!applyMultiplier) {
            dealMinutes = sharedPrefUtil.getGenericInt("deal_minutes")
        }
        Logger.writeLog(LOG_TAG, "getBalanceAndChatType dealMinutes: $dealMinutes")

        // Prefer the expert model's flags, else take them from the summary
        if (items != null) {
            isFreeChat = items!!.ifree == 1
            isLowPriceApplied = items!!.isLowPriceApplied && dealMinutes == 0
            applyMultiplier = items!!.isEmergencyChat
        } else if (psychicSummary != null) {
            isFreeChat = psychicSummary!!.freeMinutes != null && psychicSummary!!.freeMinutes!! > 0
            isLowPriceApplied =
                psychicSummary!!.lprc == 1 && dealMinutes == 0
            applyMultiplier = psychicSummary!!.isEmergencyChat
        }

        Logger.writeLog(LOG_TAG, "getBalanceAndChatType isFreeChat: $isFreeChat")
        Logger.writeLog(LOG_TAG, "isLowPriceApplied: $isLowPriceApplied")
        Logger.writeLog(LOG_TAG, "isEmergencyChat: $applyMultiplier")

        val lowOfferPrice = UtilsKotlin.getLowOfferPrice(tinyDb)
        val lowOfferPriceMinutes = (lowOfferPrice * UtilsKotlin.getLowOfferMinutes(activityContext!!)).toFloat()

        // Low price caps the balance at the offer cost: price 1 for 5 minutes gives 5, so a
        // balance of 20 becomes 5 and one of 3 stays 3.
        if (isLowPriceApplied) {
            if (walletBalance >= lowOfferPriceMinutes) {
                walletBalance = lowOfferPriceMinutes
                Logger.writeLog(
                    LOG_TAG,
                    "LOW_OFFER_PRICE: " + Constants.walletBalanceAmount
                )
                Logger.writeLog(
                    LOG_TAG,
                    "LOW_OFFER_PRICE_MINUTES: " + UtilsKotlin.getLowOfferMinutes(activityContext!!)
                )
            }
        }
        checkFreeChatCashBackOffer()
        if (userSessionQueueHelper != null) {
            UserSessionQueueHelper.updateSessionQueue(expertId, userId)
        }

        // Ids saved by saveInviteKeyToPrefs; an empty room_id means there is no chat to resume.
        aiChatViewModel.chatId=(AppPref.getStringPref(this, "room_id"))
        aiChatViewModel.userId=( AppPref.getStringPref(this, "invite_key"))


        AppPref.putBooleanPref(this, "is_ai_chat", psychicSummary?.isAiEnabled == true)


        // A saved room: a disk task runs and the room metadata is read once to see if it is still
        // active; otherwise the user's node is read once to find a chat with another expert.
        if (aiChatViewModel.chatId.length>0) {
            AppExecutors.getInstance().diskIO.execute(
                ChatAiTask(
                    this,
                    9
                )
            )
            val roomMetaDataRef: Query= AppController.getInstance().rootReference.child("/room-metadata")
                .child(aiChatViewModel.chatId)
            Logger.writeLog(LOG_TAG, "room key " + aiChatViewModel.chatId)
            roomMetaDataRef.addListenerForSingleValueEvent(IsRoomActiveListener(this))
        } else {
            AppController.getInstance().getUsersReference().child(userInfo!!.user.userId.toString())
                .addListenerForSingleValueEvent(
                    AlreadyChatWithOtherExpertListener(this)
                )
        }

        // From a notification: the connect screen opens and plan loading is skipped.
        if (intent.getBooleanExtra("from_notification", false)) {

          UtilsKotlin.startConnectActivity(this@ChatAiActivity,items!!)
        } else {
            loadWalletPlans()

            aiChatViewModel.gatewayResult.observe(this, Observer(ChatAiResultHandler(this, 4)))


    // region Extension Logic
            // Chat extension availability
            if (isChatExtensionAvailable) {
                configFilesUpdateHelper?.let {
                    ConfigFilesUpdateHelper.fetchMinimumMinutesForChatExtension()
                    it.listenForChatExtendsTimeout()
                }
            }

            // An insufficient payment pauses the chat
            if (tinyDb.getBoolean("is_payment_insufficient")) {
                isPaused = true
            }

            // Then the hand-off values are cleared.
            resetChatExtensionPrefs()
                if (isLowPriceApplied) {
                    hasAdditionalBalanceForLowOffer = false
                    psychicSummary!!.let { details ->
                        //User have Addition Balance In Low Offer Chat
                        if (details.charge != null) {
                            val balance = AppPref.getFloatPref(
                                this,
                                "wallet_balance"
                            ) - lowOfferPriceMinutes
                            Logger.writeLog(
                                LOG_TAG,
                                "User Have Addition Balance In Low Offer Chat: availableWalletBalance = $balance"
                            )
                            // Extra paid minutes beyond the low offer: a balance of 20 minus 5
                            // leaves 15; at charge 4 that is 3 minutes, so the flag is set; at
                            // charge 20 it is 0.
                            if (balance > 0) {
                                val paidMin = (balance / details.charge!!).toInt()

                                Logger.writeLog(
                                    LOG_TAG,
                                    "UserHaveAdditionBalanceInLowOfferChat: paidMin = $paidMin"
                                )

                                if (paidMin > 0) {
                                    hasAdditionalBalanceForLowOffer = true
                                }
                            }
                        }
                    }
                }
            // endregion

            if (hasAdditionalBalanceForLowOffer) {
                val currency = StringUtils.getPriceWithCurrency(
                    this@ChatAiActivity,
                    AppPref.getIntPref(
                        this@ChatAiActivity,
                        "CURRENCY_ID"
                    ),
                    StringUtils.formatPrice(this@ChatAiActivity, psychicSummary!!.charge ?: 0f)
                )
                val chargesPerMin=resources.getString(
                    R.string.charges_min,
                    currency
                )

                val dialogMsg = getString(
                    R.string.would_you_like_to_continue_chat,
                    chargesPerMin
                )
                val spannable = SpannableStringBuilder(dialogMsg)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    dialogMsg.indexOf(chargesPerMin),
                    dialogMsg.indexOf(chargesPerMin) + chargesPerMin.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Listen for layout changes of the content view
        val contentView = findViewById<View>(android.R.id.content)
        // Layout changes go to ChatLayoutChangeListener, see lastViewHeight.
        contentView.addOnLayoutChangeListener(
            ChatLayoutChangeListener(
                contentView,
                this
            )
        )

        // Auto payment starts disabled each time the chat opens.
        Constants.isAutoPaymentEnabled = false
        Logger.writeLog(LOG_TAG, "isWizardExpert:false")
        AppPref.putStringPref(this, "Screen_name", "In-chat")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.end_chat, menu)
        return true
    }

    /**
     * Stops every timer group and deletes PickiT's temporary file.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            AppController.getInstance().logger
            Logger.writeLog(LOG_TAG, "onDestroy()")
            chatScreen?.dismissProgressDialog()
            stopExtendTimers()
            stopChatTimer()
            stopIdleTimers()

            pickiT?.deleteTemporaryFile();

            // The attachment dialog is closed only when not finishing.
            if (!isFinishing) {
                if (attachmentDialog != null && attachmentDialog!!.isShowing) {
                    attachmentDialog?.dismiss()
                }
            }
            AppController.getInstance().currentUserId = null
            Constants.defaultCountryCode
            AppPref.putStringPref(this, "Screen_name", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(reason: String) {
        AppController.getInstance().logger
        Logger.writeLog(
            LOG_TAG,
            "onExtendedSecondsChanged onError: $reason"
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.end_chat) {
            hangUp()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Releases the wake lock. During a payment: stops the session timer and, with a room, saves
     * the pause start; after an insufficient payment the intervals change, otherwise the pause
     * type (puja, gems or in-chat) is recorded. Without a payment a notification is posted if the
     * chat loaded and has not ended.
     */
    override fun onPause() {
        super.onPause()
        AppController.getInstance().logger
        Logger.writeLog(
            LOG_TAG,
            "chat activity onPause()"
        )
        if (wakeLock!!.isHeld) wakeLock!!.release()
        if (tinyDb.getBoolean("payment_required")) {
            stopChatTimer()
            if (roomCreation != null) {
                savePauseTime()

                if (tinyDb.getBoolean("is_payment_insufficient")) {
                    // Reconnect takes the heartbeat value and heartbeat grows by 10 plus
                    // lastPaymentTime; handleChatResume undoes this.
                    Constants.reconnectIntervalSeconds = Constants.heartbeatIntervalSeconds
                    Constants.heartbeatIntervalSeconds =
                        Constants.reconnectIntervalSeconds + 10 + Constants.lastPaymentTime
                } else {
                    val pauseType = if (tinyDb.getBoolean("is_for_puja")) {
                        savePsychicId(psychicSummary!!.psychicId.toString())
                        SessionPauseType.PujaPurchase.value
                    } else if (tinyDb.getBoolean("is_for_gems")) {
                        savePsychicId(psychicSummary!!.psychicId.toString())
                        SessionPauseType.MallProductPurchase.value
                    } else {
                        SessionPauseType.InChat.value
                    }
                    chatHelper!!.savePauseStart(
                        activityContext!!,
                        System.currentTimeMillis() + Constants.lastSyncTime,
                        pauseType.toLong()
                    )
                }
            }
        } else {
            isInForeground = false
            if (isChatEnded3 && !isChatEnded2) {
                val chatIntent = Intent(applicationContext, ChatAiActivity::class.java)
                chatIntent.putExtra("psy_model", Gson().toJson(items))
                val builder = NotificationUtils(this)
                builder.showNotificationWithImage(
                    chatIntent, getString(
                        R.string.notification_title,
                        psychicSummary!!.displayName.trim { it <= ' ' }), getString(
                        R.string.notification_description
                    ), ""
                )
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.end_chat).setVisible(true)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Both permissions must be granted; fewer than two results throw and are printed.
            39 -> try {
                if (grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {
                    showAttachmentOptions()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        AppController.getInstance().logger
        Logger.writeLog(
            LOG_TAG,
            "onRestoreInstanceState()"
        )
    }

    override fun onResume() {
        super.onResume()
        AppController.getInstance().logger
        Logger.writeLog(
            LOG_TAG,
            "chat activity onResume()"
        )
        isInForeground = true
        // Acquired with a one-hour timeout, released in onPause.
        wakeLock?.acquire(60 * 60 * 1000L /*1 hour*/)
        checkFreeChatCashBackOffer()
        Utils.cancelChatNotifications(activityContext)
        // Passes false, so offer consumption and charged minutes also apply.
        handleChatResume(false)
    }

    /**
     * Saves the room ids in the bundle; initListener reads the same values from preferences.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        AppController.getInstance().logger
        Logger.writeLog(
            LOG_TAG,
            "onSaveInstanceState()"
        )

        if (!TextUtils.isEmpty(aiChatViewModel.chatId)) {
            outState.putString("room_id", aiChatViewModel.chatId)
            outState.putBoolean("is_ai_chat", psychicSummary != null && psychicSummary!!.isAiEnabled)
            outState.putString("invite_key", aiChatViewModel.userId)
        }
        AppController.getInstance().logger
        Logger.writeLog(
            LOG_TAG,
            "onSaveInstanceState()"
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * Ten or fewer counted seconds hide the chat views; otherwise a task runs 100 ms after the
     * keyboard is hidden.
     */
    override fun onPaymentFailed() {
        if (accumulatedPauseMillis <= 10) {
            hideChatViews()
        } else {
            hideKeyboard()
            Handler().postDelayed(ChatAiTask(this, 1), 100)
        }
    }

    /**
     * Turns the subscription flow off for the session.
     */
    override fun onPaymentError(reason: String) {
        AppController.getInstance().logger
        Logger.writeLog(
            LOG_TAG,
            "onPaymentFailureInSubscription: $reason"
        )
        isChatActive = false
        sharedPrefUtil.saveGenericBoolean(
            "IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER",
            false
        )
        sharedPrefUtil.saveGenericBoolean("SHOW_WS_PAYMENT_FLOW", false)
    }

    /**
     * Opens the rating dialog with the trimmed expert name and paymentId.
     */
    override fun onClick() {
        val expertName =
            if (!TextUtils.isEmpty(psychicSummary!!.displayName)) psychicSummary!!.displayName.trim { it.code <= ' '.code } else ""
        CustomRatingDialog(
            activityContext!!, expertName, paymentId, OperationType.CHAT.value,
            ReviewRatingListener(this@ChatAiActivity)
        ).show()
    }

    /**
     * Auto payment only for an active user: the last customer message must be younger than
     * IDLE_SECONDS_FOR_ASE and the limit must allow it. Example: limit 60 s, last message 40 s ago
     * pays; 90 s ago closes the strip. Unknown times only stop the countdowns.
     */
    fun checkIdleAndExtend() {
        val lastMsgTime = AppPref.getLongPref(mActivity, "last_msg_time")
        val now = mActivity.getAdjustedCurrentTimeMillis()
        val maxIdle: Long = sharedPrefUtil.getGenericInt("IDLE_SECONDS_FOR_ASE").toLong()
        if (lastMsgTime > 0 && now > 0) {
            val diffSec = (now - lastMsgTime) / 1000
            if (diffSec < maxIdle && isAutoPaymentAllowed()) {
                AppController.getInstance().logger
                Logger.writeLog(
                    LOG_TAG,
                    "Subscription payment initiated."
                )
                autoExtendMinutes = sharedPrefUtil.getGenericInt("AUTO_EXTEND_MINUTES")
                initiateAutoPayment(true)
            } else {
                AppController.getInstance().logger
                Logger.writeLog(
                    LOG_TAG,
                    "Subscription payment skipped due to user inactivity."
                )
                stopChatTimers()
                trackPaymentGatewayEvent(0, "Close")
            }
        } else {
            AppController.getInstance().logger
            Logger.writeLog(
                LOG_TAG,
                "Could not determine user activity, skipping subscription payment."
            )
            stopChatTimers()
        }
    }

    /**
     * Needs image and camera permissions (images from Android 13, storage before); missing ones
     * are requested with code 39 and the options open from the result.
     */
    override fun onAttachmentRequested() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var allGranted = true
            val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
                )
            else
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            for (perm in perms) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        perm
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    allGranted = false
                    break
                }
            }
            if (!allGranted) {
                ActivityCompat.requestPermissions(
                    this, perms,
                    39
                )
            } else {
                isPermissionGranted = true
            }
        } else isPermissionGranted = true

        if (isPermissionGranted) {
            showAttachmentOptions()
        }
    }

    /**
     * After the chat a full puja screen opens; during it, a bottom sheet.
     */
    override fun openPujaBooking(b: Bundle) {
        if (isChatEnded2) {
            val isFromVip = b.getBoolean("isFromVipPuja", false)
            val startActivity = Intent(activityContext, PujaDetailActivity::class.java)
                .putExtra("pujaItemId", b.getInt("pujaItemId", 0))
                .putExtra("pujaMasterId", b.getInt("pujaMasterId", 0))
                .putExtra("pujaTrackId", b.getInt("pujaTrackId", 0))
                .putExtra("ExpertId", b.getInt("ExpertId", 0))
                .putExtra("pujaVariantId", b.getInt("pujaVariantId", -1))
                .putExtra("isFromVipPuja", isFromVip)
            startActivity(startActivity)

        } else {
            val pujaDetailBSFrag = PujaDetailBsFrag()
            pujaDetailBSFrag.arguments = b
            pujaDetailBSFrag.show(supportFragmentManager, "PujaDetailBsFrag")
        }
    }

    // Seconds of remaining time at which the low-balance prompt is shown (0 or less turns it off).
    private fun getLowBalanceThreshold(): Long = Constants.lowBalanceThreshold.toLong()

    /**
     * Balance prompts by counted seconds: at 120, 90, the low-balance or warning point the paid
     * balance is rechecked (offers only); at the low-balance point a promotional message appears;
     * a continue prompt is picked near the end; at 10 or fewer the chat views hide.
     */
    fun updateBalanceUi() {
        stopChatTimers()

        // Re-evaluate whether a minimum paid balance is available at the warning thresholds
        if (accumulatedPauseMillis == 2L*60L || accumulatedPauseMillis == 90L || (getLowBalanceThreshold() > 0 && accumulatedPauseMillis == getLowBalanceThreshold())) {
            // Non-offer chats count as lacking a minimum paid balance here.
            isMinimumPaidBalanceAvailable = if (isFreeChat || hasPendingExtend) {
                hasEnoughWalletBalance()
            } else {
                false
            }
            tinyDb.putBoolean("is_minimum_paid_balance_available", isMinimumPaidBalanceAvailable)
        } else if (Constants.callWarningSeconds > 0 && accumulatedPauseMillis == Constants.callWarningSeconds) {
            isMinimumPaidBalanceAvailable = if (isFreeChat || hasPendingExtend) {
                hasEnoughWalletBalance()
            } else {
                false
            }
            tinyDb.putBoolean("is_minimum_paid_balance_available", isMinimumPaidBalanceAvailable)
        }

        // Post a low-balance chat message at the low-balance threshold
        if (getLowBalanceThreshold() > 0 && accumulatedPauseMillis == getLowBalanceThreshold() && !isMinimumPaidBalanceAvailable) {
            val lowBalanceMsg = ChatMessage()
            lowBalanceMsg.message = activityContext!!.resources.getString(R.string.recharge_now_balance_low, psychicSummary!!.displayName)
            lowBalanceMsg.isPromotionalMessage = true
            lowBalanceMsg.isLowBalanceMessage = true
            val messageKey = AppController.pendingCount
            lowBalanceMsg.timestamp = System.currentTimeMillis() + Constants.lastSyncTime
            lowBalanceMsg.userId = expertId.toString()
            // Added as an expert-side promotional message, so exp_last_msg_time is not touched.
            handleIncomingMessage(lowBalanceMsg, false)
        }

        // Shown at 90 seconds or fewer, or up to a larger warning point: a warning of 120 shows it
        // from 120 down.
        val showContinuePrompt = (accumulatedPauseMillis <= 90L || (Constants.callWarningSeconds > 0L && accumulatedPauseMillis <= Constants.callWarningSeconds))
        if (showContinuePrompt) {
            val justRecharged = tinyDb.getBoolean("is_from_recharge_success")
            // Just recharged with enough balance: a thanks text and no button.
            if (accumulatedPauseMillis >= 10 && isMinimumPaidBalanceAvailable && justRecharged) {
                chatScreen!!.offerContinueChatLayout.visibility = View.VISIBLE
                chatScreen!!.chatOfferContinueText.text = StringUtils.fromHtml(
                    activityContext!!.resources.getString(
                        R.string.thanks_for_recharge,
                        getString(
                            R.string.charges_min, currencyPrefix(
                                userInfo!!.user.currencyId,
                                StringUtils.formatAmount(this, getExpertRate())
                            )
                        )
                    )
                )
                chatScreen!!.yesText.visibility = View.GONE
            } else if (isMinimumPaidBalanceAvailable) {
                chatScreen!!.offerContinueChatLayout.visibility = View.VISIBLE
                chatScreen!!.chatOfferContinueText.text = StringUtils.fromHtml(
                    activityContext!!.resources.getString(
                        R.string.recharge_now_balance_enough,
                        getString(
                            R.string.charges_min, currencyPrefix(
                                userInfo!!.user.currencyId,
                                StringUtils.formatAmount(this, getExpertRate())
                            )
                        )
                    )
                )
                chatScreen!!.yesText.visibility = View.GONE
            } else if (Constants.callWarningSeconds > 0L && accumulatedPauseMillis <= Constants.callWarningSeconds && accumulatedPauseMillis >= 10) {
                // Low balance from 10 up to the warning point: offers ask to continue, paid chats
                // offer a recharge and run the plan task at the exact warning second.
                chatScreen!!.offerContinueChatLayout.visibility = View.VISIBLE
                chatScreen!!.yesText.visibility = View.VISIBLE
                if (isFreeChat || hasPendingExtend) {
                    chatScreen!!.chatOfferContinueText.text = StringUtils.fromHtml(
                        getString(
                            R.string.would_you_like_to_continue_free_chat,
                            getString(
                                R.string.charges_min, currencyPrefix(
                                    userInfo!!.user.currencyId,
                                    StringUtils.formatAmount(this, getExpertRate())
                                )
                            )
                        )
                    )
                    chatScreen!!.yesText.text = activityContext!!.getString(R.string.yes)
                } else {
                    // Balance low: show quick recharge call-to-action (the plan panel, as the warning starts)
                    chatScreen!!.chatOfferContinueText.text = activityContext!!.getString(R.string.balance_low_quick_recharge)
                    chatScreen!!.yesText.text = activityContext!!.getString(R.string.recharge)
                    if (accumulatedPauseMillis == Constants.callWarningSeconds) ChatAiTask(this, 0).run()
                }
            } else {
                chatScreen!!.offerContinueChatLayout.visibility = View.GONE
                chatScreen!!.yesText.visibility = View.GONE
            }
        }

        // At 10 seconds or fewer the typing indicator, card panel and keyboard go away.
        if (accumulatedPauseMillis <= 10) {
            hideChatViews()
        }
    }

    /**
     * After the chat the product screen opens; during it, a gems bottom sheet.
     */
    override fun openPujaTrack(b: Bundle) {
        if (isChatEnded2) {
            val startActivity = Intent(activityContext, ProductDetailsActivity::class.java)
                .putExtra(Constants.subTypeIdKey, b.getInt(Constants.subTypeIdKey, -1))
                .putExtra("ExpertId", expertId)
                .putExtra(Constants.idKey, b.getInt(Constants.idKey, 0))
            startActivity(startActivity)

        } else {
            val gemsDetailSheetFragment = GemsDetailBottomSheetFrag(this)
            gemsDetailSheetFragment.arguments = b
            gemsDetailSheetFragment.show(supportFragmentManager, "GemsDetailBsFrag")
        }
    }


    /**
     * Applies a pending low-price offer to the model (free turned off, offer price set when
     * available) and restarts the chat request with the reason that picks the offer text.
     */
    private fun updateLowPriceOffer(offerType: Int) {
        AppController.getInstance().logger.writeLog(LOG_TAG, "charge rate: ${items!!.crt}")
        val lowPriceAvailableSet =
            if (offerType == OfferType.LowPriceOffer.value) items!!.lprc != null && items!!.lprc == 1 else false
        var noLowPricedPsychicAvailable = ""
        if (lowPriceAvailableSet) {
            noLowPricedPsychicAvailable = ""
        } else {
            noLowPricedPsychicAvailable = "psychicNotAvailableInLowPrice"
        }


        UiHelpers.logWithBoolean(
            "isLowPrice: ",
            lowPriceAvailableSet,
            AppController.getInstance().logger,
            LOG_TAG
        )
        items!!.ifree = 0
        if (lowPriceAvailableSet) {
            items!!.tmpOfferPrice = UtilsKotlin.getLowOfferPrice(tinyDb)
            items!!.isLowPriceApplied = true
        } else {
            items!!.isLowPriceApplied = false
        }

        com.valmedor.util.SharedSteps.logInt(
            "Expert Id: ",
            items!!.eid,
            AppController.getInstance().logger, LOG_TAG
        )

        continueChatRequest(noLowPricedPsychicAvailable)
    }

    /**
     * This dialog is for terminating chat session
     */
    fun hangUp() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "click on end chat from options menu")

        // Asks to end unless the chat is younger than the minimum: threshold 60 s and 30 s elapsed
        // show a toast instead.
        chatInitThresholdMillis = tinyDb.getLong("CHAT_INIT_THRESHOLD") * 1000L

        val chatStartTime = System.currentTimeMillis() + Constants.lastSyncTime - chatHelper!!.chatStartTime

        if (chatStartTime < chatInitThresholdMillis) {
            Toast.makeText(
                this,
                resources.getString(R.string.minimum_chat_session, chatInitThresholdMillis / 1000L),
                Toast.LENGTH_SHORT
            ).show()

            return
        }

        val msg = if (isCashBackOfferFree && isChatEnded2) {
            getString(R.string.str_exit)
        } else {
            getString(R.string.end_chat_warning)
        }

        val customAlert = CustomOkayCancelAlertDialog(this, HangUpAlertListener(this))
        val okay = getString(R.string.end_session)
        customAlert.setOkayText(okay)
        val cancel = getString(R.string.no)
        customAlert.setCancelText(cancel)
        customAlert.showDialog("", msg)
    }


    /**
     * Only when a view has focus.
     */
    fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm = this.getSystemService(
                INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * After a subscription payment: offers note the recharge and recheck the balance; the helper
     * is detached and the es listener added again.
     */
    override fun onPaymentSuccess() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "onPaymentSuccessInSubscription: Payment successful through SubscriptionHelper.")

        if (chatUtils != null) {
            if (isFreeChat || hasPendingExtend) {
                tinyDb.putBoolean("is_from_recharge_success", true)
                tinyDb.putLong("chat_extended_millis", 0L)

                isMinimumPaidBalanceAvailable = hasEnoughWalletBalance()
                tinyDb.putBoolean(
                    "is_minimum_paid_balance_available",
                    isMinimumPaidBalanceAvailable
                )
            }
            subscriptionHelper.activity = null // Detach activity

            // Register the ES listener again after the payment
            aiChatViewModel.statusReference().addValueEventListener(esValueListener)
            AppController.getInstance().logger.writeLog(LOG_TAG, "ES Listener registered after successful subscription payment.")

        } else {
            AppController.getInstance().logger.writeLog(LOG_TAG, "chatUtils is null, cannot register ES Listener.")
        }
    }

    fun hideInfoViews() {
        chatScreen!!.lowPriceOfferBalanceLayout.setVisibility(View.GONE)
        chatScreen!!.offerContinueChatLayout.setVisibility(View.GONE)
    }

    /**
     * Both the IN country code and currency 1.
     */
    fun isIndianUser(): Boolean {
        return countryCode.equals("IN", ignoreCase = true) && currencyId == 1
    }

    // Collects the gateway preferences that carry a value
    fun collectGatewayPreferences(): ArrayList<GatewayPreferencesData>? {
        val gatewayPreferences = aiChatViewModel.gateways.filterIsInstance<GatewayPreferencesData>()
        // Refilled on each call, so a pop-up shown again lists each gateway once.
        attachmentList!!.clear()
        if (!gatewayPreferences.isEmpty()) {
            for (data in gatewayPreferences) {
                // Entries with a null or empty gateway name are dropped.
                if (!TextUtils.isEmpty(data.getGatewayName())) {
                    attachmentList!!.add(data)
                }
            }
        }
        // Returns the field itself, not a copy.
        return attachmentList
    }

    /**
     * True when any gateway has a verified subscription.
     */
    fun hasEnabledGateway(): Boolean {
        return aiChatViewModel.gateways.filterIsInstance<GatewayPreferencesData>().any { it.getSubscriptionVerified() }
    }

    /**
     * Starts or resumes the chat view: needs a chat id, shows the end button, attaches the message
     * and read-time listeners, starts a session clock when none exists, starts the countdown,
     * marks stored expert messages as seen and starts typing status.
     */
    internal fun loadChat() {
        if (TextUtils.isEmpty(aiChatViewModel.chatId)) {
            AppController.getInstance().logger.writeLog(LOG_TAG, "room key is empty so we returned from load chat method")
            return
        }

        chatScreen!!.dismissProgressDialog()
        chatScreen!!.hangUpText.setVisibility(View.VISIBLE)
        chatScreen!!.hangUpText.setEnabled(true)

        isChatEnded3 = true

        //use to listen all messages and changes
        aiChatViewModel.chatReference().child("msg").child("exp")
            .addChildEventListener(messageEventListener!!)

        //to addListener for Last Time Read
        aiChatViewModel.chatReference().child("lrt").child("lert")
            .addValueEventListener(lastTimeReadValueEventListener)

        // Fresh chat: start now, booked minutes from the balance or offer, no pause, and delivery
        // times zeroed for the report.
        if (isAiChatActive) {

            chatHelper!!.chatStartTime = System.currentTimeMillis() + Constants.lastSyncTime
            chatHelper!!.saveChatStartTime(this)
            UiHelpers.logWithLong("NEW utilsChatHelper.getChatStartTime(): ", chatHelper!!.chatStartTime, AppController.getInstance().logger, "Chat Timer")

            chatHelper!!.totalChatMinutes = getPaidTimeMinutes()
            chatHelper!!.saveTotalChatMinutes(this)
            com.valmedor.util.SharedSteps.logInt("getPaidTimeMinutes: ", chatHelper!!.totalChatMinutes, AppController.getInstance().logger, "Chat Timer")

            chatHelper!!.chatPauseTime = 0
            chatHelper!!.saveChatPauseTime(this)

            AppPref.putLongPref(activityContext, "CUS_DELIVERY_TIME", 0L)
            AppPref.putLongPref(activityContext, "EXP_DELIVERY_TIME", 0L)
            AppPref.putLongPref(activityContext, "CUS_LAST_DELIVERY_TIME", 0L)
            AppPref.putLongPref(activityContext, "EXP_LAST_DELIVERY_TIME", 0L)

            tinyDb.putBoolean("IS_PUJA_PURCHASED_FROM_CHAT", false)
        }

        startChatTimer()

        // Remember the expert's messages that are already loaded
        try {
            // Expert entries already stored are keyed in paramsMap so the listener skips them.
            if (!pendingMessages.isNullOrEmpty()) {
                for (chatMessageObject: ChatMessage in pendingMessages!!) {

                    // An entry that is not a ChatMessage throws, and the catch below skips the
                    // rest of this block, including the scroll.
                    val chatMessage = chatMessageObject

                    if (chatMessage.userId.equals(expertId.toString(), ignoreCase = true)) {
                        paramsMap.put(chatMessage.messageID, "")
                    }
                }

                // paramsMap.size counts every key, including ones sent earlier: 10 stored messages
                // and 4 keys give a counter of 6.
                val unReadMessageCount: Int = paramsMap.size

                if (unReadMessageCount > 0) {
                    chatEndReasonCode = pendingMessages!!.size - unReadMessageCount
                }

                // UI should be updated in UI thread
                runOnUiThread {
                    chatScreen?.let {
                        it.lastMessageAdapterPosition = messagesList.size - 1
                        it.messageList_rv.scrollToPosition(messagesList.size - 1)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


        if (chatScreen != null) {
            // Typing watcher on the input for the client's typing status.
            chatScreen!!.messageInput.addTextChangedListener(
                ClientTypingWatcher(
                    this,
                    chatScreen!!.messageInput
                )
            )
        }

        chatUtils?.listenForTyping(
            aiChatViewModel.chatReference().child("st").child("ets"),
            chatScreen,
            aiChatViewModel
        )
    }

    /**
     * Expert messages from msg/exp: known keys and unreadable entries are skipped, error codes may
     * end the chat, and the rest are copied (text, file name, file address, time) and shown as
     * expert messages.
     */
    inner class MessageEventListener : ChildEventListener {
        override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
            try {
                val fireBaseChatMessage = dataSnapshot.getValue(FirebaseChatMessage::class.java)
                val chatMessage = ChatMessage()
                val messageKey = dataSnapshot.key

                // Skip messages that were already loaded
                if (paramsMap.isNotEmpty() && paramsMap.containsKey(messageKey) || fireBaseChatMessage == null) {
                    return
                }

                handleErrorCode(this@ChatAiActivity, fireBaseChatMessage) {
                    // Copy the incoming entry into the chat message and keep it
                    chatMessage.userId = expertId.toString()
                    chatMessage.messageID = messageKey ?: ""
                    chatMessage.message = fireBaseChatMessage.m
                    chatMessage.filename = fireBaseChatMessage.n
                    chatMessage.fileUrl = fireBaseChatMessage.u
                    // Without ts the adjusted clock time is used, so it shows at once.
                    chatMessage.timestamp = fireBaseChatMessage.ts ?: (System.currentTimeMillis() + Constants.lastSyncTime)
                    // Kept in messagesList for loadChat's scroll position.
                    messagesList.add(chatMessage)
                    handleIncomingMessage(chatMessage, false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {}

        override fun onChildRemoved(dataSnapshot: DataSnapshot) {}
        override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {}
        override fun onCancelled(databaseError: DatabaseError) {}
    }


    // ================= MEMBERS ITS HELPERS AND PIECES CALL =================
    // Offset (ms) added to message timestamps read from the database; 0 keeps the server time.
    var chatTimeOffset: Long = 0L
    var hasAddedFirstTime = false
    // Last measured height of the content view; a shrink (keyboard shown) scrolls the list by the difference.
    var lastViewHeight = 0
    // Receives the result of postReview (ReviewRatingListener).
    val reviewResultObserver: ReviewResultObserver by lazy { ReviewResultObserver(this, 1) }

    /** No chat id yet: asks the server for a new chat thread (StartChatCollector then creates the room). */
    fun startNewChat() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "startNewChat()")
        startChatAfterCallingAPI()
    }

    /** An existing chat id: shows the chat views before loadChat attaches the listeners. */
    fun showChatSession() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "showChatSession() chatId: " + aiChatViewModel.chatId)
        isChatActive = true
        chatScreen?.let {
            it.hangUpText.visibility = View.VISIBLE
            it.messageInput.isEnabled = true
            it.enableSendButton()
        }
    }

    /** Hides the typing indicator, the card panel and the keyboard while a pop-up or payment covers the chat. */
    fun hideChatViews() {
        chatScreen?.let {
            it.setIsTyping(false)
            it.hideCardPanel()
        }
        hideKeyboard()
    }

    /** Ends the chat for insufficient balance, closing the extend pop-up first. */
    fun proceedToEndChat() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "proceedToEndChat()")
        extendDialog?.cancelAndDismiss()
        handleInsufficientFunds()
    }

    /** Shows a status text (for example "expert not online") in an OK-only dialog. */
    fun showChatStatus(status: String) {
        chatScreen?.dismissProgressDialog()
        showMessageDialog(status)
    }

    fun showRoomErrorMessage(message: String) {
        AppController.getInstance().logger.writeLog(LOG_TAG, "room error: $message")
        showChatStatus(message)
    }

    /** The expert accepted: the input is enabled and the options menu shows the end-chat item. */
    fun onChatStarted() {
        isChatActive = true
        isChatEnded = false
        chatScreen?.let {
            it.messageInput.isEnabled = true
            it.enableSendButton()
        }
        invalidateOptionsMenu()
    }

    /**
     * Restarts the countdown with the updated booked time.
     */
    fun onChatContinued() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "onChatContinued()")
        startChatTimer()
    }

    fun handlePendingExtend() {
        onLowPriceChatConsumed()
    }

    fun applyExtendedMillis(extendedMillis: Long) {
        applyAddedMinutes(extendedMillis)
    }

    fun startChatCountdown() {
        startChatTimer()
    }

    /** No time left after a pause: the extend pop-up decides between extending and ending. */
    fun onNoRemainingTime() {
        showEndChatExtensionPopUpIfNeeded()
    }

    /** An extension arrived: the low-balance pop-up and the insufficient-payment state go away. */
    fun updateExtendedTime(extendedSeconds: Long) {
        AppController.getInstance().logger.writeLog(LOG_TAG, "updateExtendedTime: $extendedSeconds")
        extendDialog?.cancelAndDismiss()
        tinyDb.putBoolean("is_payment_insufficient", false)
    }

    /**
     * Restarts the countdown from the session clock.
     */
    fun restartChatTimer() {
        startChatTimer()
    }

    /** After the end of the chat: no more input, no timers. */
    fun finishChatSetup() {
        stopChatTimer()
        isChatEnded = true
        isChatActive = false
        chatScreen?.let {
            it.messageInput.isEnabled = false
            it.disableSendButton()
        }
        invalidateOptionsMenu()
    }

    fun refreshChatUi() {
        updateBalanceUi()
    }

    fun showRechargeDialog() {
        onRechargeClick()
    }

    fun sendCustomerMessage(message: ChatMessage, extras: String) {
        sendChatMessage(message, extras)
    }

    /** Adds a custom-amount option (plan type 13, as loadPaymentScreen's plan) to the low price plan list. */
    fun addLowPriceOption(amount: Double) {
        if (fileList == null) fileList = ArrayList()
        // Each option uses the default plan id and the same value as amount and price: 10.0 gives
        // price 10.0f.
        fileList!!.add(PlanViewModel(id = extensionPlanId(), amount = amount, price = amount.toFloat(), currencyId = currencyId, planType = 13))
    }

    /** Saves the (possibly changed) offer on the expert model and asks the server again for the chat. */
    fun continueChatRequest(reason: String) {
        AppController.getInstance().logger.writeLog(LOG_TAG, "continueChatRequest: $reason")
        if (items != null) {
            AppPref.putStringPref(this, "psy_module", Gson().toJson(items))
        }
        startChatAfterCallingAPI()
    }

    /**
     * Stored under PURCHASE_FROM_CHAT_PSYCHIC_ID before a puja or gems pause.
     */
    fun savePsychicId(psychicId: String) {
        sharedPrefUtil.saveGenericString("PURCHASE_FROM_CHAT_PSYCHIC_ID", psychicId)
    }

    /**
     * Cancels the extension and payment countdowns without clearing the fields.
     */
    fun stopExtendTimers() {
        extendTimerTask?.cancel()
        extendTimerTillMessagesTimer?.cancel()
        dodoCountdownTimer?.cancel()
    }

    /**
     * Cancels the idle job and the debounced task.
     */
    fun stopIdleTimers() {
        countdownJob?.cancel()
        mainHandler.removeCallbacks(timeoutRunnable)
    }

    fun setWalletPlans(plans: List<PlanViewModel>?) {
        setMinimumPlanAmount(plans)
    }

    /**
     * Payment and extension plan ids both come from getDefaultPlanId.
     */
    fun getPlanId(): Int = getDefaultPlanId()

    fun extensionPlanId(): Int = getDefaultPlanId()

    fun expertRate(): Float = getExpertRate()

    fun getPaidTimeMinutes(): Int = calculateAvailableMinutes()

    /** The upload finished: the file's download address is sent as a file message. */
    fun sendGroupFile(taskSnapshot: UploadTask.TaskSnapshot, type: String, size: Long, name: String) {
        // Missing storage metadata closes the progress dialog without sending.
        AppController.getInstance().logger.writeLog(LOG_TAG, "sendGroupFile: $name ($size bytes)")
        val reference = taskSnapshot.metadata?.reference
        if (reference == null) {
            runOnUiThread { progressBarDialog?.dismiss() }
            return
        }
        // Once the download address is known, the file message is sent on the UI thread.
        reference.downloadUrl.addOnSuccessListener { uri ->
            runOnUiThread {
                progressBarDialog?.dismiss()
                chatScreen?.sendFileMessage(type, name, uri.toString())
            }
        }
    }

    /** Minutes the finished period is charged for: the booked minutes of the session. */
    val chargeableMinutes: Int
        get() = chatHelper?.totalChatMinutes ?: maxMinutes

    /** The time ran out on a free, paused or unpaid session: ends it without a charge (automatic end). */
    fun endChatNoCharge() {
        // Reason 0 gives the automatic-end text in tracking and the hung-up text in the dialog.
        AppController.getInstance().logger.writeLog(LOG_TAG, "endChatNoCharge()")
        endChat(0L, true)
    }

    /** The period was charged and the balance left is too low to go on: ends for insufficient funds. */
    fun endChatAfterCharge() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "endChatAfterCharge()")
        handleInsufficientFunds()
    }

    /** The low price extension was charged, so the offer is used up. */
    fun onAutoExtendCharged() {
        onLowPriceChatConsumed()
    }

    /** Adds paid seconds (whole minutes) to the booked time and restarts the countdown. */
    fun startChatTimer(paidSeconds: Long) {
        // Whole minutes only: 150 s adds 2 minutes, then the countdown restarts.
        chatHelper?.addTotalChatMinutes((paidSeconds / 60).toInt(), this)
        startChatTimer()
    }

    fun onTimerFinished() {
        onTimerFinishedMatter(this)
    }

    /** Messages are saved and the chat is over: the room info is cleared. */
    fun finishChatSession() {
        dismissEndChatDialog()
        finishEveryThing()
    }

    /**
     * Closes the screen's progress dialog and the end dialog.
     */
    fun hideProgress() {
        chatScreen?.dismissProgressDialog()
        dismissEndChatDialog()
    }

    fun cancelCashbackSheetDialog() {
        chatScreen?.discountPriceSheet?.visibility = View.GONE
    }

    /** Recharge from the chat: the wallet screen opens for this expert; its result (257) may ask to show this again. */
    override fun onRechargeClick() {
        val walletIntent = Intent(this, WalletActivityNewUI::class.java)
            .putExtra("psy_model", Gson().toJson(items))
            .putExtra(Constants.IS_FROM_CHAT_SCREEN, true)
        // Request code 257, matched in onActivityResult.
        startActivityForResult(walletIntent, 257)
    }

    /** Text kept as the thread's last message when none was typed yet. */
    fun defaultLastMessage(): String = getString(R.string.start_chat)

    /** After the chat-end response: balance texts and offer views follow the new state. */
    fun refreshChatState() {
        updateBalanceUi()
    }

    /** The free chat was redeemed with a first-recharge cashback offer: its plan is offered. */
    fun applyCashbackPlan(plan: Plan) {
        showFreeSessionOfferDialog(plan)
    }

    fun logOfferEvent(eventName: String) {
        AppController.getInstance().logger.writeLog(LOG_TAG, "offer event: $eventName")
        CleverTapTrackingEvent.pushEvent(this, eventName)
    }

    /** The ended chat's length (its summary's begin to end), as "m:ss"; the local start time is cleared by then. */
    fun formatChatDuration(chat: ChatViewModel): String {
        // 125,000 ms gives "2:05"; a missing or reversed range gives "0:00".
        val elapsedSeconds = if (chat.beginTimestamp > 0 && chat.endTimestamp > chat.beginTimestamp) (chat.endTimestamp - chat.beginTimestamp) / 1000 else 0L
        return String.format(Locale.ENGLISH, "%d:%02d", elapsedSeconds / 60, elapsedSeconds % 60)
    }

    /** No cashback plan applies after the chat end: the offer flags of this session are cleared. */
    fun resetOfferState() {
        // Clears the offer flags and the low-price dialog flag.
        isFreeChat = false
        hasPendingExtend = false
        isCashBackOfferFree = false
        AppPref.putBooleanPref(this, "show_low_price_payment_dialog", false)
    }

    /** Leaves the chat for the home screen (dialog and timer listeners end here). */
    fun navigateToMain() {
        openMainActivity()
    }

    fun openCamera() {
        try {
            val file = createImageFile()
            // Same provider authority as the app's other camera and file screens.
            cameraImageUri = androidx.core.content.FileProvider.getUriForFile(
                this, "com.valmedor.android.fileprovider", file
            )
            // The camera writes to the file through EXTRA_OUTPUT, with write permission granted;
            // failures are printed and no camera opens.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, requestOpenCamera)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openGallery() {
        // Any type is offered, and the result's address goes to the cropper.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, requestOpenGallery)
    }

}


/**
 * Listener for the already-availed dialog: OK closes the activity, cancel does nothing (the button
 * is hidden).
 */
class ShowMessageDialogAstrologerDeclinedCustomAlert1(
    private val activity: ChatAiActivity
) : CustomOkayCancelAlertDialog.AlertDialogListener {

    override fun okay() {
        activity.finish()
    }

    override fun cancel() {
    }
}
