package com.valmedor.communication.activities

import android.app.ProgressDialog
import android.graphics.Rect
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.hbisoft.pickit.PickiTCallbacks
import com.valmedor.AppController
import com.valmedor.activities.newdesign.AppExecutors
import com.valmedor.agora.helper.TinyDB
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
import com.valmedor.model.enums.UserRoleEnum
import com.valmedor.model.request.ChatEndModel
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.model.response.Items
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.model.response.WalletViewModel
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.ProgressBarDialog
import com.valmedor.util.AppPref
import com.valmedor.util.ChatUtils
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.FileUtils
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsChatHelper
import com.valmedor.util.isInternetAvailable
import com.valmedor.util.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatAiActivity : Hilt_ChatAiActivity(), ChatScreen.Controller, SuccessRoomCreation, RoomCreation.EndChat,
    RoomCreation.ResetTimer, ChatScreen.AttachmentUpload, PickiTCallbacks, OnFileDownload,
    ConfigFilesUpdateHelper.SendChatEndPopUpCallBack, OnRechargeClick, OnReviewClick,
    MessagesAdapter.OnPujaClickListener, OnGemsRequestClickListener, ChatUtils.ChatUtilsCallback,
    RazorpaySubscriptionHelper.SubscriptionHelperCallback, OnTimeOptionClickListener {
    private var apiViewModel: ApiViewModel? = null

    private var attachmentList: ArrayList<GatewayPreferencesData>? = ArrayList()

    companion object {
        @JvmField
        val LOG_TAG: String = ChatAiActivity::class.java.simpleName
        var chatSessionFlag: Long = 0L
    }

    private val initialMinutes = 0
    private val chatDurationLimit = 0

    private val paramsMap: HashMap<String, Any> = HashMap()
    private var currencyId = 0
    private var currencyCode: String? = null
    private var chatMessages: ArrayList<Any>? = null
    private var pendingMessages: ArrayList<ChatMessage>? = null

    private var isBalanceChecked = false
    private var alertDialog: AlertDialog? = null
    private var timerTextView: TextView? = null
    private var extendTimerTask: CountDownTimer? = null

    private val lastTimeReadListener = LastTimeReadValueEventListener()
    private var isChatEnded = false
    private var endChatDialog: ProgressDialog? = null
    private val customerMessageListener = CustomerMessageEventListener()
    var isAiChatActive = false
    private var tinyDb: TinyDB? = null
    private val chatSource = 0

    private val inChatPujaListener = InChatPujaValueEventListener()

    private var chatTimer: CountDownTimer? = null
    private val mainHandler: Handler = Handler()
    private var isPaused = false
    private var chatHelper: UtilsChatHelper? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var isFreeChat = false

    private var dodoCountdownTimer: CountDownTimer? = null
    private var clientHungUp: Boolean = false
    private var chatCounter = 0
    private var maxMinutes = 0
    private var extendedMinutesCount = 0
    private var applyMultiplier = false
    private var chatRate = 0f

    private val extendedMessagesList = ArrayList<ChatMessage>()
    private var chatScreen: ChatScreen? = null
    private var expertId: Int = 0
    private var isChatActive = false
    private var psychicSummary: PsychicSummaryViewModel? = null
    private var items: Items? = null
    private var alertDialog2: AlertDialog? = null
    private var roomCreation: RoomCreation? = null
    private var attachmentUri: Uri? = null
    private var activityContext: ChatAiActivity? = null
    private var progressDialog: ProgressDialog? = null
    private val esValueListener = EsValueEventListener()

    private var prefUtil: SharedPrefUtil? = null
    private var eventTracking: EventTracking? = null
    var isPrepaidPlan = false
    private var progressBarDialog: ProgressBarDialog? = null

    private val uiHandler = Handler(Looper.getMainLooper())

    override fun onExtendedMillis(extendedSeconds: Long) {
        // Free and AI chats do not add the extension to the running session. They only show a
        // toast with the extra minutes.
        val isOfferChat = isFreeChat || isAiChatActive

        Logger.writeLog(LOG_TAG, "isOfferChat: $isOfferChat")

        if (!isOfferChat) {
            updateExtendedTime(extendedSeconds)

            Logger.writeLog(LOG_TAG, "onExtendedSecondsChanged extendedSeconds: $extendedSeconds")

            // The value is divided by 60000, so it is taken as milliseconds. For example, 300000
            // adds 5 minutes. Integer division drops any remainder, so anything under 60000 adds
            // no minutes.
            chatHelper!!.addTotalChatMinutes(
                    extendedSeconds.toInt() / 60000,
                    this
            )

            // Remaining time is the total booked minutes minus the time elapsed since chat start,
            // both in server time. For example, 10 minutes is 600000 ms; with 420000 ms elapsed,
            // 180 seconds remain.
            val totalMillis = chatHelper!!.totalChatMinutes.toLong() * 60 * 1000
            val elapsedMillis = System.currentTimeMillis() + Constants.serverTimeOffset - chatHelper!!.chatStartTime
            val remainingSeconds = (totalMillis - elapsedMillis) / 1000

            Logger.writeLog(LOG_TAG, "totalSecondsForRT: $remainingSeconds")

            // The timer is restarted only while time is left, so an extension that arrives after
            // the booked time has run out does not revive the countdown.
            if (remainingSeconds > 0L) {
                restartChatTimer()
            }

            refreshPaymentGatewayList()

        } 
        else {
            Logger.writeLog(LOG_TAG, "Since it's an offer chat so do not extend immediately")

            if (extendedSeconds > 0) {
                // This is whole minutes for the toast. For example, 120000 shows 2.
                val t = extendedSeconds / 60000
                Toast.makeText(mContext,
                        activityContext!!.resources.getString(R.string.congrats_got_addition_min, t.toString()),
                        2001).show()
            }
        }

        // This runs on both branches, so the extension prefs are cleared and the listener is
        // detached after any single extension callback.
        resetChatExtensionPrefs()

        getAiChatViewModel().esReference.removeEventListener(esValueListener)
    }

    fun loadWalletPlans() {
        val usersFromDb = sharedPrefUtil.getGenericString("wallet_data_last_synced")
        // An empty cached string means no synced wallet data, so plans are fetched from the
        // network. Otherwise the cached JSON is parsed.
        if (TextUtils.isEmpty(usersFromDb)) {
            if (isInternetAvailable(this)) {
                val userId = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("user_id", 0)
                val paymentGatewayType =
                    getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("PAYMENT_GATEWAY", 0)

                val walletRequest = WalletRequest()
                walletRequest.isIncludeCustomPlan = false
                walletRequest.setPlatForm(1)
                walletRequest.currencyId = currencyId
                walletRequest.userId = userId
                if (isFreeChat) {
                    walletRequest.expertRate = 0.0
                } else {
                    // The request rate is the per-minute rate times maxMinutes. For example, a
                    // rate of 10 with maxMinutes 5 gives 50.
                    walletRequest.expertRate = getExpertRate().toDouble() * maxMinutes
                }
                walletRequest.expertId = expertId
                walletRequest.paymentGateWayType = paymentGatewayType
                walletRequest.currencyCode = currencyCode
                walletRequest.discount = 0
                walletRequest.couponCode = ""
                walletRequest.planId = 0
                walletRequest.utmSource = getReferInfoAndTracking().utmSource

                val apiService: ApiInterface =
                    RetrofitFactory.createRetrofit(
                        this,
                        "https://api.app-backend.example/api/"
                    ).create(ApiInterface::class.java)
                var call = apiService.getAstroMobilePlansCall(walletRequest)
                call.enqueue(OriginalWalletPlans(this))
            } else {
                showAlertDialog(
                    this, getString(R.string.no_internet_title),
                    getString(R.string.no_internet_desc)
                )
            }
        } else {
            val walletViewModel = Gson().fromJson(usersFromDb, WalletViewModel::class.java)
            // Plans are appended to chatMessages only on the cached path. If chatMessages is null,
            // nothing is appended.
            walletViewModel.plans?.let { chatMessages?.addAll(it) }
            setWalletPlans(walletViewModel.plans)
        }
    }

    fun stopChatTimer() {
        Logger.writeLog(LOG_TAG, "stopChatTimer()")
        // Both timers are cancelled and nulled, so a later restart builds fresh ones and a second
        // call does nothing to them.
        if (chatTimer != null) {
            chatTimer!!.cancel()
        }
        if (extendTimerTask != null) {
            extendTimerTask!!.cancel()
        }
        extendTimerTask = null
        chatTimer = null
        chatScreen?.timerView?.visibility = View.GONE
        chatScreen?.extendTimerView?.visibility = View.GONE
        chatScreen?.setIsTyping(false)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so moves and lifts never hide the keyboard.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val outRect = Rect()
            chatScreen!!.messageInput.getGlobalVisibleRect(outRect)
            // Hide the keyboard when the touch lands outside the message input
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(chatScreen!!.messageInput.windowToken, 0)
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event)
    }

    override fun endChat(flagEndChat: Long, updateRoomMetaDataStatus: Boolean) {
        // This sits before the isChatEnded guard, so it runs on every call, including repeated
        // ones.
        getAiChatViewModel().sharedPrefUtil.saveGenericLong(0L, "WIZARD_AI_THREAD_DELAY")
        chatScreen?.onChatEnded()
        Logger.writeLog(LOG_TAG, "onEndChat====$flagEndChat")
        Logger.writeLog(LOG_TAG, "viewModel.chatId====" + getAiChatViewModel().chatId)
        Logger.writeLog(LOG_TAG, "isEndChat====$isChatEnded")
        Logger.writeLog(LOG_TAG, "blUpdateRoomMetaDataStatus====$updateRoomMetaDataStatus")
        var msg = ""

        // The guard makes the teardown below run at most once per activity, even if endChat is
        // called several times.
        if (!isChatEnded) {

            isChatEnded = true
            // The reason is kept in the companion object, so it outlives this activity instance.
            chatSessionFlag = flagEndChat

            Logger.writeLog(LOG_TAG, "Final Chat End reason====$chatSessionFlag")

            // Dialog text depends on the end reason code
            msg = when (chatSessionFlag.toInt()) {
                2, 15 -> getString(R.string.chat_end_psychic_hungup_desc)

                // Codes 3 and 6 show the client hang-up text only when clientHungUp is set;
                // otherwise they show the insufficient-balance text.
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

            // Errors while showing the dialog are swallowed so the rest of the teardown still
            // runs.
            try {
                // The dialog is shown only if it exists, is not already showing and the activity
                // is not finishing.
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

            if (updateRoomMetaDataStatus) {
                if (roomCreation == null) {
                    roomCreation = RoomCreation(this, userInfo)
                }

                roomCreation!!.updateRoomMetaData(chatSessionFlag, getAiChatViewModel().chatId)
            }

            resetChatExtensionPrefs()
            finishChatSetup()

            // Pending messages are sent on the disk IO executor rather than the main thread.
            if (pendingMessages != null) AppExecutors.getInstance().diskIO.execute { sendMessage(ChatMessage(pendingMessages, 4)) }

            Utils.onChatEnded(expertId)

            // postDelayed returns at once, so everything below runs before the activity finishes
            // one second later.
            Handler().postDelayed({
                finish()
            }, 1000)

            val chatID = getAiChatViewModel().chatId
            val endReason = chatSessionFlag.toInt()
            val chatFirstMsgTime = AppPref.getLongPref(activityContext, "chat_first_msg_time")
            val customerLasMsgTime = AppPref.getLongPref(activityContext, "last_msg_time")
            val psychicLasMsgTime = AppPref.getLongPref(activityContext, "exp_last_msg_time")
            val chatPaymentCount = getTinyDb().getInt("chat_end_payment_success_counter")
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
            // A stored time of zero or less means "not recorded" and is sent as an empty string.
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

            getSharedPrefUtil().saveGenericString("WIZARD_LAST_CHAT_ID", chatID)
            getSharedPrefUtil().saveGenericInt(expertId, "WIZARD_LAST_EXPERT_ID")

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

            // The launch is tied to this activity's lifecycle, so it is cancelled once the
            // activity is destroyed.
            lifecycleScope.launch {
                callChatEndApi(chatID, chatEndModel)
            }

            chatScreen!!.chatActionsView.visibility = View.GONE
            chatScreen!!.chatOptionsView.visibility = View.GONE
            getTinyDb().getLong("chat_pause_time")
            chatHelper!!.resetChatSession(this)

            AppPref.putBooleanPref(this, "show_low_price_payment_dialog", false)
            AppPref.putStringPref(this, "PSYCHIC_MODEL_FOR_CHAT_ACTIVITY", "")
            stopChatTimers()

            // The event label carries the end reason formatted from chatSessionFlag.
            callTrackEvent(
                    apiViewModel!!, "ChatAiActivity", "Chat-click", "chat_end", "Chat_End",
                    "Chat_End_Reason: ${formatEndReason(chatSessionFlag)}"

            )
        }

    }

    fun getExpertRate(): Float {
        var resultRate = 0f
        // With no summary the rate is 0.
        if (psychicSummary != null){
            if(psychicSummary!!.chatRate != null) resultRate = psychicSummary!!.chatRate as Float
            if(applyMultiplier) {
                var multiplier = psychicSummary!!.rateMultiplier.toFloat()
                // The multiplier is floored at 1, so it never lowers the rate. For example, a rate
                // of 10 with multiplier 0.5 stays 10, and with 1.5 it becomes 15 before
                // convertRate.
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
        // This is a single read, so later changes to st/rgp are not delivered to this listener.
        getAiChatViewModel().chatReference.child("st").child("rgp")
                .addListenerForSingleValueEvent(TriggerGptRequestListener(this))
    }

    override fun onChatEndPopUp() {
    }

    fun getChargeRate() : Float{
        var rate = 0.0f
        if (psychicSummary != null){
            // AI chats are charged the offer rate, or 0 if it is null. Other chats use
            // getExpertRate().
            rate = if (isAiChatActive) {
                psychicSummary?.offerRate?.toFloat() ?: 0.0f
            } else{
                getExpertRate()
            }
        }
        return rate
    }

    fun savePauseTime() {
        var storedPauseTime = getTinyDb().getLong("pause_time")
        // Only the first pause is recorded. Later calls keep the earlier time until "pause_time"
        // is set back to zero.
        if (storedPauseTime == 0L) {
            storedPauseTime = System.currentTimeMillis() + Constants.serverTimeOffset
            getTinyDb().putLong("pause_time", storedPauseTime)
        }

        Logger.writeLog(LOG_TAG, "pause time: $storedPauseTime")
    }

    fun uploadFile(file: File, fileUri: Uri) {
        Logger.writeLog(LOG_TAG, "file upload with path====${file.absolutePath}")
        val type = FileUtils.getMimeType(file)
        Logger.writeLog(LOG_TAG, "Mime type===$type")

        // A random UUID names the stored file, so repeated uploads of the same file name do not
        // overwrite each other.
        val customerId = UUID.randomUUID().toString()
        progressBarDialog = ProgressBarDialog(this)
        progressBarDialog?.updateTitle(getString(R.string.uploading))
        val uploadDialog = progressBarDialog!!
        val fileLength = file.length()
        val uploadProgress = uploadDialog.progressDialog
        uploadProgress.max = fileLength.toInt()
        uploadProgress.show()
        uploadDialog.totalBytes = fileLength

        // Files are stored under the expert's userId, and the original extension is appended to
        // the UUID.
        AppController.getInstance().customersStorageReference
                .child(psychicSummary!!.userId.toString())
                .child(customerId + FileUtils.getExtension(file.name))
                .putFile(fileUri)
                .addOnFailureListener {
                    // On failure the user gets a chat message saying the file was not uploaded.
                    AppExecutors.getInstance().diskIO.execute {
                        progressDialog?.dismiss()
                        sendMessage(ChatMessage(null, false, getString(R.string.msg_file_not_uploaded)))
                    }
                }
                .addOnSuccessListener { taskSnapshot ->
                    AppExecutors.getInstance().diskIO.execute {
                        // The message is built off the main thread with the file's size and
                        // original name.
                        sendGroupFile(taskSnapshot, type, file.length(), file.name)
                    }
                }
                .addOnProgressListener { taskSnapshot ->
                    progressBarDialog?.updatePresentProgress(taskSnapshot.bytesTransferred)
                }
    }

    fun getBestGatewayPreference(): GatewayPreferencesData? {
        // A null or empty list yields null.
        val data = attachmentList ?: return null
        if (data.isEmpty()) return null
        // A single entry is returned without comparison.
        if (data.size == 1) return data[0]

        var best = data[0]
        for (current in data) {
            // Strict comparison keeps the earliest entry among equal priorities.
            if (current.priority > best.priority) {
                best = current
            }
        }
        return best
    }
}
