package com.valmedor.communication.activities

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.valmedor.util.b_2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.Query
import com.google.gson.Gson
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valmedor.AppController
import com.valmedor.activities.newdesign.AppExecutors
import com.valmedor.agora.helper.TinyDB
import com.valmedor.asynctask.GetFromLocalDb
import com.valmedor.communication.interfaces.OnFileDownload
import com.valmedor.communication.interfaces.OnRechargeClick
import com.valmedor.communication.interfaces.OnReviewClick
import com.valmedor.communication.interfaces.SuccessRoomCreation
import com.valmedor.communication.room.RoomCreation
import com.valmedor.communication.ui.MessagesAdapter
import com.valmedor.communication.ui.OnTimeOptionClickListener
import com.valmedor.di.EventTracking
import com.valmedor.di.RazorpaySubscriptionHelper
import com.valmedor.gemsservice.OnGemsRequestClickListener
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.CustomerPreferenceForChatFirstMsg
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.Items
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.sessionqueuehelper.UserSessionQueueHelper
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.AppPref
import com.valmedor.util.ChatUtils
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsChatHelper
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.buildPsychicSummary
import com.valmedor.util.loadPsyModel

/**
 * Activity for the AI chat between a user and an expert.
 * Handles messaging, file attachments and the chat room state.
 */
