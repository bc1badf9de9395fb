package com.valmedor.communication.activities

import android.app.ProgressDialog
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.hbisoft.pickit.PickiTCallbacks
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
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
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.OfferType
import com.valmedor.model.request.StartChatCreator
import com.valmedor.model.response.Items
import com.valmedor.model.response.Plan
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.CustomTrackingEvent
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.ChatUtils
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsChatHelper
import com.valmedor.util.UtilsKotlin
import dagger.hilt.android.AndroidEntryPoint
import java.text.MessageFormat
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatAiActivity : Hilt_ChatAiActivity(), ChatScreen.Controller, SuccessRoomCreation,
    RoomCreation.EndChat, RoomCreation.ResetTimer, ChatScreen.AttachmentUpload, PickiTCallbacks, OnFileDownload,
    ConfigFilesUpdateHelper.SendChatEndPopUpCallBack, OnRechargeClick, OnReviewClick,
    MessagesAdapter.OnPujaClickListener, OnGemsRequestClickListener, ChatUtils.ChatUtilsCallback,
    RazorpaySubscriptionHelper.SubscriptionHelperCallback, OnTimeOptionClickListener {
    var chatTimer: SetCountDownTimer1? = null
    var progressBar: ProgressBar? = null
    fun startChatTimer() {

        AppController.getInstance().logger.writeLog(LOG_TAG, "startChatTimer with countdown timer object is: $chatTimer")

        // Cancel any running timer first so two countdowns never write to timerTextView at once.
        if (chatTimer != null) {
            stopChatTimer4()
        }

        AppController.getInstance().logger.writeLog(LOG_TAG, "utilsChatHelper.getTotalChatMinutes():" + chatHelper!!.totalChatMinutes)

        AppController.getInstance().logger.writeLog(LOG_TAG, "utilsChatHelper.getTotalPauseTime():" + chatHelper!!.totalPauseTime)

        AppController.getInstance().logger.writeLog(LOG_TAG, "utilsChatHelper.getChatStartTime():" + chatHelper!!.chatStartTime)

        // Remaining time in ms is the booked minutes, minus the time elapsed since chatStartTime
        // on the local clock shifted by Constants.lastSyncTime, plus paused seconds. Example: 10
        // min booked, 4 min elapsed, 30 s paused gives 600000 - 240000 + 30000 = 390000 ms. If the
        // result is zero or negative, the timer finishes at once and the display shows 00:00:00.
        var timeToStartTimer = chatHelper!!.totalChatMinutes.toLong() * 60 * 1000

        val curTime = System.currentTimeMillis() + Constants.lastSyncTime
        timeToStartTimer -= curTime - chatHelper!!.chatStartTime
        timeToStartTimer += chatHelper!!.totalPauseTime * 1000L

        AppController.getInstance().logger.writeLog("Chat Timer:", "timeToStartTimer:$timeToStartTimer")

        chatTimer = SetCountDownTimer1(timeToStartTimer, this)
        chatTimer!!.start()
        chatScreen!!.messageInput.isEnabled = true
        chatScreen!!.enableSendButton()

    }

    val lastTimeReadListener = LastTimeReadValueEventListener1(this)

    var chatSource = 0
    var hasPendingExtend = false
    var autoExtendMinutes = 0
    var isFreeChat = false
    var chatScreen: ChatScreen? = null
    var progressDialog: ProgressDialog? = null
    var walletBalance = 0f
    var extraMinutes = 0

    fun getChatTimeLimit(): Long {
        // Free chats and chats with a pending extension use Constants.lastChatTime; all others use
        // Constants.lastLiveTime.
        return if (isFreeChat || hasPendingExtend) {
            Constants.lastChatTime
        } else {
            Constants.lastLiveTime
        }
    }

    var maxMinutes = 0
    val activityState = ActivityTaskRunnable()
    var isInForeground: Boolean = false
    val dealMinutes: Int = 0

    /**
     * The full path is mPath/invites/<invite_key>/pause/pt. A null mPath throws. Each call adds
     * inChatPujaListener again, so repeated calls deliver each change more than once.
     */
    fun listenForPauseTime(mPath: String?) {

        val databaseRoot = AppController.getInstance().rootReference

        databaseRoot.child(mPath!!).child("invites").child(AppPref.getString(this, "invite_key")).child("pause").child("pt")
            .addValueEventListener(inChatPujaListener)
    }

    override fun callTrackEvent(apiViewModel: ApiViewModel, className: String, module: String, event: String,
                                action: String, extraContent: String) {
        AppController.getInstance().logger.writeLog(LOG_TAG, "CallTrackEvent")

        val customTrackingEvent = CustomTrackingEvent(this)

        // An empty extraContent leaves utmContent unset.
        if (extraContent.isNotEmpty()) {
            customTrackingEvent.utmContent = extraContent
        }
        customTrackingEvent.trackEvent(className, module, event, action)

    }

    fun showMessageDialog(message: String) {
        val customOkayCancelAlertDialog = CustomOkayCancelAlertDialog(this@ChatAiActivity, ShowMessageDialogCustomAlert1(this))
        customOkayCancelAlertDialog.setOkayText(getString(R.string.ok))
        customOkayCancelAlertDialog.setHideCancelButton(true)
        customOkayCancelAlertDialog.showDialog("", message)
    }

    val chatDurationLimit = 0

    var chatHelper: UtilsChatHelper? = null
    var activityContext: ChatAiActivity? = null
    var isChatActive: Boolean = false
    var paymentId: String? = null

    fun handleInsufficientFunds() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "Chat end insufficient fund")
        // Reason code 3 matches the insufficient-funds text in getChatEndReasonText.
        endChat(3, true)
    }

    var timerTextView: TextView? = null

    var psychicSummary: PsychicSummaryViewModel? = null

    var items: Items? = null

    val inChatPujaListener = InChatPujaValueEventListener1(this)

    val esValueListener = EsValueListener1(this)

    var alertDialog2: AlertDialog? = null
    fun showFreeSessionOfferDialog(bundle: Plan) {
        val builder = AlertDialog.Builder(activityContext!!)
        builder.setCancelable(false)
        val view = layoutInflater.inflate(R.layout.free_session_offer_dialog, null)
        builder.setView(view)
        // The dialog is kept in alertDialog, not alertDialog2.
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog?.let { alertDialog ->
            alertDialog.show()
            val metrics = Resources.getSystem().displayMetrics
            val screenWidth = metrics.widthPixels
            val screenHeight = metrics.heightPixels
            val screenBounds = Rect(0, 0, screenWidth, screenHeight)
            // The size is set after show(), because the dialog window's layout is applied when it
            // is shown. The width is 80% of the full system display, not of this window.
            val dialogWidth = (screenBounds.width() * 0.80f).toInt() // 80% of screen width
            alertDialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val tvTitle: AppCompatTextView = view.findViewById(R.id.tv_title)
        val tvRecharge: AppCompatTextView = view.findViewById(R.id.tv_recharge_now)
        val ivClose: AppCompatImageView = view.findViewById(R.id.iv_close)
        val tvCashbackValue: AppCompatTextView = view.findViewById(R.id.tv_cashback_value)

        val rechargeValue =
            if (planCurrencyId == 1) bundle.planValue.toString() else bundle.planUSDValue.toString()
        // In currency 1 the coupon percent is truncated to Int before multiplying. The other
        // currency keeps fractions. Example: 10% of 500 gives 50.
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
        // Tracking fires only when both the tracker and items exist.
        if (cleverTapTrackingEvent != null && items != null) {
            cleverTapTrackingEvent?.trackCashbackPopup(activityContext!!, items!!)
        }
    }

    var tinyDb: TinyDB? = null
    override fun showFileWaitDialog() {
        // Each call makes a new non-cancelable dialog and replaces the reference, so only the
        // latest one can be dismissed through progressDialog.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage("Waiting to receive file...")
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
    }

    var initialMinutes = 0

    var eventTracking: EventTracking? = null

    var prefs: SharedPrefUtil? = null
    var fileUri: Uri? = null
    var expertId = 0
    var planCurrencyId = 0
    var isOfferApplied = false

    fun finishEveryThing() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "finishEveryThing()")

        AppController.getInstance().logger.writeLog(LOG_TAG, "Navigate to chat summary")

        AppController.getInstance().logger.writeLog("endReason", chatSessionFlag.toString())

        AppController.getInstance().logger.writeLog(LOG_TAG, "isAppForeground==$isInForeground")

        // The shared end-reason code is reset before the delayed refresh runs. chatSessionFlag is
        // left as it is.
        chatEndReasonCode = 0

        AppController.getInstance().logger.writeLog(LOG_TAG, "PraChatEndReason: leaveRoom: $chatSessionFlag")

        // Handler() binds to the calling thread's looper, so this must run on a thread that has
        // one, normally the main thread.
        Handler().postDelayed(MessageRefreshRunnable(this, 5), 1000)
    }

    companion object {
        /**
         * Reading LOG_TAG before it is assigned throws UninitializedPropertyAccessException. These
         * values are shared by every instance.
         */
        lateinit var LOG_TAG: String
        var chatEndReasonCode = 0
        var chatSessionFlag: Long = 0
    }

    fun setMinimumPlanAmount(planViewModelList: List<PlanViewModel>?) {

        // A null or empty list changes nothing, not even initialMinutes.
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

                // 50 is used when nothing set a minimum, including a qualifying plan whose amount
                // is below 1.
                if (initialMinutes == 0) {
                    initialMinutes = 50
                }

                // messageList was cleared just above, so this always refills it from the new list.
                if (messageList!!.isEmpty()) {
                    messageList!!.addAll(planViewModelList1)
                }

                // Keeps, in list order, at most 5 plans costing more than rate × maxMinutes.
                // Example: rate 10 and maxMinutes 5 keep plans above 50.
                for (p in messageList!!) {
                    val amount: Double = if (p.amount != null) p.amount!! else 0.0
                    if (amount > getExpertRate() * maxMinutes) {
                        giftMessages!!.add(p)
                    }
                    if (giftMessages!!.size >= 5) {
                        break
                    }
                }

                chatScreen!!.setupRechargePlansRecyclerview(giftMessages, true)

                fileList?.clear()

                // Offers 1x, 2x and 3x the cost of maxMinutes. With rate 10 and maxMinutes 5 that
                // is 50, 100 and 150.
                addLowPriceOption((getExpertRate() * maxMinutes).toDouble())
                addLowPriceOption((getExpertRate() * maxMinutes * 2).toDouble())
                addLowPriceOption((getExpertRate() * maxMinutes * 3).toDouble())

            }
        }
    }

    fun getDefaultPlanId(): Int {

        // A stored plan id of 0 counts as unset, and the feature-id constant for that region is
        // used instead.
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

    fun getChatEndReasonText(endReason: Long): String {
        // Codes 2 and 15 share a text. Any other code, including 0, is reported as an automatic
        // end.
        return when (endReason.toInt()) {
            1 -> getString(R.string.chat_end_by_client_hungup)
            2, 15 -> getString(R.string.chat_end_psychic_hungup_desc)
            3 -> getString(R.string.chat_end_by_insuff_fund)
            4 -> getString(R.string.chat_end_by_client_exception)
            5 -> getString(R.string.chat_end_by_psychic_exception)
            else -> getString(R.string.chat_end_by_automatic)
        }
    }

    fun startChatAfterCallingAPI() {

        AppController.getInstance().logger.writeLog(LOG_TAG, "startChatAfterCallingAPI()")

        chatScreen!!.showProgressDialog()

        val expData = UtilsKotlin.loadExpertConfig(expertId, this)
        val voipToken = if (expData != null) expData.configValue.toString() else ""

        isOfferApplied = isFreeChat || hasPendingExtend
        AppController.getInstance().logger.writeLog(LOG_TAG, "isOfferApplied : $isOfferApplied")
        var appliedOfferCounter=0
        var appliedOfferTimeCounter=0
        var masterOfferType=0
        var savedOfferType=0
        var isLowPriceSelected=false
        // Offer counters and types are read only when an offer applies; otherwise they go out as 0
        // and false.
        if (isOfferApplied) {
            appliedOfferCounter = UtilsKotlin.getOfferSessionCounter(this@ChatAiActivity)
            appliedOfferTimeCounter = UtilsKotlin.getOfferTimeCounter(this@ChatAiActivity)
             masterOfferType = Constants.masterOfferType
             savedOfferType = getSharedPrefUtil().getGenericInt("offer_type_config")
             isLowPriceSelected = savedOfferType == OfferType.LowPriceOffer.value && psychicSummary!!.lastRecordedPrice == 1
        }

        AppController.getInstance().logger.writeLog(LOG_TAG, "saved OFFER_TYPE_CONFIG : $savedOfferType")

        // An applied offer with no saved offer type stops here without building the request, and
        // OK on the dialog finishes the activity.
        if (isOfferApplied && savedOfferType == OfferType.None.value) {

            var builder = CustomOkayCancelAlertDialog(
                this@ChatAiActivity, ShowMessageDialogAstrologerDeclinedCustomAlert1(this)
            )

            builder.setOkayText(getString(R.string.ok))
            builder.setHideCancelButton(true)
            builder.showDialog("", resources.getString(R.string.offer_already_availed))
            return
        }

        // The later ipAddress!! throws if "IP" was never stored.
        val ipAddress: String? = getSharedPrefUtil().getString("IP")
        getSharedPrefUtil().getGenericInt("CULTURE_CODE")

        val countryCode = userSessionQueueHelper.getQueueCount(expertId)

        val isFirstSessionTaken = getSharedPrefUtil().getGenericBoolean("is_first_session_taken")
        val isUsFreeChat = items!!.ifree == 1

        val specialityResultsCall = psychicSummary!!.psychicId
        val chatRate = getChargeRate()

        val osName = Build.VERSION.SDK_INT.toString()
        val appVersion = getReferInfoAndTracking().appVersion

        // With an offer multiplier, affordable minutes are added only when they reach
        // Constants.graceSeconds. Without one, the limit is affordable minutes plus extraMinutes.
        // Example: wallet 250, rate 10, extraMinutes 5 gives 25 + 5 = 30.
        var grace = getOfferMultiplier()
        if (grace > 0) {
            if (hasEnoughWalletBalance()) {
                // walletBalance is a Float, so a zero rate does not throw: a positive balance
                // gives Infinity, which toInt turns into Int.MAX_VALUE, and a zero balance gives
                // NaN, which becomes 0.
                val connectedPauseTime = (walletBalance / getExpertRate()).toInt()
                val chatTimeLimit = connectedPauseTime + extraMinutes
                if (chatTimeLimit >= Constants.graceSeconds) {
                    grace += chatTimeLimit
                }
            }
        } else {
            grace = (walletBalance / getExpertRate()).toInt() + extraMinutes
        }

        AppController.getInstance().logger.writeLog(LOG_TAG, "chatEndTimeInMinutes: $grace")

        val forceBusyFlag = psychicSummary!!.isEmergencyChat


        val deviceTokenId: String =
            AppPref.getString(this, "fcm_token")

        val expertName = psychicSummary!!.displayName
        val watiMobileNumber = userInfo.userDetail.mobileNumber
        val countryCode1: String = getSharedPrefUtil().getString("COUNTRY_CODE")

        val startChatCreator = StartChatCreator(
            specialityResultsCall,
            countryCode,
            chatRate,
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
        lifecycleScope.launch {
        }


    }

    var fileList: ArrayList<Any?>? = null
    var purposeOfReading: String? = null
    val maxInputLength = 0
    var messageList: ArrayList<PlanViewModel>? = null
    var giftMessages: ArrayList<PlanViewModel>? = null

    inner class SetCountDownTimer1(
        millisInFuture: Long,
        activityContextRef: ChatAiActivity
    ) : CountDownTimer(millisInFuture, 1000) {

        /**
         * onTick is not called at zero, so the final 00:00:00 is written here.
         */
        override fun onFinish() {
            val hours = 0
            val minutes = 0
            val seconds = 0

            // Update the TextView with the final time
            timerTextView!!.text = String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d", hours, minutes, seconds
            )
        }

        override fun onTick(millisUntilFinished: Long) {
            // Convert millisUntilFinished to hours, minutes, and seconds
            val hours = ((millisUntilFinished / (1000 * 60 * 60)) % 24).toInt()
            val minutes = ((millisUntilFinished / (1000 * 60)) % 60).toInt()
            val seconds = (millisUntilFinished / 1000 % 60).toInt()

            // Update the TextView with the formatted time
            timerTextView!!.text = String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d", hours, minutes, seconds
            )
        }
    }

    var alertDialog: AlertDialog? = null
}

/**
 * OK closes the activity. Cancel does nothing, and callers hide that button.
 */
class ShowMessageDialogAstrologerDeclinedCustomAlert1(
    private val activity: ChatAiActivity
) : CustomAlertInterface {

    override fun okayClicked() {
        activity.finish()
    }

    override fun cancelClicked() {
    }
}
