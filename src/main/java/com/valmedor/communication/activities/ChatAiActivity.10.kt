package com.valmedor.communication.activities

import android.app.ProgressDialog
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.hbisoft.pickit.PickiTCallbacks
import com.valmedor.AppController
import com.valmedor.activities.UiHelpers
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
import com.valmedor.model.enums.OfferType
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.model.response.Items
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.ChatUtils
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.UtilsChatHelper
import com.valmedor.util.UtilsKotlin
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint
class ChatAiActivity : AppCompatActivity(), ChatScreen.Controller, SuccessRoomCreation,
    RoomCreation.EndChat,
    RoomCreation.ResetTimer, ChatScreen.AttachmentUpload,
    PickiTCallbacks, OnFileDownload, ConfigFilesUpdateHelper.SendChatEndPopUpCallBack,
    OnRechargeClick,
    OnReviewClick, MessagesAdapter.OnPujaClickListener, OnGemsRequestClickListener,
    ChatUtils.ChatUtilsCallback, RazorpaySubscriptionHelper.SubscriptionHelperCallback,
    OnTimeOptionClickListener {

    lateinit var tinyDB: TinyDB
    private var isChatEnded = false
    private var isChatEnded2 = false
    private var isChatEnded3 = false
    private var isAiChatActive = true
    var activityContext: ChatAiActivity? = null
    private var chatHelper: UtilsChatHelper? = null
    private val chatStartDate = Date()
    private var chatUtils: ChatUtils? = null
    private var progressDialog: ProgressDialog? = null
    private var extendDialog: CustomLiveSessionCallExtendDialog? = null
    private var chatScreen: ChatScreen? = null
    private val activityState = ReviewResultObserver(this)
    private var maxInputLength = 0
    var isFreeChat: Boolean = false
    var isCashBackOfferFree: Boolean = false
    var items: Items? = null
    private var countryCode: String? = null
    private var currencySymbol: String? = null
    private var currencyId = 0
    private var expertId = 0
    private val chatSource = 0
    private var walletBalance = 0f

    private val esValueListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {}
        override fun onCancelled(error: DatabaseError) {}
    }
    private val inChatPujaListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {}
        override fun onCancelled(error: DatabaseError) {}
    }
    private val lastTimeReadListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {}
        override fun onCancelled(error: DatabaseError) {}
    }

    private var messageEventListener: MessageEventListener? = null

    private var isMinimumPaidBalanceAvailable = false

    private var hasPendingExtend = false
    private var dodoCountdownTimer: CountDownTimer? = null // To hold the timer instance

    companion object {
        @JvmField
        val LOG_TAG: String = ChatAiActivity::class.java.simpleName

        /**
         * This is rewritten from preferences on every hangUp call.
         */
        @JvmField
        var chatInitThresholdMillis: Long = 0L

        /**
         * This stays -1 until loadChat finds expert messages among the pending ones.
         */
        @JvmField
        var chatEndReasonCode = -1
    }

    private val attachmentList: ArrayList<GatewayPreferencesData>? = ArrayList()

    private var countdownRunnable: Runnable? = null
    /**
     * Both handlers post to the main looper.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val callbackHandler = Handler(Looper.getMainLooper())
    private val paramsMap = HashMap<String?, String>() // to restrict duplicate messages from Firebase
    lateinit var eventTracking: EventTracking
    private var pendingMessages: java.util.ArrayList<*>? = null
    val messagesList = ArrayList<ChatMessage>()
    lateinit var extendedMessagesList: ArrayList<Any>
    private var alertDialog2: AlertDialog? = null
    lateinit var psychicSummary: PsychicSummaryViewModel

    private fun updateLowPriceOffer(offerType: Int) {
        // items must be set before this is called, because every access below uses !!.
        AppController.getInstance().logger.writeLog(LOG_TAG, "charge rate: ${items!!.crt}")
        // The low price applies only when the offer type is LowPriceOffer and lprc is exactly 1. A
        // null lprc counts as not available.
        val lowPriceAvailableSet =
            if (offerType == OfferType.LowPriceOffer.value) items!!.lprc != null && items!!.lprc == 1 else false
        var noLowPricedPsychicAvailable = ""
        if (lowPriceAvailableSet) {
            noLowPricedPsychicAvailable = ""
        } else {
            noLowPricedPsychicAvailable = "psychicNotAvailableInLowPrice"
        }


        UiHelpers.logBooleanValue(
            "isLowPrice: ",
            lowPriceAvailableSet,
            AppController.getInstance().logger,
            LOG_TAG
        )
        // The free flag is cleared on both branches, so this path always continues as a non-free
        // request.
        items!!.ifree = 0
        if (lowPriceAvailableSet) {
            items!!.tmpOfferPrice = UtilsKotlin.getLowOfferPrice(tinyDB)
            items!!.isLowPriceApplied = true
        } else {
            items!!.isLowPriceApplied = false
        }

        com.valmedor.util.b_2.A(
            "Expert Id: ",
            items!!.eid,
            AppController.getInstance().logger, LOG_TAG
        )

        // The value is empty when the low price applies and "psychicNotAvailableInLowPrice"
        // otherwise.
        continueChatRequest(noLowPricedPsychicAvailable)
    }

    /**
     * This dialog is for terminating chat session
     */
    private fun hangUp() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "click on end chat from options menu")

        // The stored threshold is in seconds. It is converted to milliseconds here and back to
        // seconds for the toast text.
        chatInitThresholdMillis = appPref.getLong("CHAT_INIT_THRESHOLD") * 1000L

        // Elapsed time in milliseconds, offset by Constants.lastSyncTime the same way loadChat
        // stamps chatStartTime, so both values use the same clock. Example: a stored threshold of
        // 60 becomes 60000 ms, and after 30 s the toast shows and no dialog opens.
        val chatStartTime = System.currentTimeMillis() + Constants.lastSyncTime - chatHelper!!.chatStartTime

        if (chatStartTime < chatInitThresholdMillis) {
            Toast.makeText(
                this,
                resources.getString(R.string.minimum_chat_session, chatInitThresholdMillis / 1000L),
                Toast.LENGTH_SHORT
            ).show()

            return
        }

        // The exit text is used only when the cash-back offer is free and isChatEnded2 is set.
        val msg = if (isCashBackOfferFree && isChatEnded2) {
            getString(R.string.str_exit)
        } else {
            getString(R.string.end_chat_warning)
        }

        val customAlert = CustomOkayCancelAlertDialog(this, HangUpCustomAlert(this))
        val okay = getString(R.string.end_session)
        customAlert.setOkayText(okay)
        val cancel = getString(R.string.no)
        customAlert.setCancelText(cancel)
        customAlert.showDialog("", msg)
    }


    private fun hideKeyboard() {
        val view = this.currentFocus
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (view != null) {
            val imm = this.getSystemService(
                INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onPaymentSuccess() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "onPaymentSuccessInSubscription: Payment successful through SubscriptionHelper.")

        if (chatUtils != null) {
            // The recharge flags and the balance check are written only for a free chat or a
            // pending extension. Other payments only detach and reattach.
            if (isFreeChat || hasPendingExtend) {
                tinyDB.putBoolean("is_from_recharge_success", true)
                tinyDB.putLong("chat_extended_millis", 0L)

                isMinimumPaidBalanceAvailable = hasEnoughWalletBalance()
                tinyDB.putBoolean(
                    "is_minimum_paid_balance_available",
                    isMinimumPaidBalanceAvailable
                )
            }
            // This is cleared whenever chatUtils is set, whether or not the flags above were
            // written.
            subscriptionHelper.activity = null // Detach activity

            // Register the ES listener again after the payment
            aiChatViewModel.getEsReference().addValueEventListener(esValueListener)
            AppController.getInstance().logger.writeLog(LOG_TAG, "ES Listener registered after successful subscription payment.")

        } else {
            AppController.getInstance().logger.writeLog(LOG_TAG, "chatUtils is null, cannot register ES Listener.")
        }
    }

    fun hideInfoViews() {
        chatScreen!!.infoView.setVisibility(View.GONE)
        chatScreen!!.infoContainer.setVisibility(View.GONE)
    }

    fun isIndianUser(): Boolean {
        // Both the country code (case-insensitive) and currencyId 1 must match. A null countryCode
        // gives false.
        return countryCode.equals("IN", ignoreCase = true) && currencyId == 1
    }

    // Collects the gateway preferences that carry a value
    fun collectGatewayPreferences(): ArrayList<GatewayPreferencesData>? {
        if (!aiChatViewModel.gatewayPreferences.isEmpty()) {
            for (data in aiChatViewModel.gatewayPreferences) {
                // Entries with a null or empty gateway name are dropped. Kept entries are appended
                // to attachmentList, which this method does not clear first.
                if (!TextUtils.isEmpty(data.gatewayName)) {
                    attachmentList!!.add(data)
                }
            }
        }
        return attachmentList
    }

    fun hasEnabledGateway(): Boolean {
        // This is false when there are no preferences.
        return aiChatViewModel.gatewayPreferences.any { it.isEnabled }
    }

    internal fun loadChat() {
        // Without a room key there is no room path, so no listener is registered and the timer
        // does not start.
        if (TextUtils.isEmpty(aiChatViewModel.roomKey)) {
            AppController.getInstance().logger.writeLog(LOG_TAG, "room key is empty so we returned from load chat method")
            return
        }

        chatScreen!!.dismissProgressDialog()
        chatScreen!!.hangUpText.setVisibility(View.VISIBLE)
        chatScreen!!.hangUpText.setEnabled(true)

        isChatEnded3 = true

        //use to listen all messages and changes
        aiChatViewModel.getRoomReference().child("msg").child("exp")
            .addChildEventListener(messageEventListener!!)

        //to addListener for Last Time Read
        aiChatViewModel.getRoomReference().child("lrt").child("lert")
            .addValueEventListener(lastTimeReadListener)

        if (isAiChatActive) {

            // Only an active AI chat resets the timer state. Start time, paid minutes, pause time
            // and delivery times are all reset before startChatTimer runs.
            chatHelper!!.chatStartTime = System.currentTimeMillis() + Constants.lastSyncTime
            chatHelper!!.saveChatStartTime(this)
            UiHelpers.logLongValue("NEW utilsChatHelper.getChatStartTime(): ", chatHelper!!.chatStartTime, AppController.getInstance().logger, "Chat Timer")

            chatHelper!!.totalChatMinutes = getPaidTimeMinutes()
            chatHelper!!.saveTotalChatMinutes(this)
            com.valmedor.util.b_2.A("getPaidTimeMinutes: ", chatHelper!!.totalChatMinutes, AppController.getInstance().logger, "Chat Timer")

            chatHelper!!.chatPauseTime = 0
            chatHelper!!.saveChatPauseTime(this)

            AppPref.putLongPref(activityContext, "CUS_DELIVERY_TIME", 0L)
            AppPref.putLongPref(activityContext, "EXP_DELIVERY_TIME", 0L)
            AppPref.putLongPref(activityContext, "CUS_LAST_DELIVERY_TIME", 0L)
            AppPref.putLongPref(activityContext, "EXP_LAST_DELIVERY_TIME", 0L)

            appPref.putBoolean("IS_PUJA_PURCHASED_FROM_CHAT", false)
        }

        startChatTimer()

        // Remember the expert's messages that are already loaded
        try {
            if (!pendingMessages.isNullOrEmpty()) {
                for (chatMessageObject: Any? in pendingMessages!!) {

                    // An entry that is not a ChatMessage throws here, and the catch below skips
                    // the rest of this block, including the scroll.
                    val chatMessage = chatMessageObject as ChatMessage

                    if (chatMessage.userId.equals(expertId.toString(), ignoreCase = true)) {
                        // MessageEventListener skips the keys recorded here, so expert messages
                        // already in the pending list are not added twice.
                        paramsMap.put(chatMessage.messageID, "")
                    }
                }

                val unReadMessageCount: Int = paramsMap.size

                if (unReadMessageCount > 0) {
                    // Set only when at least one expert message was found. It holds the count of
                    // pending messages not sent by the expert. Example: 10 pending, 4 from the
                    // expert gives 6.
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
            chatScreen!!.messageInput.addTextChangedListener(
                UpdateIsClientTyping(
                    this,
                    chatScreen!!.messageInput
                )
            )
        }

        chatUtils?.listenForTyping(
            aiChatViewModel.getRoomReference().child("st").child("ets"),
            chatScreen,
            aiChatViewModel
        )
    }

    inner class MessageEventListener : ChildEventListener {
        override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
            try {
                val fireBaseChatMessage = dataSnapshot.getValue(FirebaseChatMessage::class.java)
                // Only the sender id and the snapshot key are copied into the new message.
                val chatMessage = ChatMessage()
                val messageKey = dataSnapshot.key

                // Skip messages that were already loaded
                if (paramsMap.isNotEmpty() && paramsMap.containsKey(messageKey) || fireBaseChatMessage == null) {
                    return
                }

                handleErrorCode(fireBaseChatMessage) {
                    // Copy the incoming entry into the chat message and keep it
                    chatMessage.userId = fireBaseChatMessage.sender?.userId
                    chatMessage.messageID = messageKey
                    messagesList.add(chatMessage)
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

}