class ChatAiActivity : Hilt_ChatAiActivity(),
    ChatScreen.Controller,
    SuccessRoomCreation, RoomCreation.EndChat, RoomCreation.ResetTimer, ChatScreen.AttachmentUpload,
    PickiTCallbacks, OnFileDownload, ConfigFilesUpdateHelper.SendChatEndPopUpCallBack,
    OnRechargeClick, OnReviewClick,
    MessagesAdapter.OnPujaClickListener, OnGemsRequestClickListener, ChatUtils.ChatUtilsCallback,
    RazorpaySubscriptionHelper.SubscriptionHelperCallback, OnTimeOptionClickListener {

    // region Properties
    lateinit var extendedMessagesList: ArrayList<Any>
    lateinit var chatUtils: ChatUtils
    var apiViewModel: ApiViewModel? = null
    var roomCreation: RoomCreation? = null
    var activityContext: ChatAiActivity? = null
    lateinit var chatMessages: ArrayList<Any>
    lateinit var messageList: ArrayList<Any>
    var pendingMessages = ArrayList<Any>()
    var maxMinutes = 0
    var chargedMinutes = 0
    var isMinimumPaidBalanceAvailable = false
    lateinit var messageEventListener: MessageEventListener
    var chatScreen: ChatScreen? = null
    var currencyId = 0

    lateinit var tinyDb: TinyDB
    lateinit var pickiT: PickiT
    var isRecording = false
    var initialMinutes = 0
    lateinit var fileList: ArrayList<Any>
    lateinit var mainHandler: Handler
    lateinit var endChatDialog: ProgressDialog
    var progressDialog: ProgressDialog? = null
    var expertId = 0
    var isPaused = false
    var userId = 0

    var chatHelper: UtilsChatHelper? = null
    var currentChargePerMinute = 0F
    lateinit var lastTimeReadValueEventListener: LastTimeReadValueEventListener
    lateinit var inChatPujaValueEventListener: InChatPujaValueEventListener
    var isChatExtensionAvailable = false
    var dodoCountdownTimer: StartDodoCountdownTimer? = null
    var extendTimerTillMessagesTimer: ExtendTimerTillMessages? = null
    var isFreeChat = false
    var isLowPriceApplied = false
    var hasAdditionalBalanceForLowOffer = false
    var dealMinutes = 0
    var walletBalance = 0F
    lateinit var giftMessages: ArrayList<Any>

    lateinit var currencyCode: String
    lateinit var countryCode: String
    var isChatEnded = false
    var isChatEnded2 = false

    /**
     * True when no chat has been started yet (fresh chat).
     */
    var isAiChatActive = false

    lateinit var eventTracking: EventTracking
    lateinit var sharedPrefUtil: SharedPrefUtil
    var applyMultiplier = false

    var items: Items? = null
    var psychicSummary: PsychicSummaryViewModel? = null

    var alertDialog: AlertDialog? = null

    var firebaseUser: FirebaseUser? = null

    var wakeLock: PowerManager.WakeLock? = null

    var autoExtendMinutes = 0

    companion object {
        @JvmField
        val LOG_TAG: String = ChatAiActivity::class.java.simpleName

        @JvmField
        var chatInitThresholdMillis: Long = 0

        @JvmField
        var chatSessionFlag: Long = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeActivity()
    }

    /**
     * The order matters. setupContentView creates chatScreen, which later steps dereference with
     * !!. setupViewModels sets apiViewModel, and setupChatState sets isAiChatActive. initListener
     * needs all of these.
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
        // These flags keep the screen on, and turn it on, for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }

    private fun initWakeLock() {
        val powerManager: PowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // This only creates a partial wake lock tagged with the class name; it is not acquired
        // here.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LOG_TAG)
    }

    private fun setupContentView() {
        chatScreen = ChatScreen(this, this, this, this, this, this)
        setContentView(chatScreen)
    }

    private fun initializeState() {
        activityContext = this
        Constants.R0 = false
        // Companion fields are static, so this flag is shared by every instance of the activity.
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
        apiViewModel!!.activityCompletionListener = this
    }

    private fun setupComponents() {
        pickiT = PickiT(this, this, this)

        messageEventListener = MessageEventListener()
        // The file-download and activity callbacks are wired only when the adapter already exists.
        if (chatScreen!!.messagesAdapter != null) {
            chatScreen!!.messagesAdapter.fileDownloadListener = this
            chatScreen!!.messagesAdapter.activity = this
        }
        pendingMessages = ArrayList()
    }

    private fun setupListeners() {
        // The hang-up control starts hidden and disabled.
        chatScreen!!.hangUpText.setVisibility(View.INVISIBLE)
        chatScreen!!.hangUpText.setEnabled(false)
    }

    private fun setupChatState() {
        chargedMinutes = 0
        maxMinutes = AppPref.getIntPrefWithDefault(this, "MIN_PAID_MINS")
        isChatExtensionAvailable = sharedPrefUtil.getGenericBoolean("is_show_chat_extension")
        isMinimumPaidBalanceAvailable = tinyDb.getBoolean("is_minimum_paid_balance_available")
        tinyDb.getBoolean("is_from_recharge_success")

        Logger.writeLog(
            LOG_TAG,
            "timeDifferenceFromUTC1: ${Constants.lastSyncTime}"
        )
        // The stored UTC offset is read only when the in-memory value is still 0, so a value
        // already set in this process wins over the one in TinyDB.
        if (Constants.lastSyncTime == 0L) {
            Constants.lastSyncTime = tinyDb.getLong("time_difference_from_utc")
        }
        Logger.writeLog(LOG_TAG, "timeDifferenceFromUTC2: ${Constants.lastSyncTime}")

        chatHelper!!.restoreChatState(this)
        // Must run after restoreChatState; a restored start time of 0 or less means no chat was
        // started, so this flag marks a fresh chat.
        isAiChatActive = chatHelper!!.chatStartTime <= 0

        Logger.writeLog(LOG_TAG, "freshChat: $isAiChatActive")

        currencyId =
            getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt(
                "CURRENCY_ID",
                0
            )
        // Only currency id 1 maps to INR; every other id, including the default 0, is treated as
        // USD.
        currencyCode = if (currencyId == 1) "INR" else "USD"
        isRecording = sharedPrefUtil.getGenericBoolean("SHOW_WALLET_AFTER_FC")

        countryCode = sharedPrefUtil.getGenericString("COUNTRY_CODE")
        autoExtendMinutes = sharedPrefUtil.getGenericInt("AUTO_EXTEND_MINUTES")

        // The first-message preference and wizard flag are read only for a fresh chat. The intent
        // extra comes first, and TinyDB is used only when that gives null and the stored JSON is
        // non-empty.
        if (isAiChatActive) {
            if (intent != null) {
                aiChatViewModel.preference =  Gson().e(CustomerPreferenceForChatFirstMsg::class.java, intent.getStringExtra("extra_customer_pref_for_chat"))
                // Fall back to TinyDB when the preference was not passed in the intent
                if (aiChatViewModel.preference== null) {
                    val cpfJson = tinyDb.getString("user_first_message_data")
                    if (!TextUtils.isEmpty(cpfJson)) {
                        aiChatViewModel.preference=
                            b_2.i(
                                CustomerPreferenceForChatFirstMsg::class.java,cpfJson)

                    }
                }
                sharedPrefUtil.saveGenericBoolean("is_ai_chat_wizard_expert", intent.getBooleanExtra("is_wizard_expert", false))
            }
        }

        }

        private fun initListener(){
        userInfo = b_2.i(
            AccountViewModel::class.java,
            AppPref.getStringPref(
                this,
                "login_info"
            )
        )

        // Falls back to the stored user_id, which defaults to 0, when no login info is stored.
        userId =
            if (userInfo != null) userInfo.user.userId else getSharedPreferences(
                "Dashaspeaks",
                MODE_PRIVATE
            ).getInt("user_id", 0)
        apiViewModel!!.selectedCardId = userId

        if (chatScreen != null && chatScreen!!.messagesAdapter != null) {
            chatScreen!!.messagesAdapter.replyByName = getReplyByName()
        }

        // Prefer the expert passed in the intent, else load the stored one
        if (items == null && (isAiChatActive)) {
            items = Gson().e(Items::class.java,  intent.getStringExtra("psy_model"))
        }

        if (items == null) items = loadPsyModel(this)


        // expertId is taken from the model only when eid is positive. The summary block below
        // overwrites it with psychicId whenever a summary exists.
        if (items != null && items!!.eid > 0) {
            expertId = items!!.eid
            chatScreen!!.setUserId(expertId)
        }
        chatScreen!!.setSelectedItem(items)
        if (items != null) {
            AppPref.putStringPref(this@ChatAiActivity,"psy_module",Gson().k(items))
            psychicSummary=buildPsychicSummary(this, items!!, OperationType.CHAT.value)
        }
        psychicSummary?.let { psy ->
            applyMultiplier = psy.isEmergencyChat
            expertId = psy.psychicId
            chatScreen!!.setUserId(expertId)
            val formattedRate = StringUtils.formatPrice(this, getChargeRate())
            chatScreen!!.chargesPerMinText.text = getString(
                R.string.charges_per_min_chat,
                StringUtils.getPriceWithCurrency(this, userInfo.user.currencyId, formattedRate)
            )

            if (psy.picture != null) {
                GetFromLocalDb(
                    this,
                    1,
                    3,
                    0,
                    ChatAiFileHandler(this)
                ).execute()
            }

            if (!TextUtils.isEmpty(psy.displayName)) {
                val displayName = psy.displayName
                // trim with it <= ' ' strips leading and trailing spaces and control characters.
                chatScreen!!.getNameText().text = displayName.trim { it <= ' ' }
                chatScreen!!.getQuotedTitle().text = displayName.trim { it <= ' ' }
                chatScreen!!.getMessagesAdapter().setReplyText(
                    displayName.trim { it <= ' ' }
                )
                chatScreen!!.getMessagesAdapter().setExpertId(psy.psychicId)
                AppPref.putStringPref(
                    this,
                    "astrologer_name",
                    displayName.trim { it <= ' ' }
                )
            }


        }


        chatScreen!!.hangUpText.setOnClickListener(ChatAiClickListener(this, 1))

        val actionBar = supportActionBar
        actionBar?.f()
        walletBalance = AppPref.getFloatPref(this, "wallet_balance")
        Logger.writeLog(LOG_TAG, "getBalanceAndChatType walletBalance: $walletBalance")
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
            // A null or zero freeMinutes means the chat is not free.
            isFreeChat = psychicSummary!!.freeMinutes != null && psychicSummary!!.freeMinutes!! > 0
            isLowPriceApplied =
                psychicSummary!!.lastRecordedPrice == 1 && dealMinutes == 0
            applyMultiplier = psychicSummary!!.isEmergencyChat
        }

        Logger.writeLog(LOG_TAG, "getBalanceAndChatType isFreeChat: $isFreeChat")
        Logger.writeLog(LOG_TAG, "isLowPriceApplied: $isLowPriceApplied")
        Logger.writeLog(LOG_TAG, "isEmergencyChat: $applyMultiplier")

        val lowOfferPrice = UtilsKotlin.getLowOfferPrice(tinyDb)
        // This is the total cost of the offer minutes, not a minute count. For example, a price of
        // 5 for 10 minutes gives 50.
        val lowOfferPriceMinutes = (lowOfferPrice * UtilsKotlin.getLowOfferMinutes(activityContext!!)).toFloat()

        if (isLowPriceApplied) {
            // When the wallet covers the offer, the balance used for this chat is capped at the
            // offer total, so 120 becomes 50. A smaller balance is left unchanged.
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

        aiChatViewModel.chatId=(AppPref.getStringPref(this, "room_id"))
        aiChatViewModel.userId=( AppPref.getStringPref(this, "invite_key"))


        // Stored as false when no summary was built.
        AppPref.putBooleanPref(this, "is_ai_chat", psychicSummary?.isAiEnabled == true)


        // A stored room id resumes an existing room: messages load on the disk executor, and the
        // room metadata is checked once. Without one, the user's node is checked once for a chat
        // with another expert.
        if (aiChatViewModel.chatId.length>0) {
            AppExecutors.getInstance().getDiskIO().execute(
                ChatAiTask(
                    this,
                    9
                )
            )
            val roomMetaDataRef: Query= AppController.getInstance().rootReference.child("/room-metadata")
                .child(aiChatViewModel.chatId)
            Logger.writeLog(LOG_TAG, "room key " + aiChatViewModel.chatId)
            roomMetaDataRef.addListenerForSingleValueEvent(IsRoomActive(this))
        } else {
            AppController.getInstance().getUsersReference().child(userInfo.user.userId.toString())
                .addListenerForSingleValueEvent(
                    AlreadyChatWithOtherExpert(this)
                )
        }

        // When opened from a notification, this only starts the connect activity, and items must
        // be non-null. Wallet plans, the gateway observer and extension setup are all skipped.
        if (intent.getBooleanExtra("from_notification", false)) {

          UtilsKotlin.startConnectActivity(this@ChatAiActivity,items!!)
        } else {
            loadWalletPlans()

            aiChatViewModel.gatewayResult.observe(this, Observer(ChatAiResultHandler(this, 4)))


    // region Extension Logic
            // Chat extension availability
            if (isChatExtensionAvailable) {
                configFilesUpdateHelper?.let {
                    it.checkChatExtensionAvailability()
                    it.listenForChatExtendsTimeout()
                }
            }

            // An insufficient payment pauses the chat
            if (tinyDb.getBoolean("is_payment_insufficient")) {
                isPaused = true
            }

            // Extension prefs are reset after the availability check and timeout listener have
            // been set up.
            resetChatExtensionPrefs()
                if (isLowPriceApplied) {
                    hasAdditionalBalanceForLowOffer = false
                    psychicSummary!!.let { details ->
                        //User have Addition Balance In Low Offer Chat
                        if (details.charge != null) {
                            // The surplus is computed from the stored wallet balance, not from the
                            // capped walletBalance above. For example, 120 − 50 leaves 70.
                            val balance = AppPref.getFloatPref(
                                this,
                                "wallet_balance"
                            ) - lowOfferPriceMinutes
                            Logger.writeLog(
                                LOG_TAG,
                                "User Have Addition Balance In Low Offer Chat: availableWalletBalance = $balance"
                            )
                            if (balance > 0) {
                                // toInt truncates, so 70 at a charge of 20 gives 3 paid minutes.
                                // If the surplus is below one minute's charge, the result is 0 and
                                // no additional balance is flagged.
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
                // This bolds the first occurrence of chargesPerMin in the message. The string
                // resource must contain it verbatim, because indexOf returning -1 would make
                // setSpan throw.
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
        contentView.addOnLayoutChangeListener(
            ChatLayoutChangeListener(
                contentView,
                this
            )
        )

        // Auto payment is turned off each time this screen is created.
        Constants.isAutoPaymentEnabled = false
        Logger.writeLog(LOG_TAG, "isWizardExpert:false")
        AppPref.putStringPref(this, "Screen_name", "In-chat")
    }
}
