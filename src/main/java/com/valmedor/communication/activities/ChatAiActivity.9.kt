package com.valmedor.communication.activities

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valmedor.AppController
import com.valmedor.activities.PujaDetailActivity
import com.valmedor.activities.PujaDetailBsFrag
import com.valmedor.agora.helper.TinyDB
import com.valmedor.communication.dialog.CustomRatingDialog
import com.valmedor.communication.interfaces.OnFileDownload
import com.valmedor.communication.interfaces.OnRechargeClick
import com.valmedor.communication.interfaces.OnReviewClick
import com.valmedor.communication.interfaces.SuccessRoomCreation
import com.valmedor.communication.model.ChatMessage
import com.valmedor.communication.room.RoomCreation
import com.valmedor.communication.ui.MessagesAdapter
import com.valmedor.communication.ui.OnTimeOptionClickListener
import com.valmedor.di.EventTracking
import com.valmedor.di.RazorpaySubscriptionHelper
import com.valmedor.gemsservice.GemsDetailBottomSheetFrag
import com.valmedor.gemsservice.OnGemsRequestClickListener
import com.valmedor.gemsservice.ProductDetailsActivity
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.SessionPauseType
import com.valmedor.model.response.Items
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.ChatUtils
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.Logger
import com.valmedor.util.NotificationUtils
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsChatHelper
import com.valmedor.util.getAdjustedCurrentTimeMillis
import com.valmedor.viewmodel.AiChatViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Activity for an AI chat session. It runs the session timers, pauses and resumes around purchases
 * and backgrounding, handles attachments and permissions, and opens puja and product screens.
 */
