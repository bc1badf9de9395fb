package com.valmedor.communication.activities

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.hbisoft.pickit.PickiTCallbacks
import com.valmedor.AppController
import com.valmedor.activities.CheckoutAllPayments
import com.valmedor.activities.CheckoutStripeActivityNew
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.agora.helper.TinyDB
import com.valmedor.communication.interfaces.OnFileDownload
import com.valmedor.communication.interfaces.OnRechargeClick
import com.valmedor.communication.interfaces.OnReviewClick
import com.valmedor.communication.interfaces.SuccessRoomCreation
import com.valmedor.communication.model.ChatMessage
import com.valmedor.communication.model.FirebaseChatMessage
import com.valmedor.communication.room.RoomCreation
import com.valmedor.communication.ui.MessagesAdapter
import com.valmedor.communication.ui.OnTimeOptionClickListener
import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.di.EventTracking
import com.valmedor.di.RazorpaySubscriptionHelper
import com.valmedor.gemsservice.OnGemsRequestClickListener
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.ChatViewModel
import com.valmedor.model.response.Items
import com.valmedor.model.response.Plan
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.ChatUtils
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsChatHelper
import com.valmedor.util.UtilsKotlin
import kotlin.math.ceil

class ChatAiActivity : Hilt_ChatAiActivity(), ChatScreen.Controller,
    SuccessRoomCreation, RoomCreation.EndChat,
    RoomCreation.ResetTimer, ChatScreen.AttachmentUpload, PickiTCallbacks,
    OnFileDownload, ConfigFilesUpdateHelper.SendChatEndPopUpCallBack, OnRechargeClick,
    OnReviewClick, MessagesAdapter.OnPujaClickListener, OnGemsRequestClickListener, ChatUtils.ChatUtilsCallback,
    RazorpaySubscriptionHelper.SubscriptionHelperCallback, OnTimeOptionClickListener {


    companion object {
        lateinit var TAG: String
        private var savedTimeMillis = 0L
        private var chatSessionFlag = 0L
        // Sequence number for the customer message keys ("c1", "c2", ...)
        var chatEndReasonCode = 0
    }

    private var chatInitThresholdMillis: Long = 0
    private var applyMultiplier = false


    private val mainHandler: Handler
    private val timeoutRunnable: MessageRefreshRunnable
    private val customerMessageListener: ChildEventListener
    private val inChatPujaListener: ValueEventListener
    private val esValueListener: ValueEventListener
    private val activityState: ActivityTaskRunnable
    private var activityContext: ChatAiActivity? = null

    private var isChatActive: Boolean = false



    // FreeChat Feature Values
    private var isFreeChat: Boolean = false
    private var isCashBackOfferFree: Boolean = false


    private var currencyId = 0


    private var dealMinutes = 0
    private var walletBalance: Float = 0F
    private var autoExtendMinutes = 0


    private var hasPendingExtend = false


    private var isChatEnded = false
    private var isAiChatActive = false
    private var progressDialog: ProgressDialog? = null
    private var attachmentDialog: AlertDialog? = null
    private var attachmentUri2: Uri? = null
    private var countdownRunnable: MessageRefreshRunnable? = null
    private var alertDialog2: AlertDialog? = null
    private val uiHandler: Handler?
    private var alertDialog: AlertDialog? = null
    private var isChatWarningShown = false
    private var chatScreen: ChatScreen? = null
    private var dodoCountdownTimer: CountDownTimer? = null
    private var chatDurationLimit = 0


    private var tinyDb: TinyDB? = null
    private var extendedMinutesListener: ValueEventListener? = null
    private var extendedMinutesCount: Int = 0
    private var firebaseUser: FirebaseUser? = null
    private var items: Items? = null
    private var expertId: Int = 0
    private var userId: Int = 0
    private var psychicSummary: PsychicSummaryViewModel? = null
    private var chatMessages: ArrayList<PlanViewModel>? = null
    private lateinit var eventTracking: EventTracking


    private var apiViewModel: ApiViewModel? = null
    private var walletAmount = 0f

    private var mainMessage: String? = null
    private var chatPrefUtil: SharedPrefUtil? = null
    private var chatHelper: UtilsChatHelper? = null
    private var roomCreation: RoomCreation? = null
    private var infoTextView: TextView? = null
    private val timerRequestCode: Int
    private val busyRequestCode: Int
    private val chatSource: Int

    fun trackChatEvent(model: ChatViewModel) {
        cleverTapTrackingEvent.trackLowPriceOfferTaken(
            activityContext!!,
            "Chat",
            Constants.CLEVERTAP_EVENT_PARAM_CONCERN_VALUE,
            model.userDisplayName,
            model.userId.toString(),
            model.offerPrice,
            model.chargePerMinuteCustomer,
            model.paidMinutes + model.freeMinutes,
            "AI",
            chatSource
        )
    }
    fun sendPaymentMessage(message: String) {
        val aiMessage = ChatMessage().apply {
            this.message = message
            isPaymentMessage = true
            isLowBalanceMessage = false
            // Every timestamp in this class adds Constants.lastSyncTime to the device clock.
            timestamp = System.currentTimeMillis() + Constants.lastSyncTime
            userId = expertId.toString()
            rtid = ""
        }
        AppController.getInstance().logger.writeLog(TAG, "new message=====" + aiMessage.message)
        // The counter lives in the companion object, so it is shared by every instance of this
        // activity in the process and never resets here. It is incremented before use, so the
        // first key written is "c1".
        chatEndReasonCode++

        val messageEntity = FirebaseChatMessage().apply {
            m = aiMessage.message
            n = aiMessage.filename
            // Payment messages are always stored with type 11, whatever the input.
            t = 11L
            u = aiMessage.fileUrl
            r = aiMessage.rtid
            ts = System.currentTimeMillis() + Constants.lastSyncTime
        }

        aiChatViewModel.chatReference.child("msg").child("cust")
            .child("c$chatEndReasonCode").setValue(messageEntity)

        // The timestamp is read again after the write, so the local copy can differ by a few
        // milliseconds from the ts stored in Firebase.
        aiMessage.timestamp = System.currentTimeMillis() + Constants.lastSyncTime
        aiMessage.messageID = "c$chatEndReasonCode"
        // userId is set to expertId above, then overwritten with the customer's userId before the
        // message reaches handleIncomingMessage.
        aiMessage.userId = userId.toString()

        handleIncomingMessage(aiMessage, true)
    }
    fun trackPaymentGatewayEvent(value: Int, action: String) {
        val gatewayName = bestGatewayPreference?.gatewayName ?: ""
        val paymentMethod = bestGatewayPreference?.paymentMethod ?: ""
        // Nothing is tracked until a gateway with a non-blank name is known.
        if (gatewayName.isNotBlank()) {
            cleverTapTrackingEvent.trackPaymentGatewayAction(mActivity, gatewayName, paymentMethod, action, value)
        }
    }
    fun showAttachmentOptions() {
        val builder = AlertDialog.Builder(this)
        builder.b(arrayOf<CharSequence>(getString(R.string.camera), getString(R.string.pick_file)))
        val dialogBuilder = builder.setPositiveButton(android.R.string.ok, ChatDialogClickListener(this, 1))
        dialogBuilder.a(getString(android.R.string.cancel))
        dialogBuilder.c()
    }
    fun sendChatMessage(message: ChatMessage, extras: String) {
        AppController.getInstance().logger.writeLog(TAG, "new message=====$message")
        // This is incremented before the key is built, so the Firebase key and messageID below use
        // the same value.
        chatEndReasonCode++

        val messageType = Utils.getMessageTypeId(message.type)
        val messageEntity = FirebaseChatMessage().apply {
            m = message.message
            n = message.filename
            // t is only set for positive type ids. Otherwise the FirebaseChatMessage default is
            // kept.
            if (messageType > 0L) {
                t = messageType
            }
            cm = extras
            u = message.fileUrl
            r = message.rtid
            ts = System.currentTimeMillis() + Constants.lastSyncTime
        }

        aiChatViewModel.chatReference.child("msg").child("cust")
            .child("c$chatEndReasonCode").setValue(messageEntity)

        message.timestamp = System.currentTimeMillis() + Constants.lastSyncTime
        message.messageID = "c$chatEndReasonCode"
        message.userId = userId.toString()

        handleIncomingMessage(message, true)
    }
    private fun cancelSessionSubscription(){
        sharedPrefUtil.run {
            saveGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER", false)
            saveGenericBoolean("SHOW_WS_PAYMENT_FLOW", false)
        }

        // Stopping the timers also hides the extension strips and dismisses the second dialog.
        stopChatTimers()

        AppController.getInstance().logger.writeLog(TAG, "subscription cancelled for this session.")

        // A cancellation is tracked as "Close" with value 0.
        trackPaymentGatewayEvent(0, "Close")
    }
    fun openCheckout(plan: Plan, fromNavigation: Int) {
        // currencyId 1 opens CheckoutAllPayments, and every other currency opens the Stripe
        // checkout.
        val intent = if (currencyId == 1) {
            Intent(this@ChatAiActivity, CheckoutAllPayments::class.java)
        } else {
            Intent(this@ChatAiActivity, CheckoutStripeActivityNew::class.java)
        }

        intent.putExtra("extra_cashback_recharge_plan", gson.toJson(plan))

        // Picks the first plan whose amount is at least the low offer price times the multiplier.
        // If none qualifies, it takes the first plan. If chatMessages is null, null is serialized.
        // A null amount counts as 0. Example: price 5, multiplier 3 gives a threshold of 15, so
        // amounts [10, 20] pick 20. With multiplier 0, the first plan always qualifies.
        val planViewModel = chatMessages?.let { messages ->
            messages.firstOrNull {
                (it.amount ?: 0.0) >= UtilsKotlin.getLowOfferPrice(tinyDB) * getOfferMultiplier()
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
    override fun onSuccess(chatId: String, threadId: String) {
        AppController.getInstance().logger.writeLog(TAG, "in busy method for room creation failure")
        aiChatViewModel.chatId = chatId
        aiChatViewModel.userId = threadId
        saveInviteKeyToPrefs()
        // Marks the session with flag 5 after the ids are saved, then shows the not-online status.
        chatSessionFlag = 5
        val aiStatus = getString(R.string.psy_not_online)

        showChatStatus(aiStatus)
    }
    private fun stopChatTimers() {
        try {
            dodoCountdownTimer?.run {
                cancel()
                // Nulled after cancel so a later call does not cancel the same timer twice.
                dodoCountdownTimer = null
            }

            // If chatScreen is null, this throws into the catch. The handler and dialog steps
            // below are then skipped.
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

        val userBlockCheck = UserBlockCheck(this, BlockChecking(this))
        userBlockCheck.checkBalance(
            operationTypePsyId,
            items!!,
            operationType.value, enum, operationTypeService, null
        )
    }

    private fun isAutoPaymentAllowed(): Boolean{
        val paymentAutoRepeatLimitMC = sharedPrefUtil.getGenericInt(
            "AUTO_PAYMENT_REPEAT_COUNT_MC")
        val paymentAutoRepeatLimitInSession = sharedPrefUtil.getGenericInt(
            "AUTO_PAYMENT_REPEAT_COUNT_IN_SESSION")
        // -1 means no limit and 0 means never allowed. Any other value allows payment while the
        // in-session count is below it. Example: limit 3 allows counts 0–2.
        return (paymentAutoRepeatLimitMC == -1
                || (paymentAutoRepeatLimitMC!=0 && sharedPrefUtil.getGenericInt(
            "AUTO_PAYMENT_REPEAT_COUNT_IN_SESSION")<paymentAutoRepeatLimitMC))
    }

    private fun getUserId(): String {
        return try {
            // The Firebase uid is preferred. The numeric userId is the fallback when no user is
            // signed in or the lookup throws.
            firebaseUser?.uid ?: userId.toString()
        } catch (_: Exception) {
            userId.toString()
        }
    }


    override fun onError2(chatId: String, threadId: String) {
        AppController.getInstance().logger.writeLog(
            TAG,
            "old room key: " + AppPref.getStringPref(this, "room_id")
        )
        AppController.getInstance().logger.writeLog(TAG, "new room key: $chatId")
        // chatId and userId are assigned and saved before the customer message listener is
        // attached and the chat is loaded below.
        aiChatViewModel.chatId = chatId
        aiChatViewModel.userId = threadId
        AppController.getInstance().logger.writeLog(
            TAG,
            "ThreadID : $threadId \nnew CHAT ID: $chatId"
        )

        saveInviteKeyToPrefs()
        // The adapter gets its user id and download handler before loadChat fills it.
        chatScreen?.messagesAdapter?.setCurrentUserId(getUserId())
        chatScreen?.messagesAdapter?.fileDownloadListener = ChatAiFileHandler(this)
        chatScreen?.let {
            it.setPsyModel(psychicSummary)
        }
        AppController.getInstance().logger.writeLog(TAG, "startChatWithCustomerMessage")
        aiChatViewModel.chatReference.child("msg").child("cust")
            .addChildEventListener(customerMessageListener)
        loadChat()
        chatScreen!!.messageInput.apply {
            requestFocus()
            // Runs 200 ms after focus is requested on the input field.
            postDelayed(
                ChatTaskRunnable(this@ChatAiActivity, this, 3),
                200
            )
        }
        onChatStarted()
        callTrackEvent(
            apiViewModel!!,
            ChatAiActivity::class.java.simpleName,
            "Chat-click",
            "chat_request",
            "Chat_Accepted",
            ""
        )
        // Queue status is cleared before the accepted chat is reported for the same expert.
        userSessionQueueHelper.updateQueueStatus(expertId, false)
        userSessionQueueHelper.onChatAccepted(expertId)
    }

    /**
     * Updates the walletBalance field as a side effect, and checkFreeChatCashBackOffer reads that
     * field.
     */
    private fun hasEnoughWalletBalance(): Boolean{
        var consumedWalletBalance = 0F
        if(hasPendingExtend){
            // A pending extension reserves tmpOfferPrice × low-offer minutes. Example: wallet 100,
            // price 2, 5 minutes gives consumed 10 and remaining 90.
            consumedWalletBalance = (psychicSummary?.tmpOfferPrice?.toFloat() ?:0F) * (UtilsKotlin.getLowOfferMinutes(activityContext!!)).toFloat()
        }
        AppController.getInstance().logger.writeLog(TAG, "consumedWalletBalance $consumedWalletBalance")
        val actualWalletBalanceOfUser = AppPref.getFloatPref(activityContext, "wallet_balance")
        AppController.getInstance().logger.writeLog(TAG, "actualWalletBalanceOfUser $actualWalletBalanceOfUser")
        walletBalance = actualWalletBalanceOfUser - consumedWalletBalance
        AppController.getInstance().logger.writeLog(TAG, "remainingWalletBalance $walletBalance")
        // The minimum balance for a paid chat covers Constants.graceSeconds at the expert rate.
        val minWalletBalanceForPaid = (expertRate() * Constants.graceSeconds)
        AppController.getInstance().logger.writeLog(TAG, "miniBalanceForPaid $minWalletBalanceForPaid")
        // Any remaining deal minutes pass the check regardless of balance.
        return walletBalance >= minWalletBalanceForPaid || dealMinutes > 0
    }

    private fun onFreeChatConsumed(){
        AppController.getInstance().logger.writeLog(TAG, "Free Chat Consumed By User")

        isFreeChat = false
        isCashBackOfferFree = false
        // items takes priority over psychicSummary. Both are written under the same "psy_module"
        // key, so only one of them is persisted.
        if(items!=null){
            items?.ifree = 0
            AppPref.putStringPref(this, "psy_module", Gson().toJson(items))
        }else if(psychicSummary !=null){
            psychicSummary?.resetFreeMinutes()
            AppPref.putStringPref(this, "psy_module", Gson().toJson(psychicSummary))
        }

        refreshPaymentGatewayList()
    }

    override fun loadPaymentScreen() {
        try {
            AppPref.putStringPref(mContext, "source", Constants.CHAT_EXTENSION_SOURCE)
            tinyDB.putBoolean("payment_required", true)
            val psyViewModel = PlanViewModel()
            psyViewModel.id = extensionPlanId()
            psyViewModel.currencyId = currencyId
            psyViewModel.couponCode = ""
            psyViewModel.couponId = 0
            psyViewModel.planType = 13
            // amount = ceil(local-currency value of autoExtendMinutes × expertRate). Example: 5
            // minutes at rate 2.0 gives 10 before conversion, rounded up after it.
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

            // The session subscription flags are cleared only after the checkout activity has been
            // started.
            sharedPrefUtil.run {
                saveGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER", false)
                saveGenericBoolean("SHOW_WS_PAYMENT_FLOW", false)
            }
            AppController.getInstance().logger.writeLog(TAG, "subscription cancelled for this session as as card subscription failed.")
            bestGatewayPreference?.let {
                cleverTapTrackingEvent.trackPaymentFailed(
                    this@ChatAiActivity, "Subscription card payment failed", it.gatewayId, false, "", psyViewModel.id ?: 0,
                    psyViewModel.payableAmount, psyViewModel.amount ?: 0.0, "Card", "", referInfoAndTracking
                )

                eventTracking.logFailedPurchase(psyViewModel.amount ?: 0.0, it.gatewayName)
            }
        } catch (exception: Exception) {
            AppController.getInstance().logger.writeLog(TAG, "error in loadPaymentScreen")
        }
    }
    /**
     * Free chat takes precedence over a pending extension. With neither, the multiplier is 0.
     */
    fun getOfferMultiplier(): Int{
        return if(isFreeChat) UtilsKotlin.getOfferMinutesFromOperation(activityContext!!) else {
            if (hasPendingExtend) UtilsKotlin.getLowOfferMinutes(activityContext!!) else 0
        }
    }
    private fun checkFreeChatCashBackOffer(){
        // Every condition must hold: free chat, no balance, no deal minutes, country "IN", and
        // zero transactions. This only ever sets the flag. onFreeChatConsumed is what clears it.
        if(isFreeChat && walletBalance<=0 && dealMinutes == 0 && Constants.defaultCountryCode.equals("IN", true) && prefUtil().getGenericInt("transaction_count")==0){
            isCashBackOfferFree = true
            // Clears the selected recharge plan so a cash-back flow starts without one.
            Constants.currentRechargePlan = ""
        }
        AppController.getInstance().logger.writeLog(TAG, "isFreeChatWithCashBackOffer: $isCashBackOfferFree")
    }
}
