package com.valmedor.zegocloud

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.b_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.CheckoutStripeActivityNew
import com.valmedor.activities.UiHelpers
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.agora.helper.LiveSessionConstants
import com.valmedor.agora.model.RoomUserDetailModel
import com.valmedor.agora.model.WaitingQueueListModel
import com.valmedor.model.enums.CouponOfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.PlanViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.PlansAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.PermissionUtils
import com.valmedor.util.StringUtils
import com.valmedor.zegocloud.zegoHelper.CommonMethods
import dagger.hilt.android.AndroidEntryPoint
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoPlayerConfig

@AndroidEntryPoint
class JoinChannelActivity : BaseActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, SendGiftAdapter.SendGiftListener,
    PermissionUtils.RequestPermissionsInterface {

    private lateinit var apiViewModel: ApiViewModel
    private val notificationAction = 0
    private lateinit var bottomSheetSendGiftBehavior: BottomSheetBehavior<RelativeLayout>
    private var countDownTimer: CountDownTimer? = null
    private var waitTime: Long = 0
    private var isInQueue = false
    private var isOnCallAccept = false
    private var priceFormat = "%.0f"
    private var channelID = 0
    internal var audienceUid = 0
    private var queueList = ArrayList<WaitingQueueListModel?>()
    private var waitingQueueList = ArrayList<WaitingQueueListModel?>()
    private var roomUserDetail: RoomUserDetailModel? = null
    internal var currencyID = 0
    private var engine: ZegoExpressEngine? = null
    private var expertName: String? = null
    private var expertUid = 0
    internal val TAG = JoinChannelActivity::class.simpleName


    private var isAudioCall = false

    private var rechargePlans: List<PlanViewModel> = ArrayList()

    private lateinit var bottomSheetWaitingListBehavior: BottomSheetBehavior<LinearLayout>
    private var isRechargeDoneForGift: Boolean =false
    private var paymentBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Launchers must be registered before the activity is started, so this happens at field
     * initialisation. A success flag retries the connect. RESULT_OK without it only refreshes the
     * queue UI. Cancellation is ignored.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val bundle = result.data
                if (bundle?.getBooleanExtra(
                        Constants.paymentSuccessKey,
                        false
                    ) == true
                ) {
                    onConnectBtnClick()
                } else {
                    updateUIWhenUserAddOrRemoveInQueue()
                }
            }
        }
    private val startForGiftsResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val bundle = result.data
                if (bundle?.getBooleanExtra(
                        Constants.paymentSuccessKey,
                        false
                    ) == true
                ) {
                    // The gift sheet may never have been built, so its lateinit behavior is
                    // checked first.
                    if (this::bottomSheetSendGiftBehavior.isInitialized) bottomSheetSendGiftBehavior.state =
                        BottomSheetBehavior.STATE_EXPANDED
                }
                // This is set on any RESULT_OK, even when the success flag is absent or false.
                isRechargeDoneForGift = true
                callWalletRefreshWithoutTokenApi()
            }
        }


    /**
         * Displays the waiting queue bottom sheet with updated data and UI
         */
        @SuppressLint("SetTextI18n")
        private fun showWaitingBottomSheetDialog() {
            runOnUiThread {
                try {
                    // Queue membership is read first because the button label, the wait-time
                    // wording and the click branch below all depend on it.
                    isInQueue = getIsUserAddedInWaitingQueueList()
                    val view: LinearLayout = binding.waitingSheet.root
                    setWaitingAdapter()
                    if (roomUserDetail != null) {
                        binding.waitingSheet.userInfoLayout.visibility = View.VISIBLE
                        binding.waitingSheet.userNameText.text = roomUserDetail?.nm
                    } else {
                        binding.waitingSheet.userInfoLayout.visibility = View.GONE
                    }
                    if (isInQueue) {
                        binding.waitingSheet.queueActionButton.text =
                            resources.getString(R.string.exit_waitlist)
                        binding.waitingSheet.waitTimeText.text = StringUtils.localizeDigits(
                            resources
                                .getString(R.string.wait_time_in_min, waitTime)
                        )
                    } else {
                        binding.waitingSheet.queueActionButton.text =
                            resources.getString(R.string.join_waitlist)
                        binding.waitingSheet.waitTimeText.text = StringUtils.localizeDigits(
                            resources
                                .getString(R.string.estimated_time_in_min, waitTime)
                        )
                    }
                    // Joining or leaving goes through the main screen buttons, so the queue logic
                    // has one entry point. isInQueue is read at click time, not when the sheet was
                    // built.
                    binding.waitingSheet.queueActionButton.setOnClickListener {
                        // Leaves or joins the queue through the matching main screen button
                        if (isInQueue) {
                            binding.leaveQueueButton.performClick()
                        } else {
                            binding.joinQueueButton.performClick()
                        }
                        bottomSheetWaitingListBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    binding.waitingSheet.closeButton.setOnClickListener {
                        bottomSheetWaitingListBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                    // Show/hide queue list based on size and state
                    val shouldShowQueue = waitingQueueList.size > 0 && !isOnCallAccept
                    binding.waitingSheet.queueListLayout.visibility =
                        if (shouldShowQueue) View.VISIBLE else View.GONE

                    // The behavior is rebuilt from the sheet view on every call. This is also the
                    // first assignment of the lateinit field, so the close and action listeners
                    // above, which read the field only when clicked, always see this instance.
                    // Reading the field before the first call throws, and the catch below absorbs
                    // it.
                    bottomSheetWaitingListBehavior = BottomSheetBehavior.from(view)
                    bottomSheetWaitingListBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun showWalletBalanceBottomSheetDialog(
            planViewList: List<PlanViewModel>, isFromGiftsBottomSheet: Boolean
        ) {
            runOnUiThread {
                // A new dialog is created on each call. paymentBottomSheetDialog always points to
                // the newest one, and every later lookup and dismiss goes through it.
                val dialog = BottomSheetDialog(this, R.style.SheetDialog)
                paymentBottomSheetDialog = dialog
                dialog.setContentView(R.layout.wallet_bottom_sheet)
                val minimumBalanceText =
                    paymentBottomSheetDialog?.findViewById<TextView>(R.id.minimum_balance_required)
                val tipText =
                    paymentBottomSheetDialog?.findViewById<TextView>(R.id.tv_tip_wallet_recharge)
                val closeImage = paymentBottomSheetDialog?.findViewById<ImageView>(R.id.img_close)
                val plansRecycler =
                    paymentBottomSheetDialog?.findViewById<RecyclerView>(R.id.plansRecycler)

                var source: String?
                val minimumAmount: Double
                if (isAudioCall) {
                    // The minimum is the per-minute price times the minimum minutes; both branches
                    // use the same minutes constant. For example, 10 per minute × 5 minutes = 50.
                    minimumAmount = LiveSessionConstants.EXPERT_PRICE_FOR_AUDIO_CALL *
                            LiveSessionConstants.EXPERT_MIN_MINUTES_FOR_VIDEO_CALL
                    source = Constants.sourceAudioCall
                } else {
                    minimumAmount = LiveSessionConstants.EXPERT_PRICE_FOR_VIDEO_CALL *
                            LiveSessionConstants.EXPERT_MIN_MINUTES_FOR_VIDEO_CALL
                    source = Constants.sourceVideoCall
                }
                // A gift purchase overrides the call source. The call minimum is still computed,
                // but its message is shown only for calls.
                if (isFromGiftsBottomSheet) {
                    source = Constants.sourceGift
                }
                // "%.0f" rounds to a whole unit, e.g. 49.6 → "50", using the default locale.
                val formattedAmount = String.format(priceFormat, minimumAmount)
                val price = StringUtils.getPriceWithCurrency(mActivity, currencyID, formattedAmount)
                val insufficientMessage = mActivity.resources.getString(
                    R.string.insufficient_desc_call,
                    LiveSessionConstants.EXPERT_MIN_MINUTES_FOR_VIDEO_CALL.toString(), price, expertName
                )
                if (isFromGiftsBottomSheet) {
                    minimumBalanceText?.text = getString(R.string.balance_low_to_send_gift)
                    tipText?.visibility = View.GONE
                } else {
                    minimumBalanceText?.text = Html.fromHtml(insufficientMessage)
                    tipText?.visibility = View.VISIBLE
                }
                val operationType =
                    if (isFromGiftsBottomSheet) OperationType.GIFT.value else OperationType.LiveSession.value
                AppPref.saveString(this, "astrologer_name", expertName)
                // source is written to preferences only when a plan is tapped, not when the sheet
                // opens.
                val adapter = PlansAdapter(this, planViewList) { position ->
                    AppPref.saveString(this, "source", source)
                    val model = planViewList[position]
                    // Only currencyID 1 takes navigateToPaymentScreen. Every other currency opens
                    // the Stripe checkout directly.
                    if (currencyID == 1) {
                        navigateToPaymentScreen(model, isFromGiftsBottomSheet, operationType)
                    } else {
                        AppController.getInstance().logger.writeLog(TAG, "navigateToPaymentScreen")
                        val context: Context = apiViewModel.getContext()
                        val checkoutIntent = Intent(context, CheckoutStripeActivityNew::class.java)
                        checkoutIntent.putExtra("extra_planviewmodel", Gson().toJson(model))
                        checkoutIntent.putExtra("NOTIFICATION_ACTION", notificationAction)
                        checkoutIntent.putExtra("ExpertId", expertUid)
                        val title = resources.getString(R.string.insufficient_title_login)
                        // This is forwarded from the intent that opened this activity and may be
                        // null.
                        val insufficientDesc = intent.getStringExtra("insu_desc")
                        checkoutIntent.putExtra("insu_tit", title)
                        checkoutIntent.putExtra("insu_desc", insufficientDesc)
                        checkoutIntent.putExtra("extra_operation_type", operationType)
                        if (model.isFlatCashback) {
                            val detail = CouponDetail()
                            detail.couponCode = model.couponCode
                            detail.couponId = model.couponId
                            detail.discountAmount = model.flatCashbackAmount
                            val offerType = CouponOfferType.FlatCashback.value
                            checkoutIntent.putExtra("extra_coupondetail", Gson().toJson(detail))
                            checkoutIntent.putExtra("extra_coupon_offertype", offerType)
                        } else {
                            val detail = CouponDetail()
                            detail.couponCode = model.couponCode
                            detail.couponId = model.couponId
                            // A non-flat-cashback plan with a null offerType throws here.
                            val offerType = model.offerType!!
                            // Plans whose offer type matches no branch send a discount of 0.0.
                            detail.discountAmount = when {
                                offerType == 1 && notificationAction == 3 -> b_2.x(model)
                                offerType == 2 && notificationAction == 3 -> b_2.a(model)
                                offerType == CouponOfferType.COUPON.value -> b_2.x(model)
                                offerType == CouponOfferType.CASHBACK.value -> b_2.a(model)
                                else -> 0.0
                            }
                            checkoutIntent.putExtra("extra_coupondetail", Gson().toJson(detail))
                            checkoutIntent.putExtra("extra_coupon_offertype", offerType)
                            checkoutIntent.putExtra("NOTIFICATION_ACTION", notificationAction)
                        }
                        // The launcher decides which result handler runs. The gift one reopens the
                        // gift sheet and refreshes the wallet. The call one retries the connect.
                        if (isFromGiftsBottomSheet) {
                            startForGiftsResult.launch(checkoutIntent)
                        } else {
                            startForResult.launch(checkoutIntent)
                        }
                    }
                    paymentBottomSheetDialog?.dismiss()
                }
                plansRecycler?.adapter = adapter
                closeImage?.setOnClickListener {
                    paymentBottomSheetDialog?.dismiss()
                }
                paymentBottomSheetDialog?.setCanceledOnTouchOutside(false)
                paymentBottomSheetDialog?.show()
                // Keeps the plan list most recently shown.
                rechargePlans = planViewList
            }
        }

        /**
         * Sorts the queue list and logs the sorted result
         */
        private fun sortQueueList() {
            // Only sort when we have multiple items to avoid unnecessary operation
            if (queueList.size > 1) {
                queueList.sortWith(SortQueueListComparator())
            }

            // The list is logged even when it had too few entries to sort.
            b_2.B(
                "sorted queue list: ", Gson().toJson(queueList),
                AppController.getInstance().logger, TAG
            )
        }

        private fun spannableStringForCallPrice(
            price: String,
            askedTime: String,
            regularTime: String
        ): SpannableString {
            val strForReg: String?
            val strforAsk: String?
            val sText = SpannableString(price)
            strForReg = regularTime
            strforAsk = askedTime

            val styleStriked: StrikethroughSpan = StrikethroughSpan()
            var indexRegular: Int
            var indexAsking: Int
            // indexOf finds the first occurrence. A short asked text like "5" inside "15 5" styles
            // the digit inside "15". For "₹5/min ₹10/min" with asked "₹5/min" and regular
            // "₹10/min", the asked span covers 0–6 and the regular span covers 7–14.
            indexAsking = sText.indexOf(strforAsk, 0, false)
            indexRegular = sText.indexOf(strForReg, 0, false)

            // A text that is not found gets no span. The two spans are independent and may
            // overlap.
            if (indexAsking > -1) {
                sText.setSpan(
                    ForegroundColorSpan(
                        Color.parseColor("#EE4E5E")
                    ),
                    indexAsking, indexAsking + strforAsk.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexAsking, indexAsking + strforAsk.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (indexRegular > -1) {
                sText.setSpan(
                    styleStriked,
                    indexRegular, indexRegular + strForReg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return sText
        }

    internal fun startPlayingStream(streamID: String?, canvas: ZegoCanvas?) {

        val playerConfig = ZegoPlayerConfig()
        // Playback is restricted to the ONLY_L3 resource mode instead of the engine default.
        playerConfig.resourceMode = ZegoStreamResourceMode.ONLY_L3

        // A null streamID is passed as the text "null".
        engine?.startPlayingStream(streamID.toString(), canvas, playerConfig)
    }

    private fun startPreview(canvas: ZegoCanvas?, enableCam: Boolean) {
        engine?.enableCamera(enableCam)
        engine?.muteMicrophone(false)
        engine?.muteSpeaker(false)

        // The published stream ID is built from audienceUid and channelID, so both must be set
        // before this runs.
        engine?.startPublishingStream(
            CommonMethods.generateStreamId(audienceUid.toString(), channelID.toString()),
            ZegoPublishChannel.MAIN
        )

        engine?.startPreview(canvas)
    }

    private fun startSessionTimer(balanceTime: Long, isMeAsCoHost: Boolean) {
        // Any running countdown is cancelled first, so only one session timer ticks at a time.
        stopSessionTimer()
        val logger = UiHelpers.logAndGetController(
            "balanceTime: ", balanceTime, AppController.getInstance().logger, TAG
        ).logger
        logger.writeLog(TAG, "isMeAsCoHost: $isMeAsCoHost")
        countDownTimer = SessionTimerTask(balanceTime, this@JoinChannelActivity, isMeAsCoHost)
        countDownTimer!!.start()
    }

    private fun startSessionTimerForViewers(isMeAsCoHost: Boolean) {
        val pendingTime = AppController.pendingCount
        // Constants.lastSyncTime is added to the local clock before comparing with the session
        // start st.
        val syncTime = System.currentTimeMillis() + Constants.lastSyncTime
        val sessionTime = roomUserDetail?.st ?: 0L
        val timeElapsed = syncTime - sessionTime
        // tt is in minutes. For example, tt = 30 gives 1,800,000 ms. If 600,000 ms have elapsed,
        // the timer starts at 1,200,000. With no room detail, st and tt default to 0, which gives
        // a negative duration.
        val totalSessionTime = (roomUserDetail?.tt ?: 0) * 60000
        val updatedSessionTime: Long = (totalSessionTime - timeElapsed)
        // CountDownTimer posts its ticks on the looper of the thread that creates it, so it is
        // started on the UI thread.
        runOnUiThread { startSessionTimer(updatedSessionTime, isMeAsCoHost) }
    }

    /**
     * Reverses startPreview: camera off, mic and speaker muted, publishing and preview stopped.
     */
    private fun stopPreview() {
        engine?.enableCamera(false)


        engine?.muteMicrophone(true)
        engine?.muteSpeaker(true)

        engine?.stopPublishingStream(ZegoPublishChannel.MAIN)

        engine?.stopPreview(ZegoPublishChannel.MAIN)
    }


    @SuppressLint("SetTextI18n")
    fun updateViewerCountText(listenerCount: Float,activity: JoinChannelActivity)
    {
        // Counts of 1000 or more show one decimal, e.g. 1530 → "1.5 k". Values just under 1000,
        // like 999.6, print as "1000".
        if(listenerCount>= 1000)
            activity.binding.viewerCountText.text = "${String.format("%.1f k",listenerCount/1000)}"
        else
            activity.binding.viewerCountText.text = "${String.format("%.0f",listenerCount)}"

    }
}