@AndroidEntryPoint
class ChatAiActivity : BaseActivity(), ChatScreen.Controller, SuccessRoomCreation,
    RoomCreation.EndChat, RoomCreation.ResetTimer,
    ChatScreen.AttachmentUpload, PickiTCallbacks,
    OnFileDownload,
    ConfigFilesUpdateHelper.SendChatEndPopUpCallBack,
    OnRechargeClick,
    OnReviewClick,
    MessagesAdapter.OnPujaClickListener,
    OnGemsRequestClickListener,
    ChatUtils.ChatUtilsCallback,
    RazorpaySubscriptionHelper.SubscriptionHelperCallback,
    OnTimeOptionClickListener {
    @Inject
    lateinit var eventTracking: EventTracking

    @Inject
    lateinit var prefUtil: SharedPrefUtil

    @Inject
    lateinit var tinyDb: TinyDB

    private var progressDialog: ProgressDialog? = null
    private var attachmentDialog: AlertDialog? = null
    private var pickiT: PickiT? = null
    private var extendTimerTask: ExtendTimerTillMessages? = null
    private var isChatEnded2 = false
    private var isChatEnded3 = false
    private var isAiChatActive = false
    private var chatHelper: UtilsChatHelper? = null
    private var activityContext: ChatAiActivity? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var isInForeground = false
    private var extendedMinutesCount = 0
    private var isMinimumPaidBalanceAvailable = false
    private var isFreeChat = false
    private var dodoCountdownTimer: DodoCountdownTimer? = null
    private var clientHungUp = false
    private var chatScreen: ChatScreen? = null
    private var expertId = 0
    private var isChatActive = false
    private var firebaseUser: FirebaseUser? = null
    private var userId: String? = ""
    private var psychicSummary: PsychicSummaryViewModel? = null
    private var items: Items? = null
    private var alertDialog2: AlertDialog? = null
    private var roomCreation: RoomCreation? = null
    private val chatSource = 0
    private var isPaused = false
    private var isBalanceChecked = false

    private var lastMessage: String? = ""
    private var progressBar: ProgressBar? = null
    private val chatDurationLimit = 0
    private val extendedMessagesList = ArrayList<ChatMessage>()
    private val attachmentList = ArrayList<Any?>()
    private val intervalMillis = 0L
    private val mainHandler = Handler()
    private val initialMinutes = 0
    private var applyMultiplier = false
    private var esValueListener: EsValueListener? = null
    private var accumulatedPauseMillis = 0L

    companion object {
        var chatSessionFlag: Long = 0
        /**
         * Must be assigned before any lifecycle callback logs with it, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var LOG_TAG: String

        var chatInitThresholdMillis: Long = 0
    }

    private var autoExtendMinutes: Int = 0
    private var isRecording: Boolean = false
    private var walletBalance: Float = 0f
    private var currencyCode: String = ""
    private var countryCode: String = ""
    private var paymentId: String = ""

    /**
     * Scoped to this activity's own store, factory and extras. The view model is created on first
     * read of aiChatViewModel, which must come after the activity is attached to its application.
     */
    private val aiChatViewModelLazy: ViewModelLazy<AiChatViewModel> = ViewModelLazy(
            AiChatViewModel::class,
            storeProducer = { viewModelStore },
            factoryProducer = { defaultViewModelProviderFactory },
            extrasProducer = { defaultViewModelCreationExtras }
    )

    private val aiChatViewModel: AiChatViewModel
        get() = aiChatViewModelLazy.value

    private var hasPendingExtend = false

    /**
     * Bound explicitly to the main looper, so anything posted here runs on the UI thread whichever
     * thread posts it.
     */
    private val uiHandler: Handler = Handler(Looper.getMainLooper())

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.end_chat, menu)
        return true
    }

    /**
     * All cleanup sits in one try block, so the first step that throws skips every step after it.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            AppController.getInstance().logger
            Logger.writeLog(LOG_TAG, "onDestroy()")
            chatScreen?.dismissProgressDialog()
            stopExtendTimers()
            stopChatTimer4()
            stopIdleTimers()

            pickiT?.c();

            // The dialog is dismissed here only when the activity is destroyed without finishing,
            // such as on a configuration change.
            if (!isFinishing) {
                if (attachmentDialog != null && attachmentDialog!!.isShowing) {
                    attachmentDialog?.dismiss()
                }
            }
            // Clears shared state tied to this screen: the current user id and the stored screen
            // name.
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
        // End-chat still falls through to the default handling after hanging up.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        AppController.getInstance().logger
        Logger.writeLog(
            LOG_TAG,
            "chat activity onPause()"
        )
        if (wakeLock!!.isHeld) wakeLock!!.release()
        // While a payment flow is open, the chat timer stops and a pause is recorded so the
        // session can pick up after the purchase.
        if (tinyDb.getBoolean("payment_required")) {
            stopChatTimer4()
            if (roomCreation != null) {
                savePauseTime()

                if (tinyDb.getBoolean("is_payment_insufficient")) {
                    // The reconnect interval takes the old heartbeat, and the heartbeat grows by
                    // 10 plus lastPaymentTime. For example, heartbeat 30 and lastPaymentTime 5
                    // give reconnect 30 and heartbeat 45. Every such pause grows it again.
                    Constants.reconnectIntervalSeconds = Constants.heartbeatIntervalSeconds
                    Constants.heartbeatIntervalSeconds =
                        Constants.reconnectIntervalSeconds + 10 + Constants.lastPaymentTime
                } else {
                    // Puja is checked before gems, so if both flags are set the pause counts as a
                    // puja purchase. The psychic id is saved only for the two purchase types.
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
            // Shows the notification only when isChatEnded3 is set and isChatEnded2 is not. The
            // intent carries items as JSON under "psy_model" to reopen this screen.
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
        invalidateOptionsMenu()
        menu.findItem(R.id.end_chat).setVisible(true)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 39 is the request code used in onAttachmentRequested. Result order follows that
            // array: storage or media first, then camera. Both must be granted.
            39 -> try {
                if (grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {
                    showAttachmentDialog()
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
        // The one-hour timeout releases the lock even if onPause never runs. Each resume acquires
        // it again, and onPause releases it only if it is still held.
        wakeLock?.acquire(60 * 60 * 1000L /*1 hour*/)
        checkFreeChatCashBackOffer()
        Utils.cancelChatNotifications(activityContext)
        handleChatResume(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        AppController.getInstance().logger
        Logger.writeLog(
            LOG_TAG,
            "onSaveInstanceState()"
        )

        // Room details are saved only when a chat id exists. is_ai_chat is false when
        // psychicSummary is null.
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

    override fun onClick2() {
        // Uses the same cutoff of 10 as updateBalanceUi. Above it, the refresh runs 100 ms after
        // the keyboard is hidden.
        if (accumulatedPauseMillis <= 10) {
            hideChatViews()
        } else {
            hideKeyboard()
            Handler().postDelayed(MessageRefreshRunnable(this), 100)
        }
    }

    override fun onPaymentError(reason: String) {
        AppController.getInstance().logger
        Logger.writeLog(
            LOG_TAG,
            "onPaymentFailureInSubscription: $reason"
        )
        // After a payment error, subscription payment and the WS payment flow stay off for the
        // rest of this session.
        isChatActive = false
        sharedPrefUtil.saveGenericBoolean(
            "IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER",
            false
        )
        sharedPrefUtil.saveGenericBoolean("SHOW_WS_PAYMENT_FLOW", false)
    }

    override fun onReviewClick() {
        // The name becomes empty when there is no display name. psychicSummary must already be
        // loaded, or this throws.
        val expertName =
            if (!TextUtils.isEmpty(psychicSummary!!.displayName)) psychicSummary!!.displayName.trim { it.code <= ' '.code } else ""
        CustomRatingDialog(
            activityContext!!, expertName, paymentId, OperationType.CHAT.value,
            RatingSubmittedListener(this@ChatAiActivity)
        ).show()
    }

    /**
     * Auto-extends only if the last message is newer than IDLE_SECONDS_FOR_ASE and auto payment is
     * allowed. For example, a last message at 100000 ms and now at 145000 ms give 45 s, which
     * extends with a limit of 60 and stops with 30. The division truncates, so 59.9 s counts as
     * 59.
     */
    private fun checkIdleAndExtend() {
        val lastMsgTime = AppPref.getLongPref(mActivity, "last_msg_time")
        val now = getAdjustedCurrentTimeMillis(mActivity)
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

    override fun onAttachmentRequested() {
        // Below Android 6 no runtime grant is needed. From Android 13, READ_MEDIA_IMAGES takes the
        // place of WRITE_EXTERNAL_STORAGE.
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
            // If any permission is missing, the dialog opens later from
            // onRequestPermissionsResult, not here.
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
            showAttachmentDialog()
        }
    }

    override fun openPujaBooking(b: Bundle) {
        // After the chat ends, the puja opens as a full screen. During the chat it opens as a
        // bottom sheet over the conversation. Missing ids default to 0, and the variant defaults
        // to -1.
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

    /**
     * Stops the chat timers first, then rebuilds the balance state and the continue prompt from
     * accumulatedPauseMillis.
     */
    private fun updateBalanceUi() {
        stopChatTimers()

        // Re-evaluate whether a minimum paid balance is available at the warning thresholds
        if (accumulatedPauseMillis == 2L*60L || accumulatedPauseMillis == 90L || (getLowBalanceThreshold() > 0 && accumulatedPauseMillis == getLowBalanceThreshold())) {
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
            handleIncomingMessage(lowBalanceMsg, false)
        }

        // The branches run in priority order: just recharged, then enough balance, then the
        // warning window, then hidden. Outside the prompt window the layout keeps whatever state
        // it had.
        val showContinuePrompt = (accumulatedPauseMillis <= 90L || (Constants.callWarningSeconds > 0L && accumulatedPauseMillis <= Constants.callWarningSeconds))
        if (showContinuePrompt) {
            val justRecharged = tinyDb.getBoolean("is_from_recharge_success")
            // The thank-you text needs at least 10 left, enough balance, and the recharge-success
            // flag all together.
            if (accumulatedPauseMillis >= 10 && isMinimumPaidBalanceAvailable && justRecharged) {
                chatScreen!!.offerContinueChatLayout.visibility = View.VISIBLE
                chatScreen!!.chatOfferContinueText.text = StringUtils.fromHtml(
                    activityContext!!.resources.getString(
                        R.string.thanks_for_recharge,
                        getString(
                            R.string.charges_min, formatChargeRate(
                                userInfo.userData.currencyType,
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
                            R.string.charges_min, formatChargeRate(
                                userInfo.userData.currencyType,
                                StringUtils.formatAmount(this, getExpertRate())
                            )
                        )
                    )
                )
                chatScreen!!.yesText.visibility = View.GONE
            } else if (Constants.callWarningSeconds > 0L && accumulatedPauseMillis <= Constants.callWarningSeconds && accumulatedPauseMillis >= 10) {
                chatScreen!!.offerContinueChatLayout.visibility = View.VISIBLE
                chatScreen!!.yesText.visibility = View.VISIBLE
                // Free or pending-extend chats get a yes option. Others get a recharge action.
                if (isFreeChat || hasPendingExtend) {
                    chatScreen!!.chatOfferContinueText.text = StringUtils.fromHtml(
                        getString(
                            R.string.would_you_like_to_continue_free_chat,
                            getString(
                                R.string.charges_min, formatChargeRate(
                                    userInfo.userData.currencyType,
                                    StringUtils.formatAmount(this, getExpertRate())
                                )
                            )
                        )
                    )
                    chatScreen!!.yesText.text = activityContext!!.getString(R.string.yes)
                } else {
                    // Balance low: show quick recharge call-to-action
                    chatScreen!!.chatOfferContinueText.text = activityContext!!.getString(R.string.balance_low_quick_recharge)
                    chatScreen!!.yesText.text = activityContext!!.getString(R.string.recharge)
                }
            } else {
                chatScreen!!.offerContinueChatLayout.visibility = View.GONE
                chatScreen!!.yesText.visibility = View.GONE
            }
        }

        // At 10 or below the chat views are hidden, whatever the prompt branch did.
        if (accumulatedPauseMillis <= 10) {
            hideChatViews()
        }
    }

    override fun openPujaTrack(b: Bundle) {
        // This follows openPujaBooking, but ExpertId comes from this screen's expertId, not from
        // the bundle.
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

}
