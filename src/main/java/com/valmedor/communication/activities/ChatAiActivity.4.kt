package com.valmedor.communication.activities

import android.app.ProgressDialog
import android.net.Uri
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelLazy
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.hbisoft.pickit.PickiTCallbacks
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
import com.valmedor.communication.dialog.CustomLiveSessionCallExtendDialog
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
import com.valmedor.model.enums.OfferEligibleForID
import com.valmedor.model.enums.OfferType
import com.valmedor.model.request.SessionPauseType
import com.valmedor.model.response.Items
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.ProgressBarDialog
import com.valmedor.util.AppPref
import com.valmedor.util.ChatUtils
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsChatHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The AI chat screen activity: room listener setup and teardown, the
 * end-of-chat extension pop-up, low price offer handling and message sending.
 */
@AndroidEntryPoint
class ChatAiActivity : ActivityDoubleClickSupport(), ChatScreen.Controller, SuccessRoomCreation,
    RoomCreation.EndChat, RoomCreation.ResetTimer, ChatScreen.AttachmentUpload, PickiTCallbacks, OnFileDownload,
    ConfigFilesUpdateHelper.SendChatEndPopUpCallBack, OnRechargeClick, OnReviewClick,
    MessagesAdapter.OnPujaClickListener, OnGemsRequestClickListener, ChatUtils.ChatUtilsCallback,
    RazorpaySubscriptionHelper.SubscriptionHelperCallback, OnTimeOptionClickListener {

    // ================= USER & PSYCHIC INFO =================
    private var psychicSummary: PsychicSummaryViewModel? = null
    private var items: Items? = null
    private var eventTracking: EventTracking? = null

    // ================= UI REFERENCES =================
    private var progressDialog: ProgressDialog? = null
    private var progressBarDialog: ProgressBarDialog? = null
    private var endChatDialog: ProgressDialog? = null
    private var alertDialog: AlertDialog? = null
    private var alertDialog2: AlertDialog? = null
    private var extendDialog: CustomLiveSessionCallExtendDialog? = null

    // ================= BINDING =================
    private var chatScreen: ChatScreen? = null
    private var chatHelper: UtilsChatHelper? = null
    private var chatUtils: ChatUtils? = null

    // ================= CORE STATE =================
    private var userId = 0

    private val chatSource = 6
    private val chatDurationLimit = 0
    private val requestCode = 0
    private var activityContext: ChatAiActivity? = null
    private var hasPendingExtend = false
    private var isExtendedMinutesEnabled = false
    /**
     * The view model is scoped to this activity's store and is created the first time
     * aiChatViewModel is read.
     */
    private val aiChatViewModelLazy = ViewModelLazy(
        viewModelClass = AiChatViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras }
    )
    private val aiChatViewModel: AiChatViewModel by aiChatViewModelLazy
    private var isAiChatActive = false

    // ================= TIMER / COUNTDOWN =================
    private var countdownJob: Job? = null
    private var dodoCountdownTimer: CountDownTimer? = null
    private val uiHandler = Handler(Looper.getMainLooper())
    private val delayedTask = Runnable { }
    private var timerTextView: TextView? = null
    private var accumulatedPauseMillis = 0L

    private var walletBalance = 0f
    private var autoExtendMinutes = 0
    private var currentChargePerMinute = 0f

    private var progressBar: ProgressBar? = null
    private var tinyDb: TinyDB? = null
    private var prefUtil: SharedPrefUtil? = null

    // ================= LISTENERS =================
    private var messageEventListener: MessageEventListener? = null
    /**
     * These listeners are fields so that the same instance given to addValueEventListener can
     * later be passed to removeEventListener, since Firebase matches listeners by instance.
     */
    private val lastTimeReadListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {}

        override fun onCancelled(error: DatabaseError) {}
    }
    private val esValueListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {}

        override fun onCancelled(error: DatabaseError) {}
    }
    private var extendedMinutesListener: ValueEventListener? = null

    // ================= FLAGS =================
    private var isChatActive = false
    private var isFreeChat = false
    private var isBalanceChecked = false
    private var hasAdditionalBalanceForLowOffer = false
    private var isMinimumPaidBalanceAvailable = false
    private var isRecording = false

    // ================= MEDIA =================
    private var attachmentUri: Uri? = null
    private var attachmentUri2: Uri? = null
    private var attachmentDialog: AlertDialog? = null

    // ================= FIREBASE =================
    private var roomCreation: RoomCreation? = null
    private var subscriptionHelper: RazorpaySubscriptionHelper? = null

    // ================= DATA SOURCES =================
    private var attachmentList = ArrayList<FirebaseAttachmentModel>()
    private val giftMessages = ArrayList<GiftMessageModel>()
    private var pendingMessages: ArrayList<QueueChatModel>? = null
    private var fileList: ArrayList<PlansModelForAi?>? = null

    // ================= EXTENSION INFO =================
    private var extendedMinutesCount = 0
    private val extendedMessagesList = ArrayList<Int>()

    private var initialMinutes = 0

    // ================= UTILS =================
    private var countryCode: String? = null
    private var paymentId: String? = null

    override fun setProgressText(progress: Int) {
        // Progress is shown both as text with a percent sign and on the bar.
        timerTextView!!.text = progress.toString() + "%"
        progressBar!!.progress = progress
    }

    // ================= ROOM LISTENERS CLEANUP =================
    private fun removeRoomListeners() {
        // Removing listeners needs a RoomCreation instance, so one is created here if none exists
        // yet.
        if (roomCreation == null) {
            roomCreation = RoomCreation(this, userInfo)
        }

        val roomCreation = roomCreation
        // Unlike the removals below, the meta data listener is removed without checking for an
        // empty room id.
        roomCreation!!.removeRoomMetaDataListener(aiChatViewModel.roomId)

        //remove chat status listener.
        val roomId = aiChatViewModel.roomId
        if (!TextUtils.isEmpty(roomId)) {
            val roomReference = roomCreation.roomReference
            if (roomReference != null && roomCreation.statusListener != null) {
                roomReference.child(roomId).child("status").removeEventListener(roomCreation.statusListener)
            }
        }

        //remove free minutes listener.
        val roomId1 = aiChatViewModel.roomId
        if (!TextUtils.isEmpty(roomId1) && roomCreation.freeMinutesListener != null) {
            roomCreation.roomReference.child(roomId1).child("free-minutes")
                .removeEventListener(roomCreation.freeMinutesListener)
        }

        //remove charge listener.
        val roomId2 = aiChatViewModel.roomId
        if (!TextUtils.isEmpty(roomId2) && roomCreation.chargeListener != null) {
            roomCreation.roomReference.child(roomId2).child("charge")
                .removeEventListener(roomCreation.chargeListener)
        }

        AppController.getInstance().logger.writeLog(LOG_TAG, "removeMessageListener()")
        // Both removals share one try block, so an exception from the first removal also skips the
        // lrt listener removal.
        try {
            aiChatViewModel.roomReference()
                .child("msg")
                .child("exp")
                .removeEventListener(messageEventListener!!)
            aiChatViewModel.roomReference()
                .child("lrt")
                .child("lert")
                .removeEventListener(lastTimeReadListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val chatUtils = chatUtils
        if (chatUtils != null) {
            val typingStatusQuery = aiChatViewModel.roomReference()
                .child("st")
                .child("ets")
            val typingListener = chatUtils.typingListener
            if (typingListener != null) {
                typingStatusQuery.removeEventListener(typingListener)
            }
        }

        // The extended free minutes listener is removed last, after all room level listeners.
        removeExtendedFreeMinutesValueListener()
    }

    fun onLowPriceChatConsumed() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "Low Price Chat Consumed By User")
        hasPendingExtend = false
        // After consumption the flag is set back to true. If items exists, it is updated and saved
        // to "psy_module". Otherwise psychicSummary is, and if both are null nothing is saved.
        AppPref.putBooleanPref(this, "show_low_price_payment_dialog", true)
        if (items != null) {
            items!!.setIsLowPriceApplied(false)
            AppPref.putStringPref(this, "psy_module", Gson().toJson(items))
        } else if (psychicSummary != null) {
            psychicSummary!!.resetLastRecordedPrice()
            AppPref.putStringPref(this, "psy_module", Gson().toJson(psychicSummary))
        }

        refreshPaymentGatewayList()
    }

    fun continueChatIfWalletBalanceAvailable(remainingSeconds: Long) {
        // Seconds are turned into milliseconds for applyAddedMinutes, which divides by 60000. For
        // example, 150 s becomes 150000 ms, and the toast reports 2 minutes.
        applyAddedMinutes(remainingSeconds * 1000)
        chatScreen!!.offerContinueChatLayout.visibility = View.GONE
        chatScreen!!.yesText.visibility = View.GONE

        AppController.getInstance().logger
            .writeLog(
                LOG_TAG,
                "continueChatIfWalletBalanceAvailable remainingSeconds = " + remainingSeconds
            )
        // Clearing this flag means the low price payment dialog no longer applies once the chat
        // has continued.
        AppPref.putBooleanPref(this, "show_low_price_payment_dialog", false)

        // Integer division drops partial minutes: 150 s is sent as 2 extended minutes.
        chatHelper!!.updateExtendedMinutes(remainingSeconds.toInt() / 60, this)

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

        roomCreation!!.addRoomMetaDataListener(this, this, aiChatViewModel.roomId)
        roomCreation.addFreeMinutesListener(this, aiChatViewModel.roomId)
        roomCreation.addChargeListener(this, aiChatViewModel.roomId)

        //registering room status listener
        roomCreation.addRoomStatusListener(this, aiChatViewModel.roomId)

        // Listen to the extended minutes.
        if (isExtendedMinutesEnabled) {
            // This listener is created and attached only when extended minutes are enabled. Its
            // path is dataCache/psychicId/invites/invite_key/efm, and psychicSummary must be
            // non-null here.
            extendedMinutesListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {}

                override fun onCancelled(error: DatabaseError) {}
            }

            AppController.getInstance().dataCache
                .child(psychicSummary!!.psychicId.toString())
                .child("invites")
                .child(AppPref.getStringPref(this, "invite_key"))
                .child("efm")
                .addValueEventListener(extendedMinutesListener!!)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile puts random characters between the prefix and ".jpg", so two calls in the
        // same second still get different files. If getExternalFilesDir returns null, the file
        // goes in the default temp directory.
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
                    var isEligibleAtExtendedMinutes = false

                    // With eligibleFor 0, no list value is collected, so the offer counts as not
                    // eligible and the pop-up is shown.
                    if (eligibleFor != 0) {
                        // Collect the even list values whose bits are all set in eligibleFor
                        val exactExtendedOfferValues = ArrayList<Int>()
                        val listSize = extendedMessagesList.size

                        for (i in 0 until listSize) {
                            val currentValue = extendedMessagesList[i]

                            // A list value is kept only if it is even and all its bits are set in
                            // eligibleFor. With the default 6 (binary 110), the values 2, 4 and 6
                            // pass, while 1 and 3 fail.
                            if ((eligibleFor and currentValue) == currentValue && currentValue % 2 == 0) {
                                exactExtendedOfferValues.add(currentValue)
                            }
                        }

                        // Check if SESSION_END exists
                        if (!exactExtendedOfferValues.isEmpty()) {
                            // Only SESSION_END membership decides the result. Other collected
                            // values are ignored.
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

        if (shouldShowEndChatExtensionPopUp) {
            hideChatViews()
            hideKeyboard()

            // The payment insufficient flag is stored before the pop-up appears.
            obtainTinyDb().putBoolean("is_payment_insufficient", true)

            //Save pause time
            savePauseTime()

            // The pause time uses the same synced clock as message timestamps.
            chatHelper!!.updateSessionPause(
                activityContext!!, System.currentTimeMillis() + Constants.lastSyncTime,
                SessionPauseType.EndChat.value
            )

            // The pop-up counts down for Constants.reconnectIntervalSeconds and then calls
            // proceedToEndChat.
            val popUpCountTime = Constants.reconnectIntervalSeconds

            extendDialog = CustomLiveSessionCallExtendDialog(
                this, popUpCountTime,
                { proceedToEndChat() }, cleverTapTrackingEvent
            )
            val psyName = if (psychicSummary != null && !TextUtils.isEmpty(
                    psychicSummary!!.displayName
                )
            ) psychicSummary!!.displayName else ""
            val isLowPriceOffer =
                AppPref.getBooleanPref(activityContext, "show_low_price_payment_dialog")
            extendDialog!!.message = psyName
            extendDialog!!.paymentGateways = aiChatViewModel.paymentGateways
            // fileList must already be loaded, because the !! throws on null.
            extendDialog!!.plans = fileList!!
            extendDialog!!.isFromAi = true // AI chat activity flag
            // When items is null, the model falls back to the JSON cached under
            // "PSYCHIC_MODEL_FOR_CHAT_ACTIVITY".
            if (items != null) {
                extendDialog!!.psyModel = items
            } else {
                extendDialog!!.psyModel =
                    Gson().fromJson(
                        AppPref.getStringPref(activityContext, "PSYCHIC_MODEL_FOR_CHAT_ACTIVITY"),
                        Items::class.java
                    )
            }
            extendDialog!!.isLowPriceOffer = isLowPriceOffer
            extendDialog!!.showDialog()
        } else {
            proceedToEndChat()
        }
    }

    /**
     * Formatted currency for display
     */
    private fun currencyPrefix(currencyType: Int, chargePerMin: String?): String {
        // Only currency types 1 and 2 are known. Any other type returns an empty string, which
        // drops the amount as well as the symbol.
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
        // These flags are reset even when millisToAdd is zero or negative. Only the toast depends
        // on a positive amount.
        hasAdditionalBalanceForLowOffer = false
        obtainTinyDb().putBoolean("is_from_recharge_success", false)
        obtainTinyDb().putBoolean("is_minimum_paid_balance_available", false)

        if (millisToAdd > 0) {
            // Whole minutes only: 90000 ms gives 1.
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


    override fun onTimeOptionClick(selectedMinutes: Int) {
        AppController.getInstance().logger.writeLog(LOG_TAG, "Selected time: $selectedMinutes minutes")
        // The selected minutes are stored before the auto payment starts.
        autoExtendMinutes = selectedMinutes

        initiateAutoPayment(false)
    }


    /**
     * Dismisses the open alert dialog and, if the next offer is active and is
     * a low price offer, shows it with the continue chat text.
     */
    fun showNextOfferIfEligible() {
        // Any exception here is logged and swallowed, and the dialog is dismissed before the offer
        // checks run.
        try {
            alertDialog?.dismiss()

            if (!Constants.isOfferActive) {
                AppController.getInstance().logger
                    .writeLog(LOG_TAG, "Next available offer not eligible on session end")
            } else {
                // This is true only when items is non-null and isAiEnabled is true.
                val isPsychicAvailable = items?.isAiEnabled == true

                // A plain LowPriceOffer is always shown. The discounted variant is shown only when
                // AI is not enabled for the psychic.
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
        chatScreen!!.messagesList.l0(0)

        val discountText = chatScreen!!.discountPriceText
        var offerAmount = 0.0
        // The temporary offer price is used only when a low price is applied. Otherwise crt is
        // used, and a missing value becomes 0.0.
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
            getString(R.string.charges_min, currencyPrefix(userInfo.userDetails.currencyType, formattedCurrentPrice))
        val formattedDiscountPrice =
            StringUtils.formatAmount(this, offerAmount)
        val discountPriceStr =
            getString(R.string.charges_min, currencyPrefix(userInfo.userDetails.currencyType, formattedDiscountPrice))
        val userName = if (userInfo.userDetails.name != null)
            userInfo.userDetails.name else ""
        if (TextUtils.isEmpty(reason)) {
            // The single price text is used only when the current charge, widened to a double,
            // exactly equals the offer amount.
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

        // Setting the base to the current elapsed time makes the chronometer start from zero.
        chatScreen!!.timerView.base = SystemClock.elapsedRealtime()
        chatScreen!!.timerView.setOnChronometerTickListener { }
        chatScreen!!.timerView.start()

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

    override fun sendMessage(message: ChatMessage) {
        // A pending countdown is cancelled as soon as the user sends anything.
        countdownJob?.cancel()

        AppController.getInstance().logger.writeLog(LOG_TAG, "new message=====$message")
        // chatEndReasonCode lives in the companion object, so it is shared by every instance of
        // this activity and survives activity recreation. It is incremented before use, so the
        // first message of a fresh process is stored under "c1".
        chatEndReasonCode++
        val contnetType: Long = Utils.getContentTypeId(message.type)
        // The short field names are the keys stored in the database.
        val chatModel = FirebaseChatMessage()
        chatModel.m = message.message
        chatModel.n = message.filename
        // The type field is written only for a positive content type id. Otherwise it keeps its
        // default value.
        if (contnetType > 0) {
            chatModel.t = contnetType
        }
        chatModel.u = message.fileUrl
        chatModel.r = message.rtid
        // The local clock plus Constants.lastSyncTime is used for every stored time here. The
        // stored ts and the local timestamp are read from the clock separately, so they can differ
        // by a few milliseconds.
        chatModel.ts = System.currentTimeMillis() + Constants.lastSyncTime

        aiChatViewModel.roomReference()
            .child("msg")
            .child("cust")
            .child("c$chatEndReasonCode")
            .setValue(chatModel)
        message.timestamp = System.currentTimeMillis() + Constants.lastSyncTime
        // The local message id matches the database key written above, so both refer to the same
        // entry.
        message.messageID = "c" + chatEndReasonCode
        message.userId = userId.toString()
        handleIncomingMessage(message, true)
    }

    /**
     * Dismisses the end chat progress dialog if it is showing and the
     * activity is not finishing.
     */
    fun dismissEndChatDialog() {
        try {
            // The isFinishing check avoids dismissing a dialog while the activity is being torn
            // down. Any failure during dismissal is only logged.
            if (endChatDialog != null && endChatDialog!!.isShowing && !isFinishing) {
                endChatDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private val LOG_TAG: String = ChatAiActivity::class.java.simpleName
        private var chatSessionFlag: Long = 0
        private var chatInitThresholdMillis: Long = 0
        private var chatEndReasonCode = 0
    }
}
