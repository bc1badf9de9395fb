/*
 * Runs a signed-in or guest viewer's screen for an expert's live session. It first confirms in the
 * Firebase Realtime Database that the expert's channel is still live, then joins the ZegoExpress
 * room as audience and offers chat, gifts, favourites, a waiting queue and paid calls. Server
 * replies arrive through LiveData observers on ApiViewModel and AgoraApiViewModel, which branch on
 * the shared AppController.pendingCount status and store results in fields that later taps read. A
 * call goes from Connect through a fresh wallet check, the queue node, the co-host join API and
 * the room node, which then triggers publishing of local media. It ends through the end-session
 * API or the room node's removal.
 */
package com.valmedor.zegocloud

import android.os.CountDownTimer
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.agora.adapter.MessagingRecyclerviewAdapter
import com.valmedor.agora.agoraNetworkutils.NetworkResult
import com.valmedor.agora.helper.AgoraLiveSessionFirebaseListeners
import com.valmedor.agora.helper.PsychicObjectForListeners
import com.valmedor.agora.model.CoHostJoinLiveSessionResponseModel
import com.valmedor.agora.model.EndSessionResponseModel
import com.valmedor.agora.model.MessagingModel
import com.valmedor.agora.model.RoomUserDetailModel
import com.valmedor.agora.model.WaitingQueueListModel
import com.valmedor.agora.prefs.LiveSessionPrefs
import com.valmedor.agora.viewmodel.AgoraApiViewModel
import com.valmedor.databinding.ActivityJoinChannelBinding
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.model.GuestUserScheduledChannelDetailResult
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.WalletBalanceAndExpertPriceRequest
import com.valmedor.model.response.GiftItems
import com.valmedor.model.response.GiftsListResponseModel
import com.valmedor.model.response.OperationResponse
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.WalletBalanceAndExpertPriceResponse
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.PermissionUtils
import com.valmedor.util.showMessageDialog
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig
import im.zego.zegoexpress.entity.ZegoUser
import java.util.ArrayList
import java.util.Random
import javax.inject.Inject
import android.os.Build
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.agora.helper.LiveSessionManager
import com.valmedor.agora.model.CoHostJoinLiveSessionRequestModel
import com.valmedor.agora.model.EndSessionRequestModel
import com.valmedor.model.enums.GiftTypeEnum
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.SendGiftRequestModel
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import android.view.inputmethod.InputMethodManager
import com.valmedor.model.enums.StreamType
import com.valmedor.agora.helper.LiveSessionConstants
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.WalletViewModel
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.isNetworkAvailable
import dagger.hilt.android.AndroidEntryPoint
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.entity.ZegoEngineProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.animation.Animator
import android.content.pm.PackageManager
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.valmedor.agoralivesessionhelper.CheckUserInfoHelper
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.zegocloud.zegoHelper.CommonMethods
import im.zego.zegoexpress.entity.ZegoRoomConfig
import android.content.Intent
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import com.valmedor.activities.CheckoutAllPayments
import com.valmedor.activities.MainActivity
import com.valmedor.model.enums.CouponOfferType
import com.valmedor.model.response.CouponDetail
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.showTitledMessageDialog
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.razorpay.R as RazorpayR
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoViewMode
import org.json.JSONException
import org.json.JSONObject
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmedor.agora.adapter.WaitingListAdapter
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.valmedor.agora.dialog.CustomLeaveQueueDialog
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.util.setLegitClickListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.SharedSteps
import com.valmedor.activities.CheckoutStripeActivityNew
import com.valmedor.activities.UiHelpers
import com.valmedor.ui.PlansAdapter
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import android.content.SharedPreferences
import android.widget.Toast
import com.valmedor.model.ProfileEditorViewModel
import kotlin.math.roundToLong
import android.graphics.Rect
import android.view.MotionEvent
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.util.PermissionsListSealedClass
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.valmedor.agora.helper.permissions.PermissionPreference
import java.io.FileInputStream

/**
 * The activity is its own click, checked-change, gift-pick and permission listener, so views,
 * adapters and PermissionUtils register it directly. Its state lives in mutable fields that
 * observers, Firebase listener callbacks and UI handlers all read and write, and much UI work is
 * posted with runOnUiThread.
 */
@AndroidEntryPoint
class JoinChannelActivity : Hilt_JoinChannelActivity(),View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, SendGiftAdapter.SendGiftListener, PermissionUtils.RequestPermissionsInterface {


    /**
     * Compared with the request code in onRequestPermissionsResult. It stays 0, so only results
     * for requests made with code 0 re-run the permission check and dialog.
     */
    private var PERMISSIONS_REQUEST_CODE = 0
    /**
     * Estimated queue wait in whole minutes, recomputed by updateWaitTime from the sorted queue.
     * It is shown with the minute suffix in the connect sheet, the waiting sheet and the main wait
     * text.
     */
    private var waitTime: Long = 0
    /**
     * Room id of the live session, read from the intent. It names the ZegoExpress room and
     * broadcast target, is compared with the database's cid to prove the channel is live, and goes
     * into every session request.
     */
    var channelID = 0
    /**
     * Read from preferences in initObjects. Currency 1 selects whole-number prices and
     * navigateToPaymentScreen for plan purchases. Any other value selects two decimals and the
     * other checkout activity built inline in the plans sheet.
     */
    internal var currencyID = 0
    private var schd_Date: String? = null
    var customerName: String? = null
    var expertName: String? = null
    var customerProfilePic: String? = null
    var expertProfilePic: String? = null
    private var customerHoroscopeProfilePic: String? = null
    /**
     * Twelve avatar URLs built by addHoroscopeProfilePicToList. One random entry becomes
     * customerHoroscopeProfilePic, the picture sent with chat messages when the user has none.
     */
    private var horoscopeProfilePicList: java.util.ArrayList<String>? = null
    /**
     * The intent's from_navigation value, 0 when absent. The notification value makes the screen
     * fetch the guest channel detail after the live check, and take expert name and picture from
     * that response.
     */
    private var fromNavigation: Int? = null
    /**
     * Created in initUI and replaced by every plans sheet that is built. getWalletPlansList opens
     * a new sheet only while the one held here is not showing, so two plans sheets never stack.
     */
    private var paymentBottomSheetDialog: BottomSheetDialog? = null
    var paymentGateway: Int = 0
    /**
     * Created in initUI rather than initObjects. initObjects attaches observers to it, so initUI
     * must run first or the lateinit read throws.
     */
    private lateinit var apiViewModel: ApiViewModel
    /**
     * Used for the wallet balance and expert price request. ViewModelProvider keys on the class
     * for this activity, so it resolves to the same ApiViewModel object as apiViewModel.
     */
    private lateinit var apiViewModelMain: ApiViewModel
    private var guestUserScheduledChannelDetailResult: GuestUserScheduledChannelDetailResult? = null
    var lapsedTime: Long = 0
    /**
     * Holds the running JoinChannelSessionTimer. startSessionTimer cancels it before creating the
     * next one, so at most one countdown runs.
     */
    private var countDownTimer: CountDownTimer? = null

    @Inject
    lateinit var customerOfferLoader: CustomerOfferLoader

    /**
     * True when the call type is audio. It is set from the stream type in initObjects and by the
     * call-type radios. It picks the rate used for balance checks, plan sizing and the
     * minimum-balance text, and the stream type pushed into LiveSessionManager.
     */
    private var isAudioCall = false
    /**
     * Local favourite state, changed by updateFavoriteIcon before the add or remove request
     * returns. It decides which request the heart sends next.
     */
    private var isExpertFavourite = false

    /**
     * Set when a recharge started from the gift sheet returns OK, and cleared after the next gift
     * send succeeds.
     */
    private var isRechargeDoneForGift = false
    private var isTestUser = false
    /**
     * True when the intent carries Constants.videoCallRunningKey. Every exit path then opens
     * MainActivity instead of only finishing, and hideWaitingLayout skips its wallet request.
     */
    var isComeFromNotificationWhenAppKill = false

    val TAG: String = JoinChannelActivity::class.java.simpleName
    private var liveSessionPrimaryKey: Int? = null
    private lateinit var liveSessionPrefs: LiveSessionPrefs

    private var deepLinkUrl: String? = null

    /**
     * Gift animation flags. onAnimationStart marks the remote one and
     * sendGiftMessageAndPlayAnimation marks the local one. The lottie listener clears both when an
     * animation ends or is cancelled.
     */
    var isMyGiftAnimationPlaying = false
    var isRemoteGiftAnimationPlaying = false

    private var appID: String = ""
    private var appSign: String? = null
    /**
     * Name typed in the required-name dialog. updateProfile sends it, and the sign-up observer
     * splits it into first and last name.
     */
    var userName: String = ""

    /**
     * Created in initEngineAndUser and destroyed in logOutZegoRoom. Every use goes through
     * engine?, so calls made before creation or after teardown do nothing.
     */
    var engine: ZegoExpressEngine? = null
    private var zegoUser: ZegoUser? = null
    /**
     * Custom-capture settings created in setDefaultConfig for the auxiliary publish channel.
     */
    private var captureConfig: ZegoCustomVideoCaptureConfig? = null
    private var cohostZegoCanvasView: ZegoCanvas? = null
    /**
     * Canvases bound to the remote and co-host views in setDefaultConfig. A non-null remote canvas
     * is the precondition that connectUserOnVideoCallWithExpertOnLiveSession checks before
     * connecting.
     */
    var remoteZegoCanvasView: ZegoCanvas? = null

    /**
     * Local mic and camera states flipped by the call controls. Together they pick the single
     * stream-status icon in toggleAudio and toggleVideo, and leaveCoHostAndJoinAudience resets
     * both to true.
     */
    private var isLocalAudioEnabled = true
    private var isLocalVideoEnabled = true
    /**
     * True while only watching. Publishing as co-host or connecting sets it false, and a
     * successful room login or leaving the call sets it back. Back press uses it to choose between
     * the exit confirmation and the leave-queue dialog.
     */
    private var isAudience = true
    /**
     * From the intent, default true. When false, the connect sheet hides both call-type options
     * and shows the greyed call icon.
     */
    private var isAudioEnabled = true

    /**
     * This user's id, taken from userInfo in getIntents (0 when signed out). It is the ZegoUser
     * id, part of the room token and the published stream id, and the key for room cleanup and
     * session requests.
     */
    var audienceUid = 0
    private lateinit var bottomSheetAddMsgDialog: BottomSheetDialog
    private var blKeepUTCNode = false
    /**
     * Intent flag set only by refreshLiveSessionActivity. When true, handleLiveChannelCheck hides
     * the loading views instead of running initConnections.
     */
    private var blRelaunchToConnect = false
    /**
     * Chooses how leaveCurrentCall ends a running call: true goes through the end-session API,
     * false only resets UI and flags. updateFirebaseNodes also removes the UTC node only when it
     * is true.
     */
    var blRemoveUTCNode: Boolean = false
    var callOnce: Boolean = true
    /**
     * The expert's id from the intent. It keys every Firebase listener, the LiveSessionManager map
     * entry, favourite requests and session requests used here.
     */
    var expertUid = 0
    /**
     * Set by the Connect path and consumed by onWalletBalanceChanged, which adds the user to the
     * queue only after the fresh balance arrives.
     */
    private var isConnectNowBtnClicked = false
    private var permissionUtils: PermissionUtils? = null
    var platform = 1

    /**
     * queueList collects queue entries from the child-added callbacks and is sorted each time the
     * wait is recomputed. waitingQueueList is the display copy handed to WaitingListAdapter,
     * always without queueList's first entry.
     */
    private var waitingQueueList = ArrayList<WaitingQueueListModel>()
    private var queueList: ArrayList<WaitingQueueListModel> = ArrayList()

    /**
     * The plans list most recently shown in the wallet sheet.
     */
    var rechargePlans: List<PlanViewModel> = ArrayList()
    /**
     * IP string read from shared preferences in initObjects and sent with gift requests.
     */
    private var ipAddress: String = ""

    /**
     * Latest wallet and expert price response. The gift and call buttons do nothing until it is
     * non-null, onConnectBtnClick returns early without it, and its rates fill the connect sheet
     * and size recharge plans.
     */
    private var walletBalanceAndExpertPriceResponse: WalletBalanceAndExpertPriceResponse? = null
    /**
     * Overflow menu dialog, created in initUI and refilled with the menu layout each time it
     * opens.
     */
    private lateinit var bottomSheetBinding: BottomSheetDialog
    private var isInQueue = false
    /**
     * Assigned only when the connect sheet is first set up. Every other use checks isInitialized,
     * because the sheet may never have been opened.
     */
    private lateinit var bottomSheetConnectedBehavior: BottomSheetBehavior<RelativeLayout>

    var messagingRecyclerviewAdapter: MessagingRecyclerviewAdapter? = null
    /**
     * Backing list for the chat adapter. Each append is followed by notifyItemInserted at the last
     * index and a scroll to it.
     */
    var messagingList = java.util.ArrayList<MessagingModel>()
    lateinit var binding: ActivityJoinChannelBinding
    private lateinit var viewModelView: AgoraApiViewModel

    var psychicObjectForListeners: PsychicObjectForListeners? = null
    /**
     * Listener helper for this expert's Firebase nodes, taken in initObjects from a
     * LiveSessionManager clone or from a newly created entry.
     */
    private lateinit var agoraLiveSessionFirebaseListeners: AgoraLiveSessionFirebaseListeners
    /**
     * Detail of whoever holds the room node now. It is set when a room child is added and cleared
     * when it is removed. Its presence drives co-host views, the viewer timer, the waiting sheet's
     * user row and the state saved in onPause.
     */
    private var roomUserDetail: RoomUserDetailModel? = null

    /**
     * Replaced in initObjects: currency 1 keeps "%.0f" and any other currency gets "%.2f". For
     * example 12.4 shows as "12" for currency 1 and "12.40" otherwise.
     */
    private var priceFormat = "%.0f"

    /**
     * The current gift choice. setupSendGiftBottomSheet resets it to price 0.0, id 0 and name
     * "Gift", and onGiftClicked fills it. A price of 0 keeps Send disabled.
     */
    var selectedGiftPrice = 0.0
    private var selectedGiftId = 0
    lateinit var selectedGiftName: String
    private lateinit var bottomSheetSendGiftBehavior: BottomSheetBehavior<RelativeLayout>
    /**
     * Gifts sorted by GiftPriceComparator. The gift grid is built from this list.
     */
    private var giftItemsList: ArrayList<GiftItems> = ArrayList()
    private lateinit var bottomSheetWaitingListBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * True when the launch intent or onExpertCallAccept says the expert accepted. loginRoom then
     * starts the co-host join, and the waiting sheet hides its queue list.
     */
    private var isOnCallAccept = false

    var showJoinedMessage: Boolean = false
    /**
     * Base URLs from the gifts response. Icon names and gift ids plus ".json" are appended to
     * them.
     */
    private var iconUrl = ""
    private var animationUrl = ""


    /**
     * Fixed at 3 and sent to checkout as NOTIFICATION_ACTION. The discount rules also test it, so
     * offer types 1 and 2 always take the first two branches there.
     */
    private val notificationAction = 3


    /**
     * Observers are held in fields so initObjects passes these same instances to observe. Each one
     * casts the value and hands it to a handler method.
     */
    private val walletBalanceObserver: Observer<Any?> =
        Observer { response ->
            onWalletBalanceChanged(response as? WalletBalanceAndExpertPriceResponse)
        }

    /**
     * Forwards the co-host join reply, already typed as a NetworkResult, to
     * handleCoHostJoinSessionResult.
     */
    private val getCoHostJoinSessionObserver: Observer<NetworkResult<CoHostJoinLiveSessionResponseModel>> =
        Observer { response ->
            handleCoHostJoinSessionResult(response)
        }

    /**
     * Forwards the end-session reply to handleEndSessionResult.
     */
    private val getEndSessionObserver: Observer<NetworkResult<EndSessionResponseModel>> =
        Observer { response ->
            handleEndSessionResult(response)
        }


    /**
     * Registered while the activity is constructed, as the Activity Result API requires
     * registration before the activity starts. Call recharges come back here.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onStartForResult(result)
        }


    /**
     * Takes the guest schedule detail and stores its prices in LiveSessionConstants, which later
     * minimum-balance texts read. It then shows the call price and closes the loader. A null or
     * differently typed value only closes the loader.
     */
    private val guestUserScheduledChannelDetailObserver =
        Observer<Any?> { value ->
            val result = value as? GuestUserScheduledChannelDetailResult
            if (result != null) {
                try {
                    guestUserScheduledChannelDetailResult = result
                    // Each nested read through ER.V or ER.A falls back to 0.0 when any link is
                    // null, so a partial response yields zero prices rather than an exception.
                    val basePrice = result.data?.ER?.V?.getBR() ?: 0.0
                    val discount =
                        guestUserScheduledChannelDetailResult?.data?.ER?.V?.getDP() ?: 0.0
                    val videoCallPrice =
                        guestUserScheduledChannelDetailResult?.data?.ER?.V?.getCR() ?: 0.0
                    val audioCallPrice =
                        guestUserScheduledChannelDetailResult?.data?.ER?.A?.CR ?: 0.0
                    LiveSessionConstants.EXPERT_BASE_PRICE_FOR_VIDEO_CALL = basePrice
                    LiveSessionConstants.EXPERT_PRICE_FOR_VIDEO_CALL = videoCallPrice
                    LiveSessionConstants.EXPERT_PRICE_FOR_AUDIO_CALL = audioCallPrice
                    // A discount above zero selects the spanned display that shows two prices, one
                    // of them struck through.
                    setExpertCallPrice(discount)
                    this.runOnUiThread {
                        if (dialog.isShowing()) {
                            dialog.dismiss()
                        }
                    }
                    // On the notification path the expert name and picture are replaced by the
                    // response's values, empty when missing. The waiting and header views are then
                    // redrawn and the waiting spinner hidden.
                    if (fromNavigation == FromNavigation.FromAgoraNotification.value) {
                        expertName = result.data?.expnme ?: ""
                        expertProfilePic = result.data?.expimg ?: ""
                        this.runOnUiThread {
                            binding.layoutWaiting.tvExpertName.setText(expertName.toString())
                            loadImageFromGlide(expertProfilePic ?: "", binding.layoutWaiting.ivProfile)
                            binding.layoutWaiting.waitingProgress.setVisibility(View.GONE)
                            binding.tvHostName.setText(expertName)
                            loadImageFromGlide(expertProfilePic ?: "", binding.ivProfileImage)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@Observer
            }
            this.runOnUiThread {
                if (dialog.isShowing()) {
                    dialog.dismiss()
                }
            }
        }

    /**
     * Handles the name update. 401 refreshes the token and retries through
     * JoinChannelProfileSignUpProceed. OK writes the new name into the stored login_info JSON.
     * Other statuses only close the loader, which is dismissed first in every case.
     */
    private val updateProfileObserverWhenSignUp = object : Observer<Any?> {
        override fun onChanged(value: Any?) {
            dialog.dismiss()
            AppController.getInstance().logger.writeDebugLog(
                TAG,
                "updateProfileObserver live session Status code: ${AppController.pendingCount}"
            )
            when {
                AppController.pendingCount == StatusCode.Unauthorized.value -> {
                    AccessTokenStatus(this@JoinChannelActivity)
                        .refreshToken(JoinChannelProfileSignUpProceed(this@JoinChannelActivity))
                }
                AppController.pendingCount == StatusCode.OK.value -> {

                    if (userInfo != null) {
                        // The name is split on single spaces. For "Ana Maria Cruz" the loop sets
                        // firstName to "Ana" and lastName to "Maria Cruz", the words after the
                        // first joined by single spaces. A one-word name leaves
                        // lastName empty.
                        val name = userName.split(" ")
                        var firstName = ""
                        var lastName = ""
                        if (name.size > 1) {
                            for (i in name.indices) {
                                if (i == 0) firstName = name[0] else lastName = name.subList(1, name.size).joinToString(" ")
                            }
                        } else {
                            firstName = name[0]
                        }
                        // The first word goes to both firstName and displayName, so the
                        // add-comment check at tv_add_comment passes on the next tap.
                        userInfo!!.user.firstName = firstName
                        userInfo!!.user.displayName = firstName
                        userInfo!!.user.lastName = lastName

                        // Store the updated login info as JSON in preferences
                        val gson = Gson()
                        val json = gson.toJson(userInfo)
                        AppPref.putStringPref(this@JoinChannelActivity, "login_info", json)
                    }

                }
            }
        }
    }

    /**
     * Only failures are reported. A null value combined with the no-internet status shows the
     * poor-network message, and the heart icon stays as it was already changed.
     */
    private val addFavObserver: Observer<Any?> = Observer { statusCode ->
        if (statusCode == null) {
            if (AppController.pendingCount == StatusCode.NO_INTERNET.value) {
                showMessageDialog(this@JoinChannelActivity, getString(R.string.poor_network))
            }
        }
    }


    /**
     * Forwards the remove-favourite reply to onRemoveFavChanged.
     */
    private val removeFavObserver: Observer<Any?> = Observer { statusCode ->
        onRemoveFavChanged(statusCode as? Int)
    }

    /**
     * Forwards the wallet refresh reply to onWalletRefreshChanged, which re-evaluates the gift
     * buttons.
     */
    private val walletRefreshObserver: Observer<Any?> = Observer { response ->
        onWalletRefreshChanged(response as? OperationResponse)
    }

    /**
     * Forwards the gifts catalogue to handleGiftsResponse.
     */
    private val getGiftsResponseObserver: Observer<Any?> = Observer { response ->
        handleGiftsResponse(response as? GiftsListResponseModel)
    }

    private val getSendGiftsResponseObserver = Observer<Any?> { response ->
        AppController.getInstance().logger
            .writeLog(TAG, "getSendGiftsResponseObserver Response is: $response")
        // This branches on the shared AppController.pendingCount, not on the observed value. An OK
        // status with a null response still counts as an error.
        when (AppController.pendingCount) {
            // 401 refreshes the token and SendGiftsProceed repeats the send.
            StatusCode.Unauthorized.value -> {
                SendGiftsAccessTokenStatus(this).refreshToken(SendGiftsProceed(this))
            }

            StatusCode.InternalServerError.value -> {
                showMessageDialog(this, this.getString(R.string.internal_server_error))
            }

            StatusCode.NO_INTERNET.value -> {
                showMessageDialog(this, this.getString(R.string.poor_network))
            }

            StatusCode.OK.value -> {
                if (response == null) {
                    showMessageDialog(this, this.getString(R.string.some_wrong_try_later))
                    return@Observer
                }
                // On success the gift sheet collapses, the animation plays and a type-2 gift
                // message is broadcast. The flag is then cleared and the wallet refreshed so the
                // Send and Recharge buttons follow the new balance.
                sendGiftMessageAndPlayAnimation()
                isRechargeDoneForGift = false
                callWalletRefreshWithoutTokenApi()
                try {
                    CoroutineScope(Dispatchers.IO).launch {
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                showMessageDialog(this, this.getString(R.string.some_wrong_try_later))
            }
        }
    }

    /**
     * Recharges started from the gift sheet return here, apart from call recharges, so
     * onStartForGiftsResult can refresh the wallet for gifts.
     */
    private val startForGiftsResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onStartForGiftsResult(result)
        }

    /**
     * 0 when there is no signed-in user. It is compared with queue and room uids to recognise this
     * user's own entries, and is sent in the wallet request.
     */
    internal val userId: Int
        get() = if (userInfo?.user != null) {
            userInfo?.user?.userId!!;
        } else {
            0;
        }

    /**
     * Falls back to the live-session list URL resource when no deep link was passed or it is
     * empty. The expert name and that link fill the share text resource.
     */
    private val shareMsg: String
        get() {
            val deepLinkUrl =
                deepLinkUrl?.takeIf { it.isNotEmpty() }
                    ?: this.getString(R.string.live_session_list_url);
            return this.getString(
                R.string.share_expert_on_live_session_msg,
                expertName,
                deepLinkUrl
            );
        }

    /**
     * Video unless LiveSessionManager's map holds an entry for this expert, whose stream type then
     * wins. initObjects reads it to preselect an audio call, and the co-host join request sends
     * it.
     */
    private val streamType: Int
        get() {
            var streamType: Int = StreamType.Video.value
            if (LiveSessionManager.hashMapEIDQueue != null) {
                val psychicObjectForListeners: PsychicObjectForListeners? =
                    LiveSessionManager.hashMapEIDQueue!!.get(expertUid) as PsychicObjectForListeners?
                if (psychicObjectForListeners != null) {
                    streamType = psychicObjectForListeners.getStreamType()
                }
            }
            AppController.getInstance().logger
                .writeLog(TAG, "getStreamType : $streamType")
            return streamType
        }

    /**
     * Read from the wallet_balance preference, which getWalletPlansList writes. The gift buttons
     * compare it with the selected price.
     */
    private val userWalletBalance: Float
        get() = AppPref.getFloat(this, "wallet_balance");

    /**
     * Companion helpers take the activity as a parameter so they can run inside Runnables posted
     * with runOnUiThread.
     */
    companion object {


        /**
         * Keeps the two call-type checkboxes exclusive: checking one sets the other to the
         * opposite state.
         */
        private fun setAudioToggleOpposite(activity: JoinChannelActivity, isChecked: Boolean) {
            activity.binding.layoutConnectBottomSheet.cbAudioCall.isChecked = !isChecked
        }

        private fun setVideoToggleOpposite(activity: JoinChannelActivity, isChecked: Boolean) {
            activity.binding.layoutConnectBottomSheet.cbVideoCall.isChecked = !isChecked
        }

        /**
         * Reads the add-comment sheet. Blank text is only cleared. A customer blocked by the
         * expert gets the block popup. Other text is sent as a type-1 message. The keyboard is
         * hidden and the sheet dismissed in every case.
         */
        private fun onClickSendMessage(activity: JoinChannelActivity) {
            val etMessage =
                activity.bottomSheetAddMsgDialog.findViewById<EditText?>(R.id.et_add_comment1)
            val text = etMessage?.text?.toString()?.trim()?.toString()
            if (text.isNullOrEmpty()) {
                etMessage?.text?.clear()
                etMessage?.clearFocus()
            } else {
                if (LiveSessionConstants.IS_CUSTOMER_BLOCKED) {
                    activity.showUserBlockedByExpertPopUp()
                } else {
                    activity.sendMessage(
                        etMessage?.text.toString().trim(),
                        "",
                        giftIcon = activity.getGiftIcon(activity.selectedGiftId)
                    )
                }
            }
            activity.hideKeyboard()
            activity.bottomSheetAddMsgDialog.dismiss()
        }

        private fun dismissBottomSheetBinding(activity: JoinChannelActivity) {
            if (activity::bottomSheetConnectedBehavior.isInitialized) {
                if (activity.bottomSheetBinding.isShowing) {
                    activity.bottomSheetBinding.dismiss()
                }
            }
        }

        /**
         * Collapses the connect sheet only if it has ever been created.
         */
        private fun collapseConnectedSheet(activity: JoinChannelActivity) {
            if (activity::bottomSheetConnectedBehavior.isInitialized) {
                activity.bottomSheetConnectedBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }

        /**
         * Flips the camera. Turning it off shows the video-off status icon. Turning it on hides
         * the icon unless the mic is muted, in which case the voice-off icon shows. For example,
         * camera off and mic off, then camera on, leaves the voice-off icon visible.
         */
        private fun toggleVideo(activity: JoinChannelActivity) {
            if (activity.isLocalVideoEnabled) {
                activity.binding.ivVideo.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_video_disable
                    )
                )
                activity.binding.ivStreamStatus.setVisibility(View.VISIBLE)
                activity.binding.ivStreamStatus.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_video_disable
                    )
                )
                activity.isLocalVideoEnabled = false
                activity.engine?.enableCamera(false)
            } else {
                activity.binding.ivVideo.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_video_enable
                    )
                )
                if (!activity.isLocalAudioEnabled) {
                    activity.binding.ivStreamStatus.setVisibility(View.VISIBLE)
                    activity.binding.ivStreamStatus.setImageDrawable(
                        AppCompatResources.getDrawable(
                            activity,
                            R.drawable.ic_voice_disable
                        )
                    )
                } else {
                    activity.binding.ivStreamStatus.setVisibility(View.GONE)
                }
                activity.isLocalVideoEnabled = true
                activity.engine?.enableCamera(true)
            }
        }

        /**
         * Flips the mic with the same single status icon. Muting shows the voice-off icon unless
         * the camera is also off, where the video-off icon takes precedence. Unmuting hides the
         * icon only when the camera is on and otherwise leaves the video-off icon.
         */
        private fun toggleAudio(activity: JoinChannelActivity) {
            if (activity.isLocalAudioEnabled) {
                activity.binding.ivAudio.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_voice_disable
                    )
                )
                activity.binding.ivStreamStatus.setVisibility(View.VISIBLE)
                if (!activity.isLocalVideoEnabled) {

                    activity.binding.ivStreamStatus.setImageDrawable(
                        AppCompatResources.getDrawable(
                            activity,
                            R.drawable.ic_video_disable
                        )
                    )
                } else
                activity.binding.ivStreamStatus.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_voice_disable
                    )
                )
                activity.isLocalAudioEnabled = false
                activity.engine?.muteMicrophone(true)
            } else {
                activity.binding.ivAudio.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activity,
                        R.drawable.ic_voice_enable
                    )
                )
                if (!activity.isLocalVideoEnabled) {
                    activity.binding.ivStreamStatus.setVisibility(View.VISIBLE)
                    activity.binding.ivStreamStatus.setImageDrawable(
                        AppCompatResources.getDrawable(
                            activity,
                            R.drawable.ic_video_disable
                        )
                    )
                } else {
                    activity.binding.ivStreamStatus.setVisibility(View.GONE)
                }
                activity.isLocalAudioEnabled = true
                activity.engine?.muteMicrophone(false)
            }
        }

        /**
         * Jumps the chat to its newest message and hides the new-message hint.
         */
        private fun refreshMessages(activity: JoinChannelActivity) {
            activity.binding.rvMessages.scrollToPosition(activity.messagingList.toList().lastIndex)
            activity.binding.tvNewMessage.visibility = View.GONE
        }

        // Collapses the first expanded bottom sheet, then leaves the screen for audience members.
        private fun handleBackPress(activity: JoinChannelActivity) {
            if (activity::bottomSheetConnectedBehavior.isInitialized &&
                activity.bottomSheetConnectedBehavior.state == BottomSheetBehavior.STATE_EXPANDED
            ) {
                activity.bottomSheetConnectedBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            } else if (activity::bottomSheetWaitingListBehavior.isInitialized &&
                activity.bottomSheetWaitingListBehavior.state == BottomSheetBehavior.STATE_EXPANDED
            ) {
                activity.bottomSheetWaitingListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            } else if (activity::bottomSheetSendGiftBehavior.isInitialized &&
                activity.bottomSheetSendGiftBehavior.state == BottomSheetBehavior.STATE_EXPANDED
            ) {
                activity.bottomSheetSendGiftBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }

            // Audience members leave. A task-root activity, or one launched from a notification
            // after the app was killed, opens MainActivity in a fresh task. Otherwise it only
            // finishes. Co-hosts stay on the screen.
            if (activity.isAudience) {
                if (activity.isTaskRoot) {
                    activity.openMainActivity()
                }else{
                    if (activity.isComeFromNotificationWhenAppKill){
                        activity.openMainActivity()
                    }else
                    activity.finish()
                }
            }
        }


        private fun collapseConnectedBehavior(activity: JoinChannelActivity) {
            activity.bottomSheetConnectedBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }



        /**
         * Runs once the single read of the live channel returns. A live channel loads gifts, then
         * either hides the loaders on a relaunch or builds every connection. It fetches guest
         * details on the notification path, starts the viewer-count listener and picks a random
         * avatar. A channel that is no longer live sends the user to MainActivity.
         */
        private fun handleLiveChannelCheck(activity: JoinChannelActivity, channelExists: Boolean) {
            if (channelExists) {
                AppController.getInstance().logger.writeLog(
                    activity.TAG, "Live channel exists! ${activity.channelID}"
                )
                // The API is called when the app-wide gift list is null or empty; "isEmpty() !=
                // false" is true only for an empty list. Otherwise the cached list is reused.
                if
                        (
                    AppController.getInstance()
                        .giftsList == null || AppController.getInstance().giftsList.giftItems
                        .isEmpty() != false
                ) {
                    activity.callGetGiftApi()
                } else {
                    activity.setGiftResponseList()
                }
                if (activity.blRelaunchToConnect) {
                    activity.runOnUiThread { hideLoadingViews(activity) }
                    CoroutineScope(Dispatchers.Default).launch {

                    }
                } else {
                    activity.initConnections()
                }
                if (activity.fromNavigation ==
                    FromNavigation.FromAgoraNotification.value
                ) {
                    activity.callGuestScheduledChannelDetailApi()
                }
                activity.configFilesUpdateHelper?.listenForViewerCount(activity.expertUid)
                activity.addHoroscopeProfilePicToList()
            } else {
                AppController.getInstance().logger.writeLog(
                    activity.TAG,
                    "Live channel does not exists! ${activity.channelID}"
                )
                activity.openMainActivity()
            }
        }


        /**
         * Swaps the loading spinner for the live views. The relaunch path uses it because it skips
         * initConnections.
         */
        private fun hideLoadingViews(activity: JoinChannelActivity) {
            activity.binding.progressLoading.visibility = View.GONE
            activity.binding.layoutLiveViews.root.visibility = View.VISIBLE
        }



        /**
         * Shows the shared progress dialog unless it is already visible.
         */
        private fun showDialogIfHidden(activity: JoinChannelActivity) {
            if (!activity.dialog.isShowing)
                activity.dialog.show()
        }

        /**
         * Writes the queue count into the connect sheet.
         */
        private fun updateQueueCount(activity: JoinChannelActivity, queueCount: Long) {
            activity.binding.layoutConnectBottomSheet.tvQueueCount.text = queueCount.toString()
        }

    

        /**
         * Shows the poor-network message only when no reason code was given and the shared status
         * is no-internet.
         */
        private fun handleNoInternetResult(activity: JoinChannelActivity, reasonCode: Int?) {
            if (reasonCode == null) {
                val statusCode = AppController.pendingCount
                val noInternet = StatusCode.NO_INTERNET.value
                if (noInternet != null && statusCode == noInternet) {
                    showMessageDialog(activity, activity.getString(R.string.poor_network))
                }
            }
        }

        fun onSendGiftClicked(activity: JoinChannelActivity, v: View) {
            activity.showSendGiftBottomSheetDialog()
        }

        /**
         * Adds a message only to this device's chat, as sendMessage does for text with blocked
         * words. It uses the user's picture, scrolls to the new item and clears the input.
         */
        private fun appendOwnMessage(activity: JoinChannelActivity, text: String, senderName: String) {
            activity.messagingList.add(
                MessagingModel(senderName, text, activity.userInfo?.user?.picture.orEmpty())
            )
            activity.binding.tvEmptyChat.visibility = View.GONE
            activity.messagingRecyclerviewAdapter?.notifyItemInserted(activity.messagingList.lastIndex)
            activity.binding.rvMessages.scrollToPosition(activity.messagingList.lastIndex)
            activity.binding.etMessage.text?.clear()
            activity.binding.etMessage.clearFocus()
        }

        /**
         * Callback result of the broadcast. Code 0 means the engine accepted the message, so it is
         * echoed into the local list with its type and gift icon. Any other code is only logged,
         * and the input is cleared without showing the message.
         */
        private fun handleBroadcastResult(
            activity: JoinChannelActivity,
            reasonCode: Int,
            messageText: String,
            senderName: String,
            type: Int,
            giftIcon: String
        ) {
            AppController.getInstance().logger.writeLog(
                activity.TAG,
                "sendBroadcastMessage: $reasonCode"
            )
            if (reasonCode == 0) {
                activity.messagingList.add(
                    MessagingModel(
                        senderName,
                        messageText,
                        activity.userInfo?.user?.picture.orEmpty(),
                        type,
                        giftIcon
                    )
                )
                activity.binding.tvEmptyChat.visibility = View.GONE
                activity.messagingRecyclerviewAdapter?.notifyItemInserted(activity.messagingList.lastIndex)
                activity.binding.rvMessages.scrollToPosition(activity.messagingList.lastIndex)
                activity.binding.etMessage.text?.clear()
                activity.binding.etMessage.clearFocus()
            } else {
                AppController.getInstance().logger.writeLog(
                    activity.TAG,
                    "Something went wrong. Please try again later"
                )
                activity.binding.etMessage.text?.clear()
                activity.binding.etMessage.clearFocus()
            }
        }

        /**
         * Reloads the expert picture into the header and, when asked, the expert name.
         */
        private fun updateAudienceViews(activity: JoinChannelActivity, blExpertNameChangeRequired: Boolean) {
            activity.loadImageFromGlide(activity.expertProfilePic ?: "", activity.binding.ivProfileImage)
            if (blExpertNameChangeRequired) {
                activity.binding.tvExpertName.text = activity.expertName.toString()
            }
        }

        /**
         * Shows the discounted call price spanned by spannableStringForCallPrice.
         */
        private fun showCallPriceSpan(
            activity: JoinChannelActivity,
            charges: String,
            originalPriceWithSymbol: String,
            originalPriceWithBasePrice: String
        ) {
            activity.binding.tvCallPrice.setText(
                activity.spannableStringForCallPrice(
                    charges,
                    originalPriceWithSymbol,
                    originalPriceWithBasePrice
                ), TextView.BufferType.SPANNABLE
            )
        }

        /**
         * Shows only the video price per minute, formatted with priceFormat and the currency.
         */
        private fun showCallPriceText(activity: JoinChannelActivity) {
            activity.binding.tvCallPrice.text = activity.resources.getString(
                R.string.charges_min,
                activity.run {
                    StringUtils.formatPrice(activity, currencyID, String.format(priceFormat, LiveSessionConstants.EXPERT_PRICE_FOR_VIDEO_CALL))
                }
            )
        }
    
    }
    // Builds the twelve horoscope picture URLs and picks one at random for the customer
    private fun addHoroscopeProfilePicToList() {
        horoscopeProfilePicList = java.util.ArrayList()
        // Each index from 0 to 11 replaces the @INDEX_NO@ token in the template, giving one URL
        // per index.
        for (i in 0 until 12) {
            horoscopeProfilePicList?.add(
                Constants.USER_HOROSCOPE_PROFILE_PICTURE.replace("@INDEX_NO@", i.toString())
            )
        }
        // nextInt(12) returns 0 to 11, always a valid index into the twelve entries.
        val nextInt = Random().nextInt(12)
        horoscopeProfilePicList?.let {
            customerHoroscopeProfilePic = it[nextInt]
        }
    }

    /**
     * Writes this user into the expert's list node unless the is_cohost preference is set. The
     * local queue bookkeeping runs in both cases.
     */
    private fun addUserToLSTNodeOnFirebase() {
        if (!getSharedPreferences("Dashaspeaks", 0).getBoolean("is_cohost", false)) {
            agoraLiveSessionFirebaseListeners.createListNodeWithUserDetails(expertUid, userInfo, isAudioCall)
        }
        performOperationWhenUserAddedInQueue()
    }

    /**
     * Requests the wallet balance and the expert's current rates for this channel, currency and
     * user. The reply reaches onWalletBalanceChanged through walletBalanceResult. isBlock is true
     * when joining, after Connect and after a session ends, and false after a call recharge.
     */
    private fun callApiForWalletBalanceAndExpertPrice(isBlock: Boolean) {
        val request = WalletBalanceAndExpertPriceRequest(
            channelID,
            expertUid,
            currencyID,
            userId,
            isBlock
        )
        apiViewModelMain.getWalletBalanceAndExpertPrice(request)
        AppController.getInstance().logger.writeDebugLog(TAG, "callApiForWalletBalanceAndExpertPrice")
    }


    /**
     * Broadcasts "Joined!" before requesting the guest channel detail. The broadcast goes through
     * engine?, so it is dropped while no engine exists. The detail reply reaches
     * guestUserScheduledChannelDetailObserver.
     */
    private fun callGuestScheduledChannelDetailApi() {
        sendMessage("Joined!", "", giftIcon = getGiftIcon(selectedGiftId))
        apiViewModel.getGuestScheduleChannelDetail(channelID,currencyID)
    }
    /**
     * Requests the expert gift catalogue in the user's currency. handleGiftsResponse caches it
     * app-wide.
     */
    private fun callGetGiftApi() {
        apiViewModel.getGiftsResponse(currencyID,GiftTypeEnum.ExpertGift.value)
    }
    /**
     * Refreshes the wallet. onWalletRefreshChanged then re-evaluates the gift buttons.
     */
    private fun callWalletRefreshWithoutTokenApi() {
        apiViewModel.walletRefreshWithoutTxn()
    }

    /**
     * Builds the gift purchase from the current selection, expert, channel, IP, payment query
     * string, SDK level and device id. The test-user flag is re-read from preferences here, and a
     * failed read leaves it false. The reply reaches getSendGiftsResponseObserver.
     */
    private fun callSendGiftApi() {
        var isTestUser = false
        try {
            if (getSharedPreferences("Dashaspeaks", 0).getBoolean("IS_TEST_USER", false)) isTestUser = true
        }
        catch (e: Exception) { e.message }
        val sendGiftRequestModel = SendGiftRequestModel(expertUid, selectedGiftId, currencyID, selectedGiftPrice, 1, "13.42",
            isTestUser, userParamsForPayment(), OperationType.LiveSession.value, channelID.toString(), ipAddress, true,
            "${Build.VERSION.SDK_INT}", Utils.getDeviceId())
        apiViewModel.sendGift(sendGiftRequestModel)
    }

    /**
     * Must run before initUI and initObjects, which read expertUid, expertName, channelID and the
     * audio flag set here. Missing extras default to 0, null or false, except the audio flag,
     * which defaults to true.
     */
    private fun getIntents() {
        blRelaunchToConnect =  intent.getBooleanExtra("blRelaunchToConnect",false)
        isOnCallAccept = intent.getBooleanExtra(getString(R.string.is_on_call_accept), false)
        isAudioEnabled = intent.getBooleanExtra(getString(R.string.is_audio_enabled), true)
        channelID = intent.getIntExtra(getString(R.string.channel_id), 0)
        expertUid = intent.getIntExtra(getString(R.string.expert_uid_agora), 0)
        expertName = intent.getStringExtra(getString(R.string.expert_name_agora))
        expertProfilePic = intent.getStringExtra(getString(R.string.expert_profile_pic_agora))
        schd_Date = intent.getStringExtra(getString(R.string.schd_date))
        deepLinkUrl = intent.getStringExtra(getString(R.string.deep_link_url))
        isComeFromNotificationWhenAppKill = intent.getBooleanExtra(Constants.videoCallRunningKey, false)

        // Taken from userInfo rather than the intent, so a signed-out viewer joins the room as
        // user "0".
        audienceUid = userInfo?.user?.userId ?: 0
        fromNavigation = intent.getIntExtra("from_navigation", 0)
        liveSessionPrimaryKey = intent.getIntExtra(getString(R.string.live_session_primary_key), 0)
        appID = "YOUR_ZEGO_APP_ID"
        appSign = "YOUR_ZEGO_APP_SIGN"

    }


    private fun clickListeners(view: View) {
        view.setOnClickListener(this)
    }



    /**
     * Closes the overflow menu if it is open, then asks for confirmation before leaving.
     */
    private fun exitFromLiveSession() {
        AppController.getInstance().logger.writeLog(TAG, "exitFromLiveSession")
        if (bottomSheetBinding.isShowing) bottomSheetBinding.dismiss()
        showExitPopUp()
    }

    /**
     * Formats the stored wallet_balance with the currency for the gift and connect sheets.
     */
    private fun getFormattedWalletBalanceString(): String {
        val walletBalance: Float? = AppPref.getFloatPref(this@JoinChannelActivity, "wallet_balance")
        return StringUtils.formatAmount(this@JoinChannelActivity, currencyID, StringUtils.toStringValue(walletBalance))
    }

    /**
     * Finds the gift by id in the app-wide list and joins iconUrl with its icon name. It returns
     * an empty string when the list is missing or no gift matches, which is the case for the reset
     * id 0 unless a gift carries that id.
     */
    internal fun getGiftIcon(giftId: Int): String{
        val gifList = AppController.getInstance().giftsList
        if (gifList != null) {
            val gift = gifList.giftItems.find {
                it.id == giftId
            }
            if (gift != null) {
                return iconUrl.plus(gift.giftIcon)
            }
        }
        return ""
    }


    /**
     * Ends the co-host session on the server with the key saved by handleCoHostJoinSessionResult.
     * The timestamp adds Constants.lastSyncTime to the device clock. The reply reaches
     * handleEndSessionResult.
     */
    private fun callEndSessionApi() {
        AppController.getInstance().logger.writeLog(TAG, "callEndSessionApi isSessionConnected: true")
        val sessionPrimaryKey = liveSessionPrefs.getInt("co_host_session_primary_key")
        val currentTimeStamp = System.currentTimeMillis() + Constants.lastSyncTime


        val endSessionRequestModel = EndSessionRequestModel(4, 1, currentTimeStamp, true)


        // With no saved key (0) nothing is sent and no loader appears, so the UI is not reset on
        // this path.
        if (sessionPrimaryKey != 0) {
            viewModelView.getEndLiveSession(sessionPrimaryKey, endSessionRequestModel)
            val progressDialog = dialog
            if (progressDialog != null && ! progressDialog.isShowing()) progressDialog.show()
        }
    }



    /**
     * Opens the co-host session on the server for this viewer. It sends the culture code and IP
     * from preferences and the stream type from LiveSessionManager. The reply reaches
     * handleCoHostJoinSessionResult.
     */
    private fun callCoHostJoinLiveSessionApi() {
        AppController.getInstance().logger.writeLog(TAG, "callCoHostJoinLiveSessionApi")
        val culture_code: Int = sharedPrefUtil.getInt("CULTURE_CODE")
        val ip = sharedPrefUtil.getString("IP")

        val streamType: Int = this.streamType
        val softwareVersion = Build.VERSION.SDK_INT.toString()
        val coHostJoinLiveSessionRequestModel = CoHostJoinLiveSessionRequestModel(
            4, channelID, streamType, currencyId, audienceUid, expertUid, 1, "13.42",
            culture_code, true, softwareVersion, ip, 0, "", false, 0); viewModelView.getCoHostJoinLiveSession(coHostJoinLiveSessionRequestModel)
    }


    /**
     * Expands the connect sheet when the helper reports enough balance for the chosen call type.
     * Otherwise it loads recharge plans sized for a call.
     */
    private fun checkIfUserHasEnoughBalanceAndTakeActionAccordingly() {
        AppController.getInstance().logger.writeLog(TAG, "checkIfUserHasEnoughBalanceAndTakeActionAccordingly")
        val hasEnoughBalance = checkUserInfoHelper!!.hasEnoughBalance(isAudioCall)
        if (hasEnoughBalance) bottomSheetConnectedBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        else getWalletPlansList(false);

    }


    /**
     * On success the returned primaryId is saved under co_host_session_primary_key, which
     * callEndSessionApi and saveConnectedUserDetails read. The room node is created and the room
     * id recorded for this user. A success without a primaryId changes nothing.
     */
    private fun handleCoHostJoinSessionResult(result: NetworkResult<CoHostJoinLiveSessionResponseModel>) {
        dialog.dismiss()
        if (result is NetworkResult.Success) {
            AppController.getInstance().logger.writeLog(TAG, "getCoHostJoinSessionObserver: ${result.data}")
            if (result.data?.result != null) {
                result.data.result?.primaryId?.let { primaryId ->
                    val sessionPrimaryKey = primaryId.toInt()
                    liveSessionPrefs.setInt("co_host_session_primary_key", sessionPrimaryKey)
                    connectUserOnVideoCallWithExpertOnLiveSession()
                    UtilsKotlin.setRoomLsid(audienceUid.toString(), sessionPrimaryKey.toString())
                }
            }
        } else if (result is NetworkResult.Error) {
            AppController.getInstance().logger.writeLog(TAG, "CoHostJoinLiveSession api error")
            blKeepUTCNode = true
            onExpertCallDecline(expertUid)
            AppController.getInstance().logger.writeLog(TAG, "on exit queue")
        } else {
            AppController.getInstance().logger.writeLog(TAG, "Something went wrong")
        }
    }

    /**
     * Success removes the Firebase nodes and resets the UI, clears this user's rooms, reloads the
     * wallet with isBlock true and reloads offers. An error resets only the UI and flags.
     */
    private fun handleEndSessionResult(result: NetworkResult<*>) {
        dialog.dismiss()
        if (result is NetworkResult.Success) {
            AppController.getInstance().logger.writeLog(TAG, "getEndSessionObserver success:" + result.data)
            val progressDialog = dialog
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss()
            updateFirebaseNodes()
            UtilsKotlin.removeRooms(audienceUid.toString())
            callApiForWalletBalanceAndExpertPrice(true)
            customerOfferLoader.loadOffers { }
        } else if (result is NetworkResult.Error) {
            AppController.getInstance().logger.writeLog(TAG, "getEndSessionObserver error")
            updateUIAndFlagsOnEndCall()
        }
    }

    /**
     * A non-null list replaces AppController's cached gifts, which handleLiveChannelCheck reuses
     * on later joins instead of calling the API again.
     */
    private fun handleGiftsResponse(response: GiftsListResponseModel?) {
        AppController.getInstance().logger.writeLog(TAG, "getGiftsResponseObserver Response is: $response")
        if (response != null) {
            AppController.getInstance().giftsList = response
            setGiftResponseList()
        }
    }


    /**
     * Reads the isAddedInQueue flag kept on this expert's entry in LiveSessionManager's static
     * map. It is false when the map or the entry is missing.
     */
    internal fun getIsUserAddedInWaitingQueueList() :Boolean  {
        val mHashMapEIDQueue = LiveSessionManager.hashMapEIDQueue
        val psychicObjectForListeners = mHashMapEIDQueue?.get(expertUid) as PsychicObjectForListeners?
        val isAddedInQueue = psychicObjectForListeners?.isAddedInQueue ?: false
        AppController.getInstance().logger.writeLog(TAG, "getIsUserAddedInWaitingQueueList isAddedInQueue: $isAddedInQueue");return isAddedInQueue
    }




    /**
     * Reads liveChannelsReference/<expertUid>/cid once and reports whether it equals channelID.
     * For example, a stored 4521 with channelID 4521 gives true, and a missing node gives false.
     */
    private fun getLiveChannelExists(isExist: (isExist: Boolean) -> Unit) {
        val liveValue = AppController.getInstance().liveChannelsReference
        val expertReference = liveValue.child(expertUid.toString()).child("cid")
        expertReference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {

                if (snapshot.exists()) {
                    if (snapshot.value != null) {
                        if (snapshot.value.toString().toInt() == channelID) isExist(
                            true
                        )
                        else isExist(false)
                    }
                } else isExist(false)
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    /**
     * The order matters. The engine must exist before setDefaultConfig and setEventHandler use it,
     * and the event handler is attached before loginRoom so the room callbacks reach
     * JoinChannelEventHandler.
     */
    private fun connectAsAudience(){
        AppController.getInstance().logger.writeLog(TAG, "connectAsAudience method call")
        showUIViewsForAudience(true)
        initEngineAndUser()
        setDefaultConfig();setEventHandler();loginRoom()}


    private fun downloadAndSaveGiftsZip(giftId: String, isPlayAnimation: Boolean) {
        val url = URL(animationUrl + giftId + ".json")
        // Downloads the gift's animation JSON into app storage and optionally plays it
        Thread {
            try {
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.doInput = true
                    // A 1200 ms connect timeout keeps a slow server from holding the thread.
                    connection.connectTimeout = 1200
                    connection.connect()
                    // Only a 200 response is saved. Anything else leaves any earlier file for this
                    // gift untouched.
                    if (connection.responseCode == 200) {
                        val inputStream = BufferedInputStream(connection.inputStream, 5120)
                        val fileName = "GiftJson$giftId"
                        try {
                            val file = File(filesDir, fileName)
                            // An existing file for the gift is deleted first, so a new download
                            // replaces it whole instead of being appended.
                            if (file.exists()) file.delete()
                            val buffer = ByteArray(5120)
                            file.createNewFile()
                            val outputStream = FileOutputStream(file)
                            try {
                                // Copies in 5120-byte chunks until read returns a negative count
                                // at end of stream.
                                while (true) {
                                    val read = inputStream.read(buffer)
                                    if (read < 0) break
                                    outputStream.write(buffer, 0, read)
                                }
                                outputStream.flush()
                            } finally {
                                outputStream.close()
                            }
                        } finally {
                            inputStream.close()
                        }
                        if (isPlayAnimation) {
                            // The saved file is opened on this background thread, and the stream
                            // is handed to the UI thread for the animation view.
                            val animationStream = applicationContext.openFileInput(fileName)
                            runOnUiThread {
                                binding.giftAnimationView.setAnimation(animationStream, giftId)
                                binding.giftAnimationView.playAnimation()
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                // Any network or file error is printed and dropped, with no retry or message.
                e.printStackTrace()
            }
        }.start()
    }




    /**
     * Posts the reset of the co-host views for when another co-host leaves, restores the expert
     * name and request button, then stops the session timer.
     */
    private fun hideUIViewsWhenOtherUserDisconnectedAsCoHost() {
        this.runOnUiThread {
            binding.coHostVideoContainer.setVisibility(View.GONE)
            binding.coHostActionsLayout.setVisibility(View.GONE)
            binding.tvCoHostTimer.setVisibility(View.GONE)
            binding.coHostTimerLayout.setVisibility(View.GONE)
            binding.tvHostName.setText(expertName)
            binding.tvCoHostTimer.setText("")
            binding.endCoHostButton.setVisibility(View.GONE)
            binding.requestCoHostButton.setVisibility(View.VISIBLE)
        }
        stopSessionTimer();
    }

    /**
     * Called once the channel is confirmed live. It registers the room listener, joins the engine
     * room, attaches the chat adapter, reads the queue status and re-registers the queue list
     * listener. The old listener reference is cleared before re-registering. The chat scroll
     * listener is added last.
     */
    internal fun initConnections() {
        registerRoomListener()
        connectAsAudience()

        setMessagingAdapter()

        registerQueueListener()

        // The listener reference is cleared so registerQueueListChildListener attaches a fresh
        // one.
        agoraLiveSessionFirebaseListeners.waitingQueueListChildEventListener = null;
        registerQueueListChildListener()

        setMessagingListener()
    }


    /**
     * Takes a window token from the comment sheet's focused view, or from the window's decor view
     * when nothing has focus.
     */
    private fun hideKeyboard() {
        val imm =
            this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((bottomSheetAddMsgDialog.currentFocus ?: window.decorView).windowToken, 0)
    }

    /**
     * Fetches recharge plans sized to the call. expertRate is the chosen call's rate from the last
     * wallet response times EXPERT_MIN_MINUTES_FOR_VIDEO_CALL, or 0 for gifts. For example, a rate
     * of 20 and a minimum of 5 requests plans for 100.
     */
    private fun getWalletPlansList(isFromGiftsBottomSheet: Boolean) {
        AppController.getInstance().logger.writeLog(TAG, "getWalletPlansList")

        val videoCallAmount = walletBalanceAndExpertPriceResponse?.v?.cr ?: 0.0

        val audioCallAmount = walletBalanceAndExpertPriceResponse?.a?.cr ?: 0.0

        val updatedAmount = if (isAudioCall) audioCallAmount else videoCallAmount

        // The user id here comes from the user_id preference, not from userInfo.
        val prefs = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
        val userId = prefs.getInt("user_id", 0)
        val planRequest = WalletRequest().apply {
            platForm = 1
            currencyId = currencyID
            this.userId = userId
            expertRate = if (isFromGiftsBottomSheet) 0.0 else updatedAmount * com.valmedor.agora.helper.LiveSessionConstants.EXPERT_MIN_MINUTES_FOR_VIDEO_CALL
            expertId = expertUid
            IncludeCustomPlan = false
        }

        val apiInterface = RetrofitFactory.createRetrofit(this, "https://api.tarot-app.example/api/").create(
            ApiInterface::class.java
        )

        if (com.valmedor.util.isNetworkAvailable(this)) {
            apiInterface.getAstroMobilePlansCall(planRequest)
                .enqueue(object : Callback<ApiResponse<WalletViewModel>> {
                    override fun onResponse(
                        call: Call<ApiResponse<WalletViewModel>>,
                        response: Response<ApiResponse<WalletViewModel>>
                    ) {
                        // The reply's balance is stored under wallet_balance, which
                        // userWalletBalance and the balance texts read.
                        response.body()?.let { apiResponse ->
                            apiResponse.getResult()?.let { result ->
                                AppPref.putFloatPref(
                                    applicationContext,
                                    "wallet_balance",
                                    result.balance.toFloat()
                                )
                                // The sheet opens only when the response has plans and no plans
                                // sheet is already showing.
                                result.rechargePlans?.let { plans ->
                                    paymentBottomSheetDialog?.let { dialog ->
                                        if (!dialog.isShowing) {
                                            showWalletBalanceBottomSheetDialog(
                                                apiResponse.getResult()?.rechargePlans ?: ArrayList(),
                                                isFromGiftsBottomSheet
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Failures are only logged, and the user sees no message.
                    override fun onFailure(
                        call: Call<ApiResponse<WalletViewModel>>,
                        t: Throwable
                    ) {
                        AppController.getInstance().logger
                            .writeLog(TAG, "exception in getChatSessionsPlans api: ${t.message}")
                    }
                })
        } else {
            showMessageDialog(this, this.getString(R.string.poor_network))
        }
    }

    /**
     * Swaps the waiting layout for the live layout. When online it shows the loader and starts the
     * matching request. Signed-in users fetch the wallet unless launched from a killed-app
     * notification. Guests fetch the schedule detail unless they came from the notification path.
     */
    internal fun hideWaitingLayout() {
        this.runOnUiThread {
            binding.liveSessionLayout.setVisibility(View.VISIBLE)
            binding.layoutWaiting.root.setVisibility(View.GONE)
        }

        if (isNetworkAvailable(this)) {

            this.runOnUiThread {
                if (!dialog.isShowing()) {
                    dialog.show()
                }
            }

            // The loader shown here is closed by onWalletBalanceChanged or by the guest detail
            // observer.
            if (AppPref.getBooleanPref(this, "is_logged_in")) {
                if (!isComeFromNotificationWhenAppKill) {
                    callApiForWalletBalanceAndExpertPrice(true);
                }
            } else {
                if (fromNavigation != FromNavigation.FromAgoraNotification.value) {
                    callGuestScheduledChannelDetailApi()
                }
            }
        }
    }

    /**
     * Creates the engine in the high-quality video call scenario. audienceUid must already be set,
     * because it becomes the ZegoUser id used to log in.
     */
    private fun initEngineAndUser() {
        val profile = ZegoEngineProfile()
        // The app id is a placeholder in this source ("YOUR_ZEGO_APP_ID"); one that is not a number
        // goes to the engine as 0, as ZegoLiveSessionFragment passes it.
        profile.appID = appID.toLongOrNull() ?: 0L
        profile.appSign = appSign
        profile.scenario = ZegoScenario.HIGH_QUALITY_VIDEO_CALL
        profile.application = application
        engine = ZegoExpressEngine.createEngine(profile, null)

        zegoUser = ZegoUser(audienceUid.toString())
    }

    /**
     * Creates view models, prefs and helpers, attaches every LiveData observer and reads the
     * currency, test-user and IP settings. It needs getIntents (for the expert and channel) and
     * initUI (for apiViewModel) to have run first.
     */
    private fun initObjects() {
        viewModelView = ViewModelProvider(this)[AgoraApiViewModel()::class.java]
        liveSessionPrefs = LiveSessionPrefs(this)
        apiViewModelMain = ViewModelProvider(this)[ApiViewModel()::class.java]

        viewModelView = ViewModelProvider(this)[AgoraApiViewModel()::class.java]
        checkUserInfoHelper = CheckUserInfoHelper(this)
        // Takes the listener from LiveSessionManager's clone for this expert, or from a newly
        // created entry holding the intent's expert and channel details when the clone is null.
        agoraLiveSessionFirebaseListeners = (liveSessionManager!!.clonePsychicObjectForEID(
            expertUid,
            checkUserInfoHelper
        )
            ?: liveSessionManager!!.createAndAddPsychicObjectForListener(
                expertUid, expertName, expertProfilePic, channelID, schd_Date, isAudioEnabled, checkUserInfoHelper
            )).agoraListener

        liveSessionPrefs = LiveSessionPrefs(this)

        // Observers are bound to this activity's lifecycle, so they stop receiving values once it
        // is destroyed.
        apiViewModelMain.walletBalanceResult.observe(this@JoinChannelActivity, walletBalanceObserver)

        viewModelView.joinCoHostLiveSessionResponse.observe(
            this@JoinChannelActivity,
            getCoHostJoinSessionObserver
        )
        viewModelView.endSessionModelResponse.observe(this@JoinChannelActivity, getEndSessionObserver)

        apiViewModel.guestScheduleChannelDetailResult.observe(
            this@JoinChannelActivity,
            guestUserScheduledChannelDetailObserver
        )
        apiViewModel.giftsResult.observe(this@JoinChannelActivity, getGiftsResponseObserver)
        apiViewModel.sendGiftLiveData.observe(this@JoinChannelActivity, getSendGiftsResponseObserver)
        apiViewModel.walletRefreshResult.observe(this@JoinChannelActivity, walletRefreshObserver)

        apiViewModel.removeFavResult.observe(this,removeFavObserver)
        apiViewModel.addFavResult.observe(this,addFavObserver)


        currencyID = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("CURRENCY_ID", 0)
        isTestUser = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getBoolean("IS_TEST_USER", false)
        priceFormat = if (currencyID == 1) "%.0f" else "%.2f"

        // An audio stream recorded for this expert preselects an audio call for pricing and plans.
        if (this.streamType == StreamType.Audio.value) {
            isAudioCall = true
        }

        ipAddress = sharedPrefUtil.getString(
            "IP"
        )
        cleverTapTrackingEvent = CleverTapTrackingEvent(this)
        configFilesUpdateHelper = ConfigFilesUpdateHelper(this)
        permissionUtils = PermissionUtils(this, this, this)
    }

    /**
     * Routes every toolbar and control view to onClick, creates the three bottom-sheet dialogs and
     * fills the expert detail views. It also creates apiViewModel, which initObjects depends on.
     */
    private fun initUI() {
        clickListeners(binding.ivSend)
        clickListeners(binding.rlCall)

        clickListeners(binding.ivMenu)
        clickListeners(binding.ivHeart)
        clickListeners(binding.llWaitingQueue)
        clickListeners(binding.ivExitQueue)
        clickListeners(binding.ivEndCall)
        clickListeners(binding.tvAddComment)

        clickListeners(binding.ivAudio)
        clickListeners(binding.ivVideoo)
        clickListeners(binding.ivMinimize)
        clickListeners(binding.tvNewMsg)
        clickListeners(binding.ivSendGift)
        clickListeners(binding.ivShare)

        clickListeners(binding.ivCross)
        clickListeners(binding.llExpName)

        // The dialogs are created once here. Later openings only replace their content views.
        bottomSheetBinding = BottomSheetDialog(this@JoinChannelActivity, R.style.SheetDialog)
        bottomSheetAddMsgDialog = BottomSheetDialog(this@JoinChannelActivity, R.style.DialogStyle)
        paymentBottomSheetDialog = BottomSheetDialog(this@JoinChannelActivity, R.style.SheetDialog)

        if (expertName != null) {
            binding.layoutExpertDetail.tvExpertName.text = expertName.toString()
        }

        expertProfilePic?.let { loadImageFromGlide(it, binding.layoutExpertDetail.ivProfile) }

        if (schd_Date != null && schd_Date!!.isNotEmpty()) {
            val strDate = schd_Date ?: ""
            binding.layoutExpertDetail.tvSessionDate.visibility = View.GONE
            binding.layoutExpertDetail.tvSessionDate.text = resources.getString(R.string.live_session_on_dt, strDate)
        } else {
            binding.layoutExpertDetail.tvSessionDate.visibility = View.GONE
        }

        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.context = this
        apiViewModel.activity = this

        // The favourite button is only shown to logged-in users
        if (userInfo == null) {
            binding.ivHeart.visibility = View.GONE
        } else {
            binding.ivHeart.visibility = View.VISIBLE
        }


        // Tracks gift animations on the lottie view. End and cancel hide the view and clear both
        // playing flags, so a new gift can start.
        binding.lottieGiftAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isRemoteGiftAnimationPlaying = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isMyGiftAnimationPlaying = false
                isRemoteGiftAnimationPlaying = false
                binding.lottieGiftAnimation.visibility = View.GONE

            }

            override fun onAnimationCancel(animation: Animator) {
                isMyGiftAnimationPlaying = false
                isRemoteGiftAnimationPlaying = false
                binding.lottieGiftAnimation.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

    }


    private fun isWhatsAppInstalled(): Boolean {
        val packageManager = packageManager
        var whatsappInstalled: Boolean
        try {
            whatsappInstalled = true
            // getPackageInfo throws NameNotFoundException when the package is absent, which flips
            // the result to false.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            whatsappInstalled = false
        }
        return whatsappInstalled
    }

    /**
     * Publishes local media first, then switches to the co-host layout and starts the toolbar
     * timer as this user's session.
     */
    private fun joinAsCoHost() {
        setupLocalVideoAsCoHost()
        showUIViewsForCoHost()
        AppController.getInstance().logger.writeLog(TAG, "joinAsCoHost routine")
    }


    /**
     * Restores the audience controls with mic and camera marked on, then stops publishing and
     * preview.
     */
    private fun leaveCoHostAndJoinAudience() {
        AppController.getInstance().logger.writeLog(TAG, "leaveCoHostAndJoinAudience routine")
        runOnUiThread {
            binding.coHostControls.visibility = View.GONE
            binding.audienceControls.visibility = View.VISIBLE
            isLocalAudioEnabled = true
            isLocalVideoEnabled = true

            binding.ivVideoo.setImageDrawable(
                AppCompatResources.getDrawable(
                    this, R.drawable.ic_video_enable
                )
            )
            binding.ivAudio.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_voice_enable))

            binding.ivVideoo.visibility = View.VISIBLE
            binding.coHostVideoView.visibility = View.GONE
            binding.coHostBadge.visibility = View.GONE
            isOnCallAccept = false
            isAudience = true
        }
        stopPreview()
        // Back in the audience, the live stream must stay audible.
        engine?.muteSpeaker(false)
    }


    /**
     * Acts only while a live call is marked running. The stored connected-session detail is
     * cleared in either case.
     */
    internal fun leaveCurrentCall() {
        AppController.getInstance().logger.writeLog(
            TAG,
            "leaveCurrentCall blIsLiveCallRunning:${agoraLiveSessionFirebaseListeners.blIsLiveCallRunning}"
        )

        if (agoraLiveSessionFirebaseListeners.blIsLiveCallRunning) {
            if (blRemoveUTCNode) callEndSessionApi() else updateUIAndFlagsOnEndCall()
        }

        tinyDB.putString(Constants.connectedLiveSessionDetailKey, "")
    }


    /**
     * Skips loading once the activity is destroyed, since Glide.with on a destroyed activity
     * throws. Other errors are printed.
     */
    private fun loadImageFromGlide(profileUrl: String, imageView: ImageView) {
        try {
            if (!isDestroyed) {
                Glide.with(this@JoinChannelActivity).load(profileUrl).circleCrop()
                    .placeholder(R.drawable.photo_placeholder_new)
                    .error(R.drawable.photo_placeholder_new).into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Logs out of the channel room, detaches the handler and destroys the engine. The field is
     * nulled, so later engine? calls do nothing and a second call only logs.
     */
    private fun logOutZegoRoom() {
        engine?.let { engine ->

            engine.logoutRoom(channelID.toString())
            this.engine?.setEventHandler(null)
            this.engine = null
            ZegoExpressEngine.destroyEngine(null)
            AppController.getInstance().logger.writeLog(TAG, "engine logout")
        } ?: AppController.getInstance().logger.writeLog(TAG, "engine null")
    }

    /**
     * Joins the channel room with a token from CommonMethods.generateZegoToken for this channel
     * and user, and asks for user status notifications.
     */
    private fun loginRoom() {
        val config = ZegoRoomConfig()
        config.isUserStatusNotify = true
        config.token = CommonMethods.generateZegoToken(
            channelID.toString(),
            audienceUid.toString()
        )
        engine?.loginRoom(
            channelID.toString(), zegoUser, config
        ) { result, extendedData ->
            AppController.getInstance().logger.writeLog(TAG, "loginRoom::$result extendedData: $extendedData")
            // Result 0 is success. A launch that already carried an accepted call then starts the
            // co-host join.
            if (result == 0) {
                isAudience = true
                if (isOnCallAccept) {
                    onExpertCallAccept(expertUid)
                }
            } else {
                AppController.getInstance().logger.writeLog(TAG, "login error::$result")
            }
        }
    }



    /**
     * Opens the checkout with the plan JSON, expert id, insufficient-balance texts and operation
     * type. The gift flag decides which launcher receives the result.
     */
    private fun navigateToPaymentScreen(
        model: PlanViewModel,
        isFromGiftsBottomSheet: Boolean,
        operationType: Int
    ) {
        AppController.getInstance().logger.writeLog(TAG, "navigateToPaymentScreen")
        val intent = Intent(apiViewModel.context, CheckoutAllPayments::class.java)
        intent.putExtra("extra_planviewmodel", Gson().toJson(model))
        intent.putExtra("NOTIFICATION_ACTION", notificationAction)
        intent.putExtra("ExpertId", expertUid)
        val insufficientTitle = resources.getString(R.string.insufficient_title_login)
        val insufficientDesc = this.intent.getStringExtra("insu_desc")
        intent.putExtra("insu_tit", insufficientTitle)
        intent.putExtra("insu_desc", insufficientDesc)
        intent.putExtra("extra_operation_type", operationType)
        // Flat-cashback plans send flatCashback as the discount. Other offers pick discountOf or
        // cashbackOf by type, and 0.0 when no branch matches.
        if (model.offerType == CouponOfferType.FlatCashback.value) {
            val detail = CouponDetail()
            detail.couponCode = model.couponCode
            detail.id = model.couponId
            detail.discount = model.flatCashback
            val offerType = CouponOfferType.FlatCashback.value
            intent.putExtra("extra_coupondetail", Gson().toJson(detail))
            intent.putExtra("extra_coupon_offertype", offerType)
        } else {
            val detail = CouponDetail()
            detail.couponCode = model.couponCode
            detail.id = model.couponId
            // offerType must be non-null on this branch; the !! throws otherwise.
            val offerType: Int = model.offerType!!
            detail.discount = when {
                offerType == 1 && notificationAction == 3 ->
                    com.valmedor.util.SharedSteps.discountOf(model)
                offerType == 2 && notificationAction == 3 ->
                    com.valmedor.util.SharedSteps.cashbackOf(model)
                offerType == CouponOfferType.COUPON.value ->
                    com.valmedor.util.SharedSteps.discountOf(model)
                offerType == CouponOfferType.CASHBACK.value ->
                    com.valmedor.util.SharedSteps.cashbackOf(model)
                else -> 0.0
            }
            intent.putExtra("extra_coupondetail", Gson().toJson(detail))
            intent.putExtra("extra_coupon_offertype", offerType)
            intent.putExtra("NOTIFICATION_ACTION", notificationAction)
        }
        // The gift launcher's result refreshes the wallet for gifts, and the other launcher's
        // result re-reads the wallet and prices.
        if (isFromGiftsBottomSheet) {
            startForGiftsResult.launch(intent)
        } else {
            startForResult.launch(intent)
        }
    }

    /**
     * Debounced by CheckButtonClick. Signed-out users go to login, online users toggle the
     * favourite (nothing happens while expertUid is 0), and offline users get the no-internet
     * dialog.
     */
    private fun onClickFavourite() {
        if (!CheckButtonClick.isClickTooSoon()) {
            when {
                userInfo == null -> {
                    openLoginActivity()
                }

                isNetworkAvailable(this) -> {
                    if (expertUid != 0) {
                        if (isExpertFavourite) {
                            onFavouriteRemoveMark()
                        } else {
                            onFavouriteMark()
                        }
                    }
                }

                else -> {
                    showTitledMessageDialog(
                        this,
                        getString(R.string.no_internet_title),
                        getString(R.string.no_internet_desc)
                    )
                }
            }
        }
    }

    /**
     * The icon and toast change before the request is sent. Only a no-internet failure is reported
     * back through the observer.
     */
    private fun onFavouriteRemoveMark() {
        if (userInfo != null) {
            updateFavoriteIcon(false)
            apiViewModel.removeFav(expertUid)
        } else {
            showMessageDialog(this, resources.getString(R.string.toremovefav))
        }
    }

    private fun onFavouriteMark() {
        if (userInfo != null) {
            updateFavoriteIcon(true)
            apiViewModel.addFav(expertUid)
        } else {
            showMessageDialog(this, resources.getString(R.string.toaddfav))
        }
    }

    /**
     * Needs the wallet response loaded, else it returns silently. It flags Connect, clears this
     * user's rooms and re-fetches the balance. The queue entry is added in onWalletBalanceChanged
     * once that balance arrives.
     */
    private fun onConnectBtnClick() {
        if (walletBalanceAndExpertPriceResponse == null)
            return
        isConnectNowBtnClicked = true
        // Rooms left from an earlier session for this user are cleared before joining the queue.
        UtilsKotlin.clearRoomsForUser(audienceUid.toString())
        if (isNetworkAvailable(mActivity))
            callApiForWalletBalanceAndExpertPrice(true)
        runOnUiThread { collapseConnectedBehavior(this) }
    }

    /**
     * Starts login with the login navigation value and closes this screen.
     */
    fun openLoginActivity() {
        val intent = TarotUtils.getLoginIntent(this)
        intent.putExtra("from_navigation", FromNavigation.ForLogin.value)
        intent.putExtra("NOTIFICATION_ACTION", 19)
        startActivity(intent)
        finish()
    }

    /**
     * Starts MainActivity in a new, cleared task, then finishes this activity and the others in
     * its affinity.
     */
    fun openMainActivity() {
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.putExtra("NOTIFICATION_ACTION", 19)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(mainIntent)
        finishAffinity()
    }

    /**
     * Starts listening for the user-to-connect node and records the expert and call stream type in
     * LiveSessionManager. It then marks the user as queued and refreshes the queue views.
     */
    private fun performOperationWhenUserAddedInQueue() {
        AppController.getInstance().logger.writeLog(
            TAG,
            "performOperationWhenUserAddedInQueue routine"
        )
        registerUTCListener()

        if (liveSessionManager != null) {
            val streamType: Int = if (isAudioCall) {
                StreamType.Audio.value
            } else {
                StreamType.Video.value
            }
            liveSessionManager!!.putExpertIDToQueue(
                expertUid,
                expertName,
                expertProfilePic,
                streamType
            )
        }
        writeFlagInLiveSessionManagerForUserAddedInQueue(true)
        updateUIWhenUserAddOrRemoveInQueue()
    }

    private fun printWaitListInLogs() {
        for (queueUser in queueList) {
            AppController.getInstance().logger.writeLog(
                TAG,
                "LST node -> name: " + queueUser.nm + " bt:" + queueUser.bt
            )
        }
    }

    /**
     * Minutes since the time stored under QT, measured with the device clock plus
     * Constants.serverTimeOffset. For example, 90,000 ms later gives 1.5. It returns 0.0 when
     * nothing positive is stored.
     */
    private fun readTimeLapsedInChat(): Double {
        val queueTime = liveSessionPrefs.getLong("QT")
        val timeLapsedInChat = if (queueTime > 0) {
            val timeNow = System.currentTimeMillis() + Constants.serverTimeOffset
            val lapsedMinutes = (timeNow.toDouble() - queueTime) / (60 * 1000)
            AppController.getInstance().logger.writeLog(TAG, "timeNow: $timeNow")
            AppController.getInstance().logger.writeLog(TAG, "timeLapsedInChat: $lapsedMinutes")
            lapsedMinutes
        } else {
            0.0
        }
        return timeLapsedInChat
    }

    /**
     * Starts this same activity again with the expert, channel and schedule taken from psychicObject, and
     * with blRelaunchToConnect set to true. A null psychicObject falls back to ids of 0, empty strings and
     * audio enabled.
     */
    private fun refreshLiveSessionActivity(psychicObject: PsychicObjectForListeners?) {
        val intent = Intent(mActivity, JoinChannelActivity::class.java)

        intent.putExtra(resources.getString(R.string.audience_uid_agora), userId)
            .putExtra(resources.getString(R.string.expert_uid_agora), psychicObject?.expertID ?: 0)
            .putExtra(resources.getString(R.string.is_on_call_accept), true)
            .putExtra(resources.getString(R.string.channel_id), psychicObject?.channelID ?: 0)
            .putExtra(resources.getString(R.string.expert_name_agora), psychicObject?.expertName ?: "")
            .putExtra(resources.getString(R.string.expert_profile_pic_agora), psychicObject?.expertImage ?: "")
            .putExtra(resources.getString(R.string.schd_date), psychicObject?.scheduledDate ?: "")
            .putExtra(resources.getString(R.string.is_audio_enabled), psychicObject?.isAudioEnabled ?: true)
            .putExtra("blRelaunchToConnect", true)
        startActivity(intent)
    }

    private fun registerQueueListChildListener() {
        agoraLiveSessionFirebaseListeners.addChildEventListenerToWaitingQueueList(expertUid)
        AppController.getInstance().logger.writeLog(TAG, "registerQueueListChildListener")
    }

    /**
     * Skipped when the channel id is 0, as when the intent lacked it.
     */
    private fun registerQueueListener() {
        if (channelID != 0) {
            agoraLiveSessionFirebaseListeners.getQueueStatus(channelID.toString() + "", expertUid)
            AppController.getInstance().logger.writeLog(TAG, "registerQueueListener")
        }
    }


    private fun registerRoomListener() {
        agoraLiveSessionFirebaseListeners.addRoomChildEventListener(expertUid)
    }

    private fun registerUTCListener() {
        agoraLiveSessionFirebaseListeners.getUserToConnectID(expertUid)
        AppController.getInstance().logger.writeLog(TAG, "registerUTCListener")
    }



    private fun removeQueueListChildListener() {
        agoraLiveSessionFirebaseListeners.removeChildEventListenerToWaitingQueueList(expertUid)
        AppController.getInstance().logger.writeLog(TAG, "removeQueueListChildListener")
    }

    /**
     * Saves the connected session's launch values and the saved co-host key as JSON in tinyDB.
     * onPause calls it only while this user holds the room node.
     */
    private fun saveConnectedUserDetails() {
        val sessionDetail = JSONObject()
        sessionDetail.put("blRelaunchToConnect", false)
        sessionDetail.put(getString(R.string.is_on_call_accept), isOnCallAccept)
        sessionDetail.put(getString(R.string.is_audio_enabled), isAudioEnabled)
        sessionDetail.put(getString(R.string.channel_id), channelID)
        sessionDetail.put(getString(R.string.audience_uid_agora), audienceUid)
        sessionDetail.put(getString(R.string.expert_uid_agora), expertUid)
        sessionDetail.put(getString(R.string.expert_name_agora), expertName)
        sessionDetail.put(getString(R.string.expert_profile_pic_agora), expertProfilePic)
        sessionDetail.put(getString(R.string.schd_date), schd_Date)
        sessionDetail.put(getString(R.string.live_session_primary_key), liveSessionPrefs.getInt("co_host_session_primary_key"))
        sessionDetail.put(Constants.isCallInviteShown, true)
        sessionDetail.put(Constants.isVideoCallRunning, true)
        tinyDB.putString(Constants.connectedLiveSessionDetail, Gson().toJson(sessionDetail))
    }

    /**
     * Collapses the gift sheet, cancels any running gift animation, plays the chosen gift and
     * broadcasts a type-2 message with the gift id and icon.
     */
    private fun sendGiftMessageAndPlayAnimation() {
        if (::bottomSheetSendGiftBehavior.isInitialized) {
            if (bottomSheetSendGiftBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetSendGiftBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        binding.giftAnimationView.cancelAnimation()
        isMyGiftAnimationPlaying = true
        playAnimation(selectedGiftId.toString())
        sendMessage("Sent $selectedGiftName", selectedGiftId.toString(), 2, getGiftIcon(selectedGiftId))
    }

    /**
     * Adds a local system message with the app name, the monitor text and the launcher icon. It is
     * never broadcast.
     */
    internal fun sendLocalMessageForUserViolationPolicy() {
        messagingList.add(
            MessagingModel(
                getString(RazorpayR.string.app_name),
                getString(R.string.live_monitor_message),
                resources?.getDrawable(R.mipmap.ic_launcher_round)
            )
        )
        binding.tvEmptyChat.visibility = View.GONE
        messagingRecyclerviewAdapter?.notifyItemInserted(messagingList.lastIndex)
        binding.rvMessages.scrollToPosition(messagingList.lastIndex)
        binding.etMessage.text?.clear()
        binding.etMessage.clearFocus()
    }

    private fun sendMessage(
        msg: String,
        giftId: String,
        type: Int = 1,
        giftIcon: String
    ) {
        try {
            // The text is normalized, its whitespace collapsed and its markup escaped before both
            // the block check and the broadcast, so the sender sees the same cleaned text.
            val safeMsg = StringUtils.escapeMarkup(StringUtils.collapseWhitespace(StringUtils.normalizeText(msg)))
            val isBlocked = StringUtils.containsBlockedWord(safeMsg)

            val ud = userInfo
            val user = ud?.user
            val rawName = user?.firstName ?: user?.displayName
            // An empty or missing first name falls back to the display name, and then to "User".
            val senderName = rawName?.takeIf { it.isNotEmpty() } ?: "User"

            val jsonData = JSONObject()
            // A blank user picture falls back to the random horoscope avatar chosen when the
            // channel was confirmed.
            val resolvedImg = user?.picture.orEmpty().ifBlank {
                customerHoroscopeProfilePic.orEmpty()
            }
            jsonData.put("img", resolvedImg)
            if (senderName.isNotEmpty()) {
                jsonData.put("nm", senderName)
            } else {
                jsonData.put("nm", "User")
            }
            jsonData.put("uid", (user?.userId ?: 0).toString() + "")
            jsonData.put("msg", safeMsg)
            // typ is 1 for chat and 2 for gifts, and gid is empty for chat.
            jsonData.put("typ", type)
            jsonData.put("gid", giftId)

            // A blocked message is only shown to the sender and never broadcast
            if (isBlocked) {
                runOnUiThread { appendOwnMessage(this, safeMsg, senderName) }
                return
            }
            // The engine callback posts handleBroadcastResult to the UI thread, so a message
            // appears locally only after the engine reports success.
            engine?.sendBroadcastMessage(
                channelID.toString(),
                jsonData.toString()
            ) { errorCode, _ ->
                runOnUiThread { handleBroadcastResult(this, errorCode, safeMsg, senderName, type, giftIcon) }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun setDataToUIViewsForAudience(blExpertNameChangeRequired: Boolean) {
        AppController.getInstance().logger.writeLog(TAG, "setDataToUIViewsForAudience")
        runOnUiThread { updateAudienceViews(this, blExpertNameChangeRequired) }
    }

    /**
     * Enables custom GL-texture capture on the auxiliary channel and binds aspect-fill canvases to
     * the remote and co-host views. The canvases must exist before streams are played into them.
     */
    private fun setDefaultConfig() {
        captureConfig = ZegoCustomVideoCaptureConfig()
        captureConfig!!.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
        engine?.enableCustomVideoCapture(true, captureConfig, ZegoPublishChannel.AUX)
        remoteZegoCanvasView = ZegoCanvas(binding.remoteVideoView)
        cohostZegoCanvasView = ZegoCanvas(binding.cohostVideoView)
        remoteZegoCanvasView?.viewMode = ZegoViewMode.ASPECT_FILL
        cohostZegoCanvasView?.viewMode = ZegoViewMode.ASPECT_FILL
    }

    private fun setEventHandler() {
        engine?.setEventHandler(
            JoinChannelEventHandler(this)
        )
    }

    /**
     * A discount above zero shows the video price and the base price in one spanned text.
     * Otherwise only the video price is shown.
     */
    private fun setExpertCallPrice(discount: Double) {
        if (discount > 0) {
            val minWithDiscount = resources.getString(R.string.per_minute)
            val originalPrice = String.format(priceFormat, LiveSessionConstants.EXPERT_PRICE_FOR_VIDEO_CALL)
            val originalPriceWithSymbol = "${StringUtils.formatPrice(this,currencyID,originalPrice)}$minWithDiscount"

            val originalBasePrice = String.format(priceFormat, LiveSessionConstants.EXPERT_BASE_PRICE_FOR_VIDEO_CALL)
            val originalPriceWithBasePrice = "${StringUtils.formatPrice(this,currencyID,originalBasePrice)}$minWithDiscount"
            val charges = resources.getString(
                R.string.charges_wx_min,
                originalPriceWithSymbol,
                "\n$originalPriceWithBasePrice"
            )

            runOnUiThread {
                showCallPriceSpan(
                    this,
                    charges,
                    originalPriceWithSymbol,
                    originalPriceWithBasePrice
                )
            }
        } else {
            runOnUiThread { showCallPriceText(this) }
        }
    }

    /**
     * Four-column grid over giftItemsList with the current icon and animation base URLs.
     */
    private fun setGiftAdapter() {
        val sendGiftAdapter = SendGiftAdapter(this, giftItemsList, iconUrl, animationUrl,this)
        binding.layoutSendGift.rvGifts.layoutManager = GridLayoutManager(this, 4)
        binding.layoutSendGift.rvGifts.adapter = sendGiftAdapter
    }

    /**
     * Recharge is disabled exactly when sending is allowed: a non-zero balance that covers a
     * non-zero selected price. Balance 50 with price 30 disables it. Price 0, or balance 20 with
     * price 30, enables it.
     */
    private fun setGiftRechargeButtonVisibility() {
        val userWalletBalance = this.userWalletBalance
        if (userWalletBalance != 0.0F && (userWalletBalance >= selectedGiftPrice && selectedGiftPrice != 0.0)) {
            binding.layoutSendGift.btnRecharge.isEnabled = false
        } else {
            binding.layoutSendGift.btnRecharge.isEnabled = true
        }
    }

    /**
     * Requires AppController's gifts list to be set. It refills giftItemsList sorted by price and
     * downloads, without playing, every animation whose GiftJson file is missing.
     */
    private fun setGiftResponseList() {
        iconUrl = AppController.getInstance().giftsList.iconUrl.toString()
        animationUrl = AppController.getInstance().giftsList.animationUrl.toString()
        giftItemsList.clear()
        giftItemsList.addAll(AppController.getInstance().giftsList.giftItems.sortedWith(GiftPriceComparator()))
        for (i in giftItemsList) {
            // Check if file exists
            val jsonFile = File(filesDir, "GiftJson${i.id}")
            if (!jsonFile.exists()) {
                downloadAndSaveGiftsZip(i.id.toString(), false)
            }
        }
    }
    /**
     * Send is enabled only when a non-zero balance covers a non-zero selected price. With no gift
     * picked (price 0) it stays disabled.
     */
    private fun setGiftSendButtonVisibility() {
        val userWalletBalance = this.userWalletBalance
        binding.layoutSendGift.btnSendGift.isEnabled =
            userWalletBalance != 0.0F && !(userWalletBalance < selectedGiftPrice || selectedGiftPrice == 0.0)
    }

    /**
     * Adds a transparent divider and attaches the adapter on the UI thread.
     */
    private fun setMessagingAdapter() {
        messagingRecyclerviewAdapter = MessagingRecyclerviewAdapter(messagingList, this)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.transparent_divider)
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable)
        }
        runOnUiThread {
            binding.rvMessages.addItemDecoration(dividerItemDecoration)
            binding.rvMessages.adapter = messagingRecyclerviewAdapter
            binding.rvMessages.setHasFixedSize(true)
        }
    }

    /**
     * MessagingScrollListener handles scroll events of the chat list.
     */
    private fun setMessagingListener() {
        val messagingListener = MessagingScrollListener(this)
        binding.rvMessages.addOnScrollListener(messagingListener)
    }

    /**
     * Fills the connect sheet's rate texts from the last wallet response, per call type. When dp
     * is above zero, the formatted cr value is highlighted and the br value struck through.
     * Otherwise only cr is shown. The user's currency id is used, with currencyID as fallback.
     */
    private fun setPriceToAudioAndVideoCallTextViewOnBottomSheet() {
        runOnUiThread {
            val videoCall = walletBalanceAndExpertPriceResponse?.v
            if (videoCall != null) {

                val videoCallPrice = videoCall.br ?: 0.0
                val videoCallPriceReviewer = videoCall.cr ?: 0.0
                val videoCallPriceDiscount = videoCall.dp ?: 0.0

                val per_minute = resources.getString(R.string.per_minute)


                val videoCallPriceInCurr = StringUtils.formatPriceWithCurrency(
                    this,
                    userInfo?.user?.currencyId ?: currencyID,
                    String.format(priceFormat, videoCallPriceReviewer)
                )+per_minute

                val videoCallPriceDisInCurr = StringUtils.formatPriceWithCurrency(
                    this,
                    userInfo?.user?.currencyId ?: currencyID,
                    String.format(priceFormat, videoCallPrice)
                )+per_minute


                // Video call rates with discount
                if(videoCallPriceDiscount > 0.0) {
                    val videoCallRates = getString(
                        R.string.video_call_rates_with_discount,
                        videoCallPriceInCurr,
                        videoCallPriceDisInCurr
                    )
                    binding.layoutConnectCall.tvVideoCallRates.setText(
                        spannableStringForCallPrice(videoCallRates, videoCallPriceInCurr, videoCallPriceDisInCurr),
                        TextView.BufferType.SPANNABLE
                    )
                }else{
                    val videoCallRates = getString(
                        R.string.video_call_rates,
                        videoCallPriceInCurr
                    )
                    binding.layoutConnectCall.tvVideoCallRates.setText(
                        spannableStringForCallPrice(videoCallRates, videoCallPriceInCurr, ""),
                    )
                }
            }

            val audioCall = walletBalanceAndExpertPriceResponse?.a

            if (audioCall != null) {

                val audioCallPrice = audioCall.br?:0.0
                val audioCallPriceReviewer = audioCall.cr?:0.0
                val audioCallPriceDiscount = audioCall.dp?:0.0

                val per_minute = resources.getString(R.string.per_minute)


                val audioCallPriceInCurr = StringUtils.formatPriceWithCurrency(
                    this,
                    userInfo?.user?.currencyId ?: currencyID,
                    String.format(priceFormat, audioCallPriceReviewer)
                )+per_minute

                val audioCallPriceDisInCurr = StringUtils.formatPriceWithCurrency(
                    this,
                    userInfo?.user?.currencyId ?: currencyID,
                    String.format(priceFormat, audioCallPrice)
                )+per_minute


                // audio call rates with discount
                if(audioCallPriceDiscount > 0.0) {
                    val audioCallRates = getString(
                        R.string.audio_call_rates_with_discount,
                        audioCallPriceInCurr,
                        audioCallPriceDisInCurr
                    )
                    binding.layoutConnectCall.tvAudioCallRates.setText(
                        spannableStringForCallPrice(audioCallRates, audioCallPriceInCurr, audioCallPriceDisInCurr),
                        TextView.BufferType.SPANNABLE
                    )
                }else{
                    val audioCallRates = getString(
                        R.string.audio_call_rates,
                        audioCallPriceInCurr
                    )
                    binding.layoutConnectCall.tvAudioCallRates.setText(
                        spannableStringForCallPrice(audioCallRates, audioCallPriceInCurr, ""),
                    )
                }
            }
        }
    }

    /**
     * Adapter over waitingQueueList, the queue without its first entry.
     */
    private fun setWaitingAdapter() {
        val waitingListAdapter = WaitingListAdapter(waitingQueueList, this)
        binding.layoutWaitingList.rvWaitingList.layoutManager = LinearLayoutManager(this)
        binding.layoutWaitingList.rvWaitingList.adapter = waitingListAdapter
    }

    /**
     * Shows the queue count stored under QC, and hides the badge when it is 0 or less.
     */
    private fun setWaitingTimeToUIBtn() {
        val waitingCount = liveSessionPrefs.getLong("QC")
        runOnUiThread {
            if (waitingCount > 0) {
                binding.layoutWaitingCount.visibility = View.VISIBLE
                binding.tvWaitingCount.text = waitingCount.toString()
            } else {
                binding.layoutWaitingCount.visibility = View.GONE
            }
        }
    }


    /**
     * Plays another co-host's stream. When roomUserDetail's ct equals Audio, only audio plays and
     * the co-host view is hidden. A null ct counts as video, because the elvis binds before ==.
     * The co-host views and the viewer timer follow.
     */
    fun setupCoHostVideo(streamID: String?) {
        var isVideoCall = true
        if (roomUserDetail != null && roomUserDetail?.ct?:StreamType.Video.value == StreamType.Audio.value) {
            isVideoCall = false
        }
            runOnUiThread {
            if (isVideoCall) {
                binding.layoutCohostVideo.visibility = View.VISIBLE
                binding.cohostVideoView.visibility = View.VISIBLE
                engine?.enableCamera(true)
                startPlayingStream(streamID.toString(), cohostZegoCanvasView)
            } else {
                binding.layoutCohostVideo.visibility = View.GONE
                binding.cohostVideoView.visibility = View.GONE
                engine?.enableCamera(false)
                engine?.startPlayingStream(streamID.toString())

            }
        }
        showUIViewsWhenOtherUserConnectedAsCostHost()
        AppController.getInstance().logger.writeLog(TAG, "setupCoHostVideo routine")
    }

    /**
     * Rebuilds the connect sheet on each call: call-type listeners, expert heading, wallet
     * balance, queue size and wait, rates when loaded, the Connect button, and the sheet behavior,
     * which is expanded at once.
     */
    private fun setupConnectCallBottomSheetDialog() {

        runOnUiThread {

            val bottomSheetDailog: RelativeLayout = binding.layoutConnectCall.root
            binding.layoutConnectCall.cbAudioCall.setOnCheckedChangeListener(this)
            binding.layoutConnectCall.cbVideoCall.setOnCheckedChangeListener(this)


            binding.layoutConnectCall.layoutCallOptions.setOnClickListener(this)
            binding.layoutConnectCall.cbAudioCall.setOnClickListener(this)
            binding.layoutConnectCall.cbVideoCall.setOnClickListener(this)

            binding.layoutConnectCall.tvConsultAstrologer.text = resources.getString(R.string.consult_astrologer, expertName)
            loadImageFromGlide(expertProfilePic ?: "", binding.layoutConnectCall.imgAstroProfile)
            binding.layoutConnectCall.tvWalletBalance.text = getFormattedWalletBalanceString()

            // The count includes every entry in queueList; a queue of 0 hides the row.
            val queueCount = queueList.size
            if (queueCount > 0) {
                binding.layoutConnectCall.layoutQueue.visibility = View.VISIBLE
                binding.layoutConnectCall.tvQueueCount.text = queueCount.toString()
                binding.layoutConnectCall.tvWaitTime.text = "$waitTime ${getString(R.string.min)}"
            } else {
                binding.layoutConnectCall.layoutQueue.visibility = View.GONE
            }

            // If audio call or video call rates are returned
            if (walletBalanceAndExpertPriceResponse != null) {
                setPriceToAudioAndVideoCallTextViewOnBottomSheet()
            }


            // Connect button
            binding.layoutConnectCall.btnConnect.setOnClickListener {
                // Enough balance goes on to Connect. Otherwise the sheet collapses and call
                // recharge plans load.
                if (checkUserInfoHelper!!.hasEnoughBalance(isAudioCall)) {
                    onConnectBtnClick()
                } else {
                    if (::bottomSheetConnectedBehavior.isInitialized) {
                        bottomSheetConnectedBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    getWalletPlansList(false)
                }
            }
            // The first assignment of bottomSheetConnectedBehavior. Code elsewhere checks
            // isInitialized because it stays unset until this runs.
            bottomSheetConnectedBehavior = BottomSheetBehavior.from(bottomSheetDailog)
            bottomSheetConnectedBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            // When audio is not enabled for the session, both call-type options are hidden and the
            // greyed call icon is shown.
            if (isAudioEnabled) {
                binding.layoutConnectCall.cbVideoCall.visibility = View.VISIBLE
                binding.layoutConnectCall.cbAudioCall.visibility = View.VISIBLE
                binding.layoutConnectCall.tvAudioCallRates.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.layoutConnectCall.tvCallInfo.setTextColor(ContextCompat.getColor(this, R.color.grey_200))
                binding.layoutConnectCall.imgCall.setImageResource(R.drawable.ic_call_agora)
            } else {
                binding.layoutConnectCall.cbVideoCall.visibility = View.GONE
                binding.layoutConnectCall.cbAudioCall.visibility = View.GONE
                binding.layoutConnectCall.tvAudioCallRates.setTextColor(ContextCompat.getColor(this, R.color.grey_200))
                binding.layoutConnectCall.tvCallInfo.setTextColor(ContextCompat.getColor(this, R.color.grey_200))
                binding.layoutConnectCall.imgCall.setImageResource(R.drawable.ic_disable_call_agora)
            }
        }
    }

    /**
     * Shows co-host controls and hides the camera button for an audio room. It marks the user as
     * not audience, sets the camera, then publishes and previews on the co-host canvas.
     */
    private fun setupLocalVideoAsCoHost() {
        runOnUiThread {
            binding.layoutCohostControls.visibility = View.VISIBLE


            var isVideoCall = true
                if (roomUserDetail != null && roomUserDetail?.ct?:StreamType.Video.value == StreamType.Audio.value) {
                    isVideoCall = false
                    binding.btnCamera.visibility = View.GONE
                    AppController.getInstance().logger.writeLog(TAG, "setupLocalVideoAsCoHost -> Audio call")
                }


            isAudience = false

            if (isVideoCall) {
                binding.layoutCohostVideo.visibility = View.VISIBLE
                binding.cohostVideoView.visibility = View.VISIBLE
                engine?.enableCamera(true)
            } else {
                binding.layoutCohostVideo.visibility = View.GONE
                binding.cohostVideoView.visibility = View.GONE
                engine?.enableCamera(false)
            }

            startPreview(cohostZegoCanvasView,isVideoCall)
        }
        AppController.getInstance().logger.writeLog(TAG, "setupLocalVideoAsCoHost routine")
    }

    /**
     * Shares the text message. The intent is pinned to the messaging app's package when it is
     * installed, and otherwise any app can take it. Failures are printed.
     */
    private fun shareExpertViaWhatsApp() {
        try {
            val shareMsg = this.shareMsg
            val isWhatsAppInstalled = isWhatsAppInstalled()
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMsg)
            if (isWhatsAppInstalled) {
                sendIntent.setPackage("com.whatsapp")
            }
            startActivity(sendIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showAddMsgBottomSheetDialog() {
        // The sheet is built on the UI thread.
        runOnUiThread { setupAddMsgBottomSheet(this) }
    }

    /**
     * Rebuilds the comment sheet content each time it opens and routes the send icon to onClick as
     * iv_send1.
     */
    private fun setupAddMsgBottomSheet(joinChannelActivity: JoinChannelActivity) {
        val bottomSheetAddMsgDialog = joinChannelActivity.bottomSheetAddMsgDialog
        bottomSheetAddMsgDialog.setContentView(R.layout.bottom_sheet_msg_dialog)

        val ivSend = bottomSheetAddMsgDialog.findViewById<ImageView>(R.id.iv_send1)
        val etAddComment = bottomSheetAddMsgDialog.findViewById<EditText>(R.id.et_add_comment1)
        etAddComment?.requestFocus()
        ivSend?.setOnClickListener(joinChannelActivity)

        bottomSheetAddMsgDialog.show()
    }

    /**
     * Shows the leave-queue dialog; DisconnectWaitListListener handles the choice.
     */
    private fun showDisconnectFromWaitListConfirmationDialog() {
        AppController.getInstance().logger.writeLog(TAG, "showDisconnectFromWaitListConfirmationDialog")
        runOnUiThread {
            val dialog = CustomLeaveQueueDialog(this, DisconnectWaitListListener(this))
            dialog.showDialog(expertName ?: "", expertProfilePic ?: "", isAudience)
        }
    }

    /**
     * Yes leaves the screen the same way handleBackPress does for audience members. No does
     * nothing.
     */
    private fun showExitPopUp() {
        val customAlert =
            CustomOkayCancelAlertDialog(this, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                override fun okay() {
                    AppController.getInstance().logger.writeLog(TAG, "ExitPopUp->Finish Activity")
                    if (isTaskRoot) {
                        openMainActivity()
                    } else if (isComeFromNotificationWhenAppKill) {
                        openMainActivity()
                    } else {
                        finish()
                    }
                }

                override fun cancel() {
                }
            })
        customAlert.setOkayText(getString(R.string.yes))
        customAlert.setCancelText(getString(R.string.no))
        customAlert.showDialog("", getString(R.string.sure_to_exit))
    }

    /**
     * Yes clicks the gift sheet's send text, whose listener calls callSendGiftApi.
     */
    private fun showGiftSendConfirmationPopup() {
        val customAlert =
            CustomOkayCancelAlertDialog(this, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                override fun okay() {
                    binding.layoutSendGift.tvSend.performClick()
                }

                override fun cancel() {
                }
            })
        customAlert.setOkayText(getString(R.string.send))
        customAlert.setCancelText(getString(R.string.no))
        customAlert.showDialog("", getString(R.string.send_gift_confirmation, selectedGiftName))
    }

    /**
     * Offers login, but leaves this activity open.
     */
    private fun showLoginDialog(joinChannelActivity: JoinChannelActivity) {
        val customAlert =
            CustomOkayCancelAlertDialog(joinChannelActivity, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                override fun okay() {
                    val intent = TarotUtils.getLoginIntent(joinChannelActivity)
                    startActivity(intent)
                }

                override fun cancel() {
                }
            })
        customAlert.setOkayText(getString(R.string.yes))
        customAlert.setCancelText(getString(R.string.cancel))
        customAlert.showDialog(
            "",
            getString(R.string.guest_user_needs_to_login_first)
        )
    }

    private fun showMenuBottomSheetDialog() {
        runOnUiThread { setupMenuBottomSheet(this) }
    }

    /**
     * Refills the menu dialog and routes the video, voice, report and exit rows to onClick.
     */
    private fun setupMenuBottomSheet(joinChannelActivity: JoinChannelActivity) {
        val bottomSheetBinding = joinChannelActivity.bottomSheetBinding
        bottomSheetBinding.setContentView(R.layout.bottom_sheet_menu_dialog)

        val llVideo = bottomSheetBinding.findViewById<LinearLayout>(R.id.ll_video)
        val llVoice = bottomSheetBinding.findViewById<LinearLayout>(R.id.ll_voice)
        llVoice?.setOnClickListener(joinChannelActivity)
        llVideo?.setOnClickListener(joinChannelActivity)

        val llReport = bottomSheetBinding.findViewById<LinearLayout>(R.id.ll_report)
        llReport?.setOnClickListener(joinChannelActivity)

        val llExit = bottomSheetBinding.findViewById<LinearLayout>(R.id.ll_exit)
        llExit?.setOnClickListener(joinChannelActivity)

        bottomSheetBinding.show()
    }

    private fun showRequiredNameDialog() {
        runOnUiThread { showRequiredNameDialogContent(this) }
    }

    /**
     * Requires a non-blank name. A valid name closes the dialog and, when online, is sent through
     * updateProfile. Otherwise the poor-network message shows.
     */
    private fun showRequiredNameDialogContent(joinChannelActivity: JoinChannelActivity) {
        val dialogBuilder = AlertDialog.Builder(joinChannelActivity, R.style.Theme_AppCompat_Dialog)
        val inflater = LayoutInflater.from(joinChannelActivity)
        val dialogView = inflater.inflate(R.layout.update_name_popup, null)
        dialogBuilder.setView(dialogView)

        val submitButton = dialogView.findViewById<TextView>(R.id.tv_submit)
        val input = dialogView.findViewById<TextView>(R.id.et_name)
        val tvError = dialogView.findViewById<TextView>(R.id.tv_validation_error_login)
        val closeBottomSheet = dialogView.findViewById<ImageView>(R.id.iv_close_bottom_sheet)
        val alertDialog = dialogBuilder.create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()

        // The raw input, including surrounding spaces, is kept in userName, and only the emptiness
        // test trims it.
        submitButton.setOnClickListener {
            userName = input.text.toString()
            if (userName.trim().isEmpty()) {
                tvError.setText(R.string.str_please_enter_your_name)
                tvError.visibility = View.VISIBLE
            } else {
                tvError.visibility = View.GONE
                alertDialog.dismiss()
                if (isNetworkAvailable(mActivity)) {
                    updateProfile()
                } else {
                    showMessageDialog(this@JoinChannelActivity, getString(R.string.poor_network)
                    )
                }
            }
        }

        closeBottomSheet.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    private fun showSendGiftBottomSheetDialog() {
        runOnUiThread { setupSendGiftBottomSheet(this) }
    }

    /**
     * Resets the selection so Send starts disabled, builds the gift grid, shows the balance and
     * button states, then expands the sheet.
     */
    private fun setupSendGiftBottomSheet(joinChannelActivity: JoinChannelActivity) {
        joinChannelActivity.selectedGiftPrice = 0.0
        joinChannelActivity.selectedGiftId = 0
        joinChannelActivity.selectedGiftName = "Gift"

        val bottomSheet = joinChannelActivity.binding.layoutSendGift.root
        joinChannelActivity.setGiftAdapter()
        joinChannelActivity.binding.layoutSendGift.ivClose.setOnClickListener(joinChannelActivity)
        joinChannelActivity.binding.layoutSendGift.tvSend.setOnClickListener(joinChannelActivity)
        joinChannelActivity.binding.layoutSendGift.tvRecharge.setOnClickListener(joinChannelActivity)

        joinChannelActivity.binding.layoutSendGift.tvWalletBalance.text = joinChannelActivity.getFormattedWalletBalanceString()
        joinChannelActivity.setGiftSendButtonVisibility()
        joinChannelActivity.setGiftRechargeButtonVisibility()

        // This listener replaces the activity listener set just above, so a tap collapses the
        // sheet and loads gift-sized plans.
        joinChannelActivity.binding.layoutSendGift.tvRecharge.setOnClickListener {
            if (joinChannelActivity::bottomSheetSendGiftBehavior.isInitialized) {
                joinChannelActivity.bottomSheetSendGiftBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            joinChannelActivity.getWalletPlansList(true)
        }
        // setLegitClickListener takes the send tap, which calls callSendGiftApi with the current
        // selection.
        joinChannelActivity.binding.layoutSendGift.tvSend.setLegitClickListener { joinChannelActivity.callSendGiftApi() }
        joinChannelActivity.binding.layoutSendGift.ivGiftInfo.setOnClickListener { joinChannelActivity.showGiftInformationDialog(it) }

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet as RelativeLayout)
        joinChannelActivity.bottomSheetSendGiftBehavior = bottomSheetBehavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        try {
            CoroutineScope(Dispatchers.IO).launch {
                if (isNetworkAvailable(joinChannelActivity.mActivity)) {
                    // As for a call (hasEnoughBalance), the low-balance plans are fetched only when
                    // the wallet holds nothing; the Recharge tap fetches them at any balance.
                    if (joinChannelActivity.userWalletBalance <= 0f) joinChannelActivity.getWalletPlansList(true)
                } else {
                    launch(Dispatchers.Main) {
                        showMessageDialog(this@JoinChannelActivity, getString(R.string.poor_network))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the static gift information, which only its close icon dismisses.
     */
    private fun showGiftInformationDialog(view: View) {
        val dialogBuilder = AlertDialog.Builder(this@JoinChannelActivity, R.style.SheetDialog)
        val inflater = LayoutInflater.from(this@JoinChannelActivity)
        val dialogView = inflater.inflate(R.layout.gift_information_dialog, null)
        dialogBuilder.setView(dialogView)

        val closeIcon: ImageView = dialogView.findViewById(R.id.iv_close)

        val alertDialog = dialogBuilder.create()
        alertDialog.setCanceledOnTouchOutside(false)

        closeIcon.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Shows the views for a connected call.
     */
    private fun showUIViewForCallConnect() {
        runOnUiThread { updateCallConnectUi(this) }
    }

    /**
     * Shows the connected-call row with this user's display name (or "User") and picture. It hides
     * the request row, waiting row, gift icon and camera switch, and collapses an open gift sheet.
     */
    private fun updateCallConnectUi(joinChannelActivity: JoinChannelActivity) {
        joinChannelActivity.binding.llCallConnected.visibility = View.VISIBLE
        if ((joinChannelActivity.userInfo?.user?.displayName ?: "").trim().isNotEmpty()) {
            joinChannelActivity.binding.tvUserName.text = joinChannelActivity.userInfo?.user?.displayName
        } else {
            joinChannelActivity.binding.tvUserName.text =
                "User"
        }

        val profilePic = joinChannelActivity.userInfo?.user?.picture
        if (profilePic != null && profilePic.isNotEmpty()) {
            Glide.with(joinChannelActivity.applicationContext)
                .load(profilePic)
                .error(R.drawable.photo_placeholder_new)
                .circleCrop()
                .into(joinChannelActivity.binding.ivUserProfile)
        } else {
            joinChannelActivity.binding.ivUserProfile.setImageResource(R.drawable.photo_placeholder_new)
        }
        joinChannelActivity.binding.llCallRequest.visibility = View.GONE
        joinChannelActivity.binding.llCallWaiting.visibility = View.GONE

        //hide Gift Icon
        joinChannelActivity.binding.ivGift.visibility = View.GONE
        //collapse SendGift bottomSheet if expanded
        if (joinChannelActivity::bottomSheetSendGiftBehavior.isInitialized &&
            joinChannelActivity.bottomSheetSendGiftBehavior.state == BottomSheetBehavior.STATE_EXPANDED
        ) {
            joinChannelActivity.bottomSheetSendGiftBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        //hide switch camera
        joinChannelActivity.binding.ivSwitchCamera.visibility = View.GONE
    }

    /**
     * Sets the data to relative UI views for co host.
     */
    private fun showUIViewForToolbarWhenSelfCoHost() {
        AppController.getInstance().logger.writeLog(TAG, "setDataToUIViewsForCoHost")
        runOnUiThread { updateCoHostToolbar(this) }
    }

    /**
     * A null display name leaves customerName null, and an empty one becomes "User". The call
     * timer then starts counting as this user's own co-host session.
     */
    private fun updateCoHostToolbar(joinChannelActivity: JoinChannelActivity) {
        val userName = joinChannelActivity.userInfo?.user?.displayName
        joinChannelActivity.customerName =
            if (userName != null) if (userName.isEmpty()) "User" else userName else null
        joinChannelActivity.binding.tvExpertWithUser.text = joinChannelActivity.resources
            .getString(
                R.string.expert_with_user, joinChannelActivity.expertName,
                joinChannelActivity.customerName
            )

        //load expert profile pic
        joinChannelActivity.loadImageFromGlide(
            joinChannelActivity.expertProfilePic ?: "",
            joinChannelActivity.binding.ivProfileImage
        )

        //load customer profile pic
        joinChannelActivity.loadImageFromGlide(
            joinChannelActivity.customerProfilePic ?: "",
            joinChannelActivity.binding.ivCustomerProfileImage
        )

        //start call duration
        joinChannelActivity.startSessionTimerForViewers(true)
    }

    /**
     * show toolbar views for audience users
     */
    private fun updateAudienceViews(joinChannelActivity: JoinChannelActivity, hideUserProfiles: Boolean) {
        //show expert profile image
        joinChannelActivity.binding.ivProfileImage.visibility = View.VISIBLE
        //show switch camera
        joinChannelActivity.binding.ivSwitchCamera.visibility = View.VISIBLE
        // Both customer profile slots and their borders are hidden only when asked.
        if (hideUserProfiles) {
            //hide user profile one
            joinChannelActivity.binding.userProfileOne.visibility = View.GONE
            joinChannelActivity.binding.userProfileOneBorder.visibility = View.GONE
            //hide user profile two
            joinChannelActivity.binding.ivCustomerProfileImage.visibility = View.GONE
            joinChannelActivity.binding.userProfileTwoBorder.visibility = View.GONE
        }
    }

    /**
     * show views when other user co host connect to call
     */
    private fun showUIViewsForCoHost() {
        //show screen view and set toolbar data
        AppController.getInstance().logger.writeLog(TAG, "showUIViewsForCoHost")
        // The view changes are posted to the UI thread, while the toolbar update is called
        // directly; it posts its own work.
        runOnUiThread { updateCoHostViews(this) }
        showUIViewForToolbarWhenSelfCoHost()
    }

    /**
     * show all views for main host as co host when other user connected to call as co host
     */
    private fun updateCoHostViews(joinChannelActivity: JoinChannelActivity) {
        //show expert profile image
        joinChannelActivity.binding.ivProfileImage.visibility = View.VISIBLE
        //show user profile two
        joinChannelActivity.binding.ivCustomerProfileImage.visibility = View.VISIBLE
        joinChannelActivity.binding.userProfileTwoBorder.visibility = View.VISIBLE
        //show user profile one
        joinChannelActivity.binding.userProfileOne.visibility = View.VISIBLE
        joinChannelActivity.binding.userProfileOneBorder.visibility = View.VISIBLE
        //hide switch camera
        joinChannelActivity.binding.ivSwitchCamera.visibility = View.GONE
    }

    /**
     * show views for main expert user when some other user connected as co host
     */
    private fun showUIViewsWhenOtherUserConnectedAsCostHost() {
        AppController.getInstance().logger.writeLog(
            TAG, "showUIViewsWhenOtherUserConnectedAsCostHost: $roomUserDetail"
        )
        // The views are filled and the viewer timer started only when a room holder is known.
        if (roomUserDetail != null) {
            //show screen view and set toolbar data
            runOnUiThread { updateOtherUserConnectedViews(this) }
            //start call duration
            startSessionTimerForViewers(false)
        }
    }

    private fun updateOtherUserConnectedViews(joinChannelActivity: JoinChannelActivity) {
        //show user profile two
        joinChannelActivity.binding.ivCustomerProfileImage.visibility = View.VISIBLE
        joinChannelActivity.binding.userProfileTwoBorder.visibility = View.VISIBLE
        //show user profile one
        joinChannelActivity.binding.userProfileOne.visibility = View.VISIBLE
        joinChannelActivity.binding.userProfileOneBorder.visibility = View.VISIBLE
        //set name to view for other user who has co hosted
        if (joinChannelActivity.roomUserDetail != null && joinChannelActivity.roomUserDetail!!.nm != null
            && joinChannelActivity.roomUserDetail!!.nm!!.trim().isEmpty()
        ) {
            // A blank co-host name is replaced with "User" in the stored model itself before it is
            // shown.
            joinChannelActivity.roomUserDetail?.nm = "User"
        }
        val text: String = joinChannelActivity.resources
            .getString(
                R.string.expert_with_user, joinChannelActivity.expertName,
                joinChannelActivity.roomUserDetail?.nm
            )
        joinChannelActivity.binding.tvExpertWithUser.text = text
        //set profile pic to view for other user who has co hosted
        joinChannelActivity.binding.ivCustomerProfileImage.setImageResource(R.drawable.ic_placeholder_new)
        //set visible switch camera
        joinChannelActivity.binding.ivSwitchCamera.visibility = View.VISIBLE
    }

    /**
     * show user blocked pop up
     */
    private fun showUserBlockedByExpertPopUp() {
        // Information-only popup with OK and no cancel button.
        runOnUiThread {
            val customAlert =
                CustomOkayCancelAlertDialog(this, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                    override fun okay() {
                    }

                    override fun cancel() {
                    }
                })
            customAlert.setOkayText(getString(R.string.ok))
            customAlert.hideCancelButton = true
            customAlert.showDialog("", resources.getString(R.string.account_blocked_by_astrologer))
        }
    }

    /**
         * Displays the waiting queue bottom sheet with updated data and UI
         */
        @SuppressLint("SetTextI18n")
        private fun showWaitingBottomSheetDialog() {
            // Reads the queue flag, fills the sheet and expands it. The action button leaves or
            // joins by clicking the main screen's matching button, then collapses the sheet.
            // Errors are printed.
            runOnUiThread {
                try {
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

                    // The behavior is assigned here, before any click can reach the listeners that
                    // collapse it.
                    bottomSheetWaitingListBehavior = BottomSheetBehavior.from(view)
                    bottomSheetWaitingListBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Each call builds a new plans sheet and keeps it in paymentBottomSheetDialog. Taps on a
         * plan go to one of two checkouts by currency.
         */
        private fun showWalletBalanceBottomSheetDialog(
            planViewList: List<PlanViewModel>, isFromGiftsBottomSheet: Boolean
        ) {
            runOnUiThread {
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

                // The minimum is the chosen call's per-minute price times
                // EXPERT_MIN_MINUTES_FOR_VIDEO_CALL. For example, 20 per minute and 5 minutes puts
                // 100 in the insufficient-balance text.
                var source: String?
                val minimumAmount: Double
                if (isAudioCall) {
                    minimumAmount = LiveSessionConstants.EXPERT_PRICE_FOR_AUDIO_CALL *
                            LiveSessionConstants.EXPERT_MIN_MINUTES_FOR_VIDEO_CALL
                    source = Constants.sourceAudioCall
                } else {
                    minimumAmount = LiveSessionConstants.EXPERT_PRICE_FOR_VIDEO_CALL *
                            LiveSessionConstants.EXPERT_MIN_MINUTES_FOR_VIDEO_CALL
                    source = Constants.sourceVideoCall
                }
                // A gift recharge overrides the call source and shows the low-balance gift message
                // without the tip.
                if (isFromGiftsBottomSheet) {
                    source = Constants.sourceGift
                }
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
                val adapter = PlansAdapter(this, planViewList) { position ->
                    AppPref.saveString(this, "source", source)
                    val model = planViewList[position]
                    // Currency 1 goes through navigateToPaymentScreen. Any other currency builds
                    // the same extras for the other checkout activity.
                    if (currencyID == 1) {
                        navigateToPaymentScreen(model, isFromGiftsBottomSheet, operationType)
                    } else {
                        AppController.getInstance().logger.writeLog(TAG, "navigateToPaymentScreen")
                        val context: Context = apiViewModel.context
                        val checkoutIntent = Intent(context, CheckoutStripeActivityNew::class.java)
                        checkoutIntent.putExtra("extra_planviewmodel", Gson().toJson(model))
                        checkoutIntent.putExtra("NOTIFICATION_ACTION", notificationAction)
                        checkoutIntent.putExtra("ExpertId", expertUid)
                        val title = resources.getString(R.string.insufficient_title_login)
                        val insufficientDesc = intent.getStringExtra("insu_desc")
                        checkoutIntent.putExtra("insu_tit", title)
                        checkoutIntent.putExtra("insu_desc", insufficientDesc)
                        checkoutIntent.putExtra("extra_operation_type", operationType)
                        if (model.offerType == CouponOfferType.FlatCashback.value) {
                            val detail = CouponDetail()
                            detail.couponCode = model.couponCode
                            detail.id = model.couponId
                            detail.discount = model.flatCashback
                            val offerType = CouponOfferType.FlatCashback.value
                            checkoutIntent.putExtra("extra_coupondetail", Gson().toJson(detail))
                            checkoutIntent.putExtra("extra_coupon_offertype", offerType)
                        } else {
                            val detail = CouponDetail()
                            detail.couponCode = model.couponCode
                            detail.id = model.couponId
                            val offerType = model.offerType!!
                            detail.discount = when {
                                offerType == 1 && notificationAction == 3 -> SharedSteps.discountOf(model)
                                offerType == 2 && notificationAction == 3 -> SharedSteps.cashbackOf(model)
                                offerType == CouponOfferType.COUPON.value -> SharedSteps.discountOf(model)
                                offerType == CouponOfferType.CASHBACK.value -> SharedSteps.cashbackOf(model)
                                else -> 0.0
                            }
                            checkoutIntent.putExtra("extra_coupondetail", Gson().toJson(detail))
                            checkoutIntent.putExtra("extra_coupon_offertype", offerType)
                            checkoutIntent.putExtra("NOTIFICATION_ACTION", notificationAction)
                        }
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
                rechargePlans = planViewList
            }
        }

        /**
         * Sorts the queue list and logs the sorted result
         */
        private fun sortQueueList() {
            // Only sort when we have multiple items to avoid unnecessary operation
            if (queueList.size > 1) {
                queueList.sortWith(JoinChannelActivitySortQueueComparator())
            }

            SharedSteps.logValue(
                "sorted queue list: ", Gson().toJson(queueList),
                AppController.getInstance().logger, TAG
            )
        }

        /**
         * Highlights askedTime in the fixed color and bold, and strikes through regularTime, each
         * at its first occurrence in price. A text that is not found gets no span.
         */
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
            indexAsking = sText.indexOf(strforAsk, 0, false)
            indexRegular = sText.indexOf(strForReg, 0, false)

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

    /**
     * Plays a stream into the canvas with the ONLY_L3 resource mode.
     */
    internal fun startPlayingStream(streamID: String?, canvas: ZegoCanvas?) {

        val playerConfig = ZegoPlayerConfig()
        playerConfig.resourceMode = ZegoStreamResourceMode.ONLY_L3

        engine?.startPlayingStream(streamID.toString(), canvas, playerConfig)
    }

    /**
     * Turns the camera on or off as asked, unmutes the mic and speaker, publishes on the main
     * channel, then previews on the canvas.
     */
    private fun startPreview(canvas: ZegoCanvas?, enableCam: Boolean) {
        engine?.enableCamera(enableCam)
        engine?.muteMicrophone(false)
        engine?.muteSpeaker(false)

        // The stream id comes from CommonMethods.generateStreamId with this user and channel, so
        // it changes when either changes.
        engine?.startPublishingStream(
            CommonMethods.generateStreamId(audienceUid.toString(), channelID.toString()),
            ZegoPublishChannel.MAIN
        )

        engine?.startPreview(canvas)
    }

    /**
     * Cancels any running countdown before starting a new JoinChannelSessionTimer for the
     * remaining milliseconds.
     */
    private fun startSessionTimer(balanceTime: Long, isMeAsCoHost: Boolean) {
        stopSessionTimer()
        val logger = UiHelpers.logLongAndGetApp(
            "balanceTime: ", balanceTime, AppController.getInstance().logger, TAG
        ).logger
        logger.writeLog(TAG, "isMeAsCoHost: $isMeAsCoHost")
        countDownTimer = JoinChannelSessionTimer(balanceTime, this@JoinChannelActivity, isMeAsCoHost)
        countDownTimer!!.start()
    }

    /**
     * The remaining time is tt × 60000 minus (device clock + lastSyncTime − st). With tt 10 and st
     * 240,000 ms before the synced clock, it gives 600000 − 240000 = 360000 ms. Missing detail
     * values count as 0.
     */
    private fun startSessionTimerForViewers(isMeAsCoHost: Boolean) {
        val pendingTime = AppController.pendingCount
        val syncTime = System.currentTimeMillis() + Constants.lastSyncTime
        val sessionTime = roomUserDetail?.st ?: 0L
        val timeElapsed = syncTime - sessionTime
        val totalSessionTime = (roomUserDetail?.tt ?: 0) * 60000
        val updatedSessionTime: Long = (totalSessionTime - timeElapsed)
        runOnUiThread { startSessionTimer(updatedSessionTime, isMeAsCoHost) }
    }

    /**
     * Reverses startPreview: camera off, mic and speaker muted, publishing and preview stopped on
     * the main channel.
     */
    private fun stopPreview() {
        engine?.enableCamera(false)


        engine?.muteMicrophone(true)
        engine?.muteSpeaker(true)

        engine?.stopPublishingStream(ZegoPublishChannel.MAIN)

        engine?.stopPreview(ZegoPublishChannel.MAIN)
    }


    /**
     * Counts of 1000 and above show one decimal with "k", so 2000 gives "2.0 k". Smaller counts
     * show a whole number, so 999 gives "999".
     */
    @SuppressLint("SetTextI18n")
    fun updateViewerCountText(listenerCount: Float,activity: JoinChannelActivity)
    {
        if(listenerCount>= 1000)
            activity.binding.viewerCountText.text = "${String.format("%.1f k",listenerCount/1000)}"
        else
            activity.binding.viewerCountText.text = "${String.format("%.0f",listenerCount)}"

    }

    /**
     * Updates the local favourite flag, the icon and a toast together.
     */
    private fun updateFavoriteIcon(isFavorite: Boolean) {
        isExpertFavourite = isFavorite
        if (isFavorite) {
            binding.ivFavourite.setImageResource(R.drawable.ic_btn_fav_rad)
            Toast.makeText(mActivity, getString(R.string.astro_fav_added), Toast.LENGTH_SHORT).show()
        } else {
            binding.ivFavourite.setImageResource(R.drawable.ic_mark_favorite)
            Toast.makeText(mActivity, getString(R.string.astro_fav_remove), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Removes this user's room node and the UTC listener, the UTC node when blRemoveUTCNode is
     * set, and the list entry, then resets the UI and flags.
     */
    private fun updateFirebaseNodes() {
        agoraLiveSessionFirebaseListeners.removeRoomNodeFromLiveSession(expertUid)
        agoraLiveSessionFirebaseListeners.removeUTCListener(expertUid)
        if (blRemoveUTCNode) {
            agoraLiveSessionFirebaseListeners.removeUTCNode(expertUid)
        }
        agoraLiveSessionFirebaseListeners.removeUIDFromList(expertUid)
        updateUIAndFlagsOnEndCall()
    }

    /**
     * Shows the loader and sends the name with the stored birth date and phone.
     */
    fun updateProfile() {
        runOnUiThread { dialog.show() }
        try {
            apiViewModel.updateUserProfileDataWhenSignUp(
                    ProfileEditorViewModel(
                            userName,
                            "",
                            userInfo!!.user.dob,
                            userInfo!!.user.contactMobile ?: "",
                            userInfo!!.user.mobCode ?: ""
                    )
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The same observer and owner are passed each time. LiveData ignores a repeat registration
        // of that pair.
        apiViewModel.signUpProfileResult.observe(this, updateProfileObserverWhenSignUp)
    }

    /**
     * Stops the timer, restores audience views and media state, clears the invite flag, marks no
     * call as running and asks the helper to refresh the wallet.
     */
    private fun updateUIAndFlagsOnEndCall() {
        stopSessionTimer()
        showUIViewsForAudience(true)
        leaveCoHostAndJoinAudience()
        tinyDB.putBoolean("is_call_invite_shown_to_customer", false)
        agoraLiveSessionFirebaseListeners.blIsLiveCallRunning = false
        checkUserInfoHelper?.requestWalletBalance(referInfoAndTracking)
    }

    /**
     * Hides the connected row and shows the queue, join and connect options again.
     */
    private fun updateUIForCallEnd() {
        runOnUiThread {
            binding.layoutCallConnected.visibility = View.GONE
            binding.tvCallConnectedUserName.text = ""
            binding.ivCallConnectedUserPic.setImageResource(R.drawable.photo_placeholder_new)
            binding.layoutQueue.visibility = View.VISIBLE
            binding.layoutJoinQueue.visibility = View.VISIBLE
            binding.layoutConnectNow.visibility = View.VISIBLE
        }
    }

    /**
     * Publishes waitTime to LiveSessionConstants.QUEUE_WAIT_TIME, and shows it only while this
     * user is queued and the value is above 0.
     */
    private fun updateUIForWaitTime() {
        AppController.instance.logger.writeLog(TAG, "updateUIForWaitTime: $waitTime")
        LiveSessionConstants.QUEUE_WAIT_TIME = waitTime
        runOnUiThread {
            if (getIsUserAddedInWaitingQueueList() && (waitTime > 0)) {
                binding.tvWaitTime.visibility = View.VISIBLE
                binding.tvWaitTime.text = getString(R.string.wait_min, waitTime.toString())
            } else {
                binding.tvWaitTime.visibility = View.GONE
                binding.tvWaitTime.text = ""
            }
        }
    }

    /**
     * Shows the stored queue count when it is positive, then switches between the in-queue row and
     * the join and connect options.
     */
    private fun updateUIWhenUserAddOrRemoveInQueue() {
        val qConcat: Long = liveSessionPrefs.getLong("QC")
        runOnUiThread {
            if (qConcat > 0) {
                binding.tvQueueCount.text = qConcat.toString()
            }

            val isQueueLstContainsUid = getIsUserAddedInWaitingQueueList()

            AppController.instance.logger.writeLog(
                    TAG,
                    "updateUIWhenUserAddOrRemoveInQueue: $isQueueLstContainsUid"
            )

            if (isQueueLstContainsUid) {

                binding.layoutQueue.visibility = View.VISIBLE
                binding.layoutWaitListUser.visibility = View.VISIBLE
                binding.layoutJoinQueue.visibility = View.GONE
                binding.layoutInQueue.visibility = View.VISIBLE
                binding.layoutConnectNow.visibility = View.GONE

                // Collapse the gift bottom sheet if it is expanded
                if (::bottomSheetSendGiftBehavior.isInitialized && (bottomSheetSendGiftBehavior?.state == BottomSheetBehavior.STATE_EXPANDED)) {
                    bottomSheetSendGiftBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                // This branch reads userInfo with !!, so it relies on a signed-in user whenever
                // the queue flag is set.
                customerName = userInfo!!.user.displayName.trim()
                if (customerName!!.isEmpty()) {
                    customerName = "User"
                }

                customerProfilePic = userInfo!!.user.picture

                binding.tvWaitListUserName.text = customerName

                // set profile pic
                val profilePic = customerProfilePic
                if (profilePic != null && profilePic.trim().isNotEmpty()) {
                    loadImageFromGlide(profilePic, binding.ivWaitListUserPic)
                } else {
                    binding.ivWaitListUserPic.setImageResource(R.drawable.photo_placeholder_new)
                }

            } else {

                binding.layoutJoinQueue.visibility = View.VISIBLE
                binding.layoutConnectNow.visibility = View.VISIBLE
                binding.layoutInQueue.visibility = View.GONE
                binding.tvWaitListUserName.text = ""
                binding.ivCallConnectedUserPic.setImageResource(R.drawable.photo_placeholder_new)

                binding.tvWaitTime.visibility = View.GONE
                binding.layoutWaitListUser.visibility = View.GONE
            }
        }
    }

    /**
     * Copies queueList into the adapter list minus its first entry, then refreshes the wait text.
     */
    private fun updateWaitListForHourGlass() {
        AppController.instance.logger.writeLog(TAG, "updateWaitListForHourGlass")
        runOnUiThread { dialog.dismiss() }
        waitingQueueList.clear()
        waitingQueueList.addAll(queueList)
        if (waitingQueueList.size > 0) {
            waitingQueueList.removeAt(0)
        }
        updateUIForWaitTime()
    }

    /**
     * Sums bt over the entries ahead of this user in sorted order. For example, entries with bt 5
     * and 3 ahead give 8. A user first in line gets 0. A user missing from a non-empty list gets
     * the sum over every entry.
     */
    private fun updateWaitTime() {
        AppController.instance.logger.writeLog(TAG, "updateWaitTime")
        var counter = 0
        sortQueueList()
        var waitTimeFromList: Long = 0
        for (item in queueList) {
            val uId: Int? = item.uid
            if (uId != null && uId == userId) {
                break
            }
            counter += 1
            waitTimeFromList += item.bt ?: 0L
        }
        // Minutes already spent since QT are subtracted, rounded. With 1.6 elapsed, 8 becomes 8 −
        // 2 = 6.
        if (counter > 0) {
            AppController.instance.logger.writeLog(TAG, "counter :$counter")
            waitTime = waitTimeFromList - readTimeLapsedInChat().roundToLong()
            AppController.instance.logger.writeLog(TAG, "updateWaitTime waitTime in counter read qT: $waitTime")
        } else {
            waitTime = waitTimeFromList
        }
        updateUIForWaitTime()
    }

    // Builds the user and tracking query string for payment links, prefixed with '?'
    private fun userParamsForPayment(): String {
        var userParams = ""
        try {
            val tempReferAndTrackingString = UtilsKotlin.appendXBaseParam(referInfoAndTracking.getQueryParam())
            userParams = tempReferAndTrackingString
            // For example, "a=1" becomes "?a=1". An empty string, or one already starting with
            // '?', is kept as it is.
            if ((tempReferAndTrackingString.isNotEmpty()) && (tempReferAndTrackingString[0] != '?')) {
                userParams = "?$tempReferAndTrackingString"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return userParams
    }

    /**
     * Sets the queued flag on this expert's LiveSessionManager entry. When the map or the entry is
     * missing, nothing changes.
     */
    private fun writeFlagInLiveSessionManagerForUserAddedInQueue(isAddedInQueue : Boolean)
    {
        val allPsychicListMap = LiveSessionManager.hashMapEIDQueue
        if (allPsychicListMap != null) {
            val objPsychic = allPsychicListMap[expertUid] as PsychicObjectForListeners?
            if(objPsychic != null)
            {
                objPsychic.isAddedInQueue = isAddedInQueue
                LiveSessionManager.hashMapEIDQueue[expertUid] = objPsychic
            }
        }
    }

    /**
     * Needs setDefaultConfig to have run, so that the remote canvas is set. It marks the call
     * running, stops the UTC listener and creates the room node unless the is_cohost preference is
     * set.
     */
    fun connectUserOnVideoCallWithExpertOnLiveSession() {
        AppController.getInstance().logger.writeLog(TAG, "connectUserOnVideoCallWithExpertOnLiveSession routine")
        if(remoteZegoCanvasView != null) {
            isAudience = false
            agoraLiveSessionFirebaseListeners.blIsLiveCallRunning = true
            agoraLiveSessionFirebaseListeners.removeUTCListener(expertUid)
            AppController.getInstance().logger.writeLog(TAG, "startMain: LiveSessionConstants.IS_CUSTOMER_COHOST =")
            val prefs = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
            val iSCoHost: Boolean = prefs.getBoolean("is_cohost", false)
            if (!iSCoHost) {
                agoraLiveSessionFirebaseListeners.createRoomNodeWithUserDetails(expertUid, userInfo, isAudioCall)
            }
        }
    }

    /**
     * On each touch-down, any expanded sheet whose matching view's visible bounds do not contain
     * the touch collapses. The event is always passed on.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (::bottomSheetConnectedBehavior.isInitialized) {
                if (bottomSheetConnectedBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    val outRect = Rect()
                    binding.connectedSheet.root.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        bottomSheetConnectedBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
            if (::bottomSheetWaitingListBehavior.isInitialized) {
                if (bottomSheetWaitingListBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    val outRect = Rect()
                    binding.waitlistSheet.root.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        bottomSheetWaitingListBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
            if (::bottomSheetSendGiftBehavior.isInitialized) {
                if (bottomSheetSendGiftBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    val outRect = Rect()
                    binding.sendGiftSheet.root.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        bottomSheetSendGiftBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Permission callback from PermissionUtils; only a grant opens the connect sheet.
     */
    override fun getPermissionResult(isPermissionGiven: Boolean) {
        if (isPermissionGiven) {
            setupConnectCallBottomSheetDialog()
        }
    }

    /**
     * Collapses the first expanded sheet, in the order connect, waiting, gift, and stops there.
     */
    override fun onBackPressed() {
        if (::bottomSheetConnectedBehavior.isInitialized) {
            if (bottomSheetConnectedBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetConnectedBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                return
            }
        }
        if (::bottomSheetWaitingListBehavior.isInitialized) {
            if (bottomSheetWaitingListBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetWaitingListBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                return
            }
        }
        if (::bottomSheetSendGiftBehavior.isInitialized) {
            if (bottomSheetSendGiftBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetSendGiftBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                return
            }
        }
        // With no sheet open, audience members get the exit confirmation and co-hosts the
        // leave-queue dialog.
        if (isAudience) {
            exitFromLiveSession()
        } else {
            showDisconnectFromWaitListConfirmationDialog()
        }
    }

    /**
     * Keeps the call-type radios opposite, on the UI thread.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.rdbtn_call -> {
                val videoOrAudioRoutine = Runnable { setAudioToggleOpposite(this, isChecked) }
                runOnUiThread (videoOrAudioRoutine)
                AppController.getInstance().logger.writeLog(TAG, "video call service selected")
            }

            R.id.rdbtn_chat -> {
                val videoOrAudioRoutine = Runnable { setVideoToggleOpposite(this, isChecked) }
                runOnUiThread(videoOrAudioRoutine)
                AppController.getInstance().logger.writeLog(TAG, "audio call service selected")
            }
        }
    }

    /**
     * Appends the new queue entry, recomputes the wait, rebuilds the display list and logs the
     * queue.
     */
    override fun onChildAddedInQueueList(lstObj: WaitingQueueListModel) {
        AppController.getInstance().logger.writeLog(TAG, "onChildAddedInQueueList " + Gson().toJson(lstObj))
        lstObj?.let {
            queueList.add(it)
            updateWaitTime()
            updateWaitListForHourGlass()
            printWaitListInLogs()
        }
    }

    /**
     * Removes the entry whose uid equals the string read as an integer, then recomputes. When the
     * entry was this user's, the queued flag is cleared and the queue views reset.
     */
    override fun onChildRemovedFromQueueList(uid: String) {
        AppController.getInstance().logger.writeLog(TAG, "onChildRemovedFromQueueList uid: " + uid)
        var removedAtIndex = -1
        var i = 0
        for (queueUser in queueList) {
            // Stops at the first match, so only one entry is removed per callback.
            if (queueUser.uid == uid?.toInt()) {
                removedAtIndex = i
                break
            }
            i++
        }
        if (removedAtIndex > -1 && (removedAtIndex < queueList.size)) {
            AppController.getInstance().logger.writeLog(TAG, "onChildRemovedFromQueueList removed at index: " + removedAtIndex)
            queueList.removeAt(removedAtIndex)
            updateWaitTime()
            updateWaitListForHourGlass()
            printWaitListInLogs()
            if (uid?.toInt() == userInfo?.user?.userId) {
                writeFlagInLiveSessionManagerForUserAddedInQueue(false)
                updateUIWhenUserAddOrRemoveInQueue()
            }
        }
    }

    /**
     * Single click handler for every view registered with the activity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // The menu dismissal is posted to the UI thread, and back handling runs in finally
            // even if posting fails.
            R.id.ll_exit -> {
                try {
                    val exitLiveSessionRoutine = Runnable { dismissBottomSheetBinding(this) }
                    runOnUiThread(exitLiveSessionRoutine)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    onBackPressed()
                }
            }

            R.id.ll_waiting_queue -> {
                showWaitingBottomSheetDialog()
                setWaitingTimeToUIBtn()
            }

            R.id.rdbtn_call -> {
                isAudioCall = false
            }

            R.id.rdbtn_chat -> {
                isAudioCall = true
            }

            // Both this case and iv_exit_queue show the leave dialog; they differ only in
            // blKeepUTCNode.
            R.id.iv_end_call -> {
                blKeepUTCNode = false
                showDisconnectFromWaitListConfirmationDialog()
            }

            R.id.iv_close_bottom_sheet -> {
                val closeBottomSheetRoutine = Runnable { collapseConnectedSheet(this) }
                runOnUiThread(closeBottomSheetRoutine)
            }

            // The gift sheet's close icon collapses it; this view exists only after the gift sheet
            // was set up.
            R.id.ivClose -> bottomSheetSendGiftBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            R.id.iv_send1 -> {
                val sendCommentRoutine = Runnable { onClickSendMessage(this) }
                runOnUiThread(sendCommentRoutine)
            }

            R.id.tv_new_msg -> {
                val createCollectionRoutine = Runnable { refreshMessages(this) }
                runOnUiThread(createCollectionRoutine)
            }

            R.id.iv_videoo -> {
                val videoOnAndOffRoutine = Runnable { toggleVideo(this) }
                runOnUiThread(videoOnAndOffRoutine)
            }

            R.id.iv_audio -> {
                val muteOrUnMuteAudioRoutine = Runnable { toggleAudio(this) }
                runOnUiThread(muteOrUnMuteAudioRoutine)
            }

            // Runs handleBackPress on the UI thread, and falls back to onBackPressed when posting
            // throws.
            R.id.iv_cross -> {
                try {
                    val removeUsersRequestRoutine = Runnable { handleBackPress(this) }
                    runOnUiThread(removeUsersRequestRoutine)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onBackPressed()
                }
            }

            R.id.iv_share -> {
                shareExpertViaWhatsApp()
            }

            R.id.iv_menu -> {
                showMenuBottomSheetDialog()
            }

            R.id.iv_heart -> {
                if (LiveSessionConstants.IS_CUSTOMER_BLOCKED) {
                    showUserBlockedByExpertPopUp()
                } else {
                    onClickFavourite()
                }
            }
            // Only audience members can open the expert's profile from the name.
            R.id.ll_exp_name ->{
                try {
                    if (isAudience) {
                        val intent = Intent(this, PsyDetailActivity::class.java).putExtra("psy_id", expertUid)
                        startActivity(intent)
                    }
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                }
            }
            // The gift sheet needs an account and a loaded wallet response, and a customer blocked
            // by the expert gets the block popup instead.
            R.id.ivSendGift -> {
                if(checkUserInfoHelper?.getAccountInfo() == null){
                    showLoginPopup()
                }else if (walletBalanceAndExpertPriceResponse != null ) {
                    if (LiveSessionConstants.IS_CUSTOMER_BLOCKED) {
                        showUserBlockedByExpertPopUp()
                    } else {
                        showSendGiftBottomSheetDialog()
                    }

                }

            }


            // A call request needs an account and a loaded wallet response, then camera and audio
            // permissions. getPermissionResult opens the connect sheet on grant.
            R.id.rl_call -> {
                if(checkUserInfoHelper?.getAccountInfo() == null){

                    showLoginPopup()
                }else if (walletBalanceAndExpertPriceResponse != null) {

                    if (permissionUtils != null) {
                        permissionUtils!!.setPermissions(PermissionsListSealedClass.Companion.fromLabel("Camera_and_Audio").permissionList)
                        permissionUtils?.permissionType = PermissionsListSealedClass.Companion.fromLabel("Camera_and_Audio").label
                        permissionUtils!!.handlePermissionStatus()

                    }
                }
            }

            R.id.iv_exit_queue -> {
                blKeepUTCNode = true
                showDisconnectFromWaitListConfirmationDialog()
            }

            // Messaging needs a first name that is null or non-blank and a non-blank display name.
            // Otherwise the name dialog collects a name first.
            R.id.tv_add_comment -> {
                if(checkUserInfoHelper?.getAccountInfo() != null) {
                    val name = userInfo!!.user.firstName
                    if ((name == null || name.trim().isNotEmpty()) && userInfo!!.user.displayName.trim().isNotEmpty()) {
                        showAddMsgBottomSheetDialog()
                    } else {
                        showRequiredNameDialog()
                    }
                }else{
                    showLoginPopup()
                }
            }
        }
    }

    /**
     * Asks the system for the permissions, using the activity method on API 23 and later and
     * ActivityCompat below.
     */
    override fun requestPermissions(permissionList: List<String>, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissionList.toTypedArray(), requestCode)
        } else {
            ActivityCompat.requestPermissions(this, permissionList.toTypedArray(), requestCode)
        }

        //set Permission Requested
        val permissionPreference = PermissionPreference(this)
        for (permission in permissionList) {
            permissionPreference.setPermissionRequested(
                permission
            )
        }
    }

    //This method is for when their is selected gift for user
    override fun onGiftClicked(position: Int, price: Double, id: Int, name: String?) {
        // Stores the picked gift and re-evaluates the Send and Recharge buttons against the wallet
        // balance.
        this.selectedGiftPrice = price
        this.selectedGiftId = id
        selectedGiftName = name.orEmpty()
        setGiftSendButtonVisibility()
        setGiftRechargeButtonVisibility()
    }

    /**
     * A room node for this user means the expert connected them: the queue flag is cleared, the
     * connected views shown and local media published.
     */
    override fun onRoomChildAdded(roomUserDetailModel: RoomUserDetailModel) {
        AppController.getInstance().logger.writeLog(
            TAG,
            "onFetchRoomUserData: " + Gson().toJson(roomUserDetailModel)
        )
        this.roomUserDetail = roomUserDetailModel
        if ((roomUserDetailModel.uid ?: 0) == userId) {
            writeFlagInLiveSessionManagerForUserAddedInQueue(false)
            updateUIWhenUserAddOrRemoveInQueue()
            showUIViewForCallConnect()

            joinAsCoHost()
        } else {
            updateUIWhenUserAddOrRemoveInQueue()
            // Any other uid plays that co-host's stream; channel 77 and uid 12 give
            // "cohost_77_12".
            setupCoHostVideo("cohost_" + channelID + "_" + this.roomUserDetail?.uid)
            showUIViewsWhenOtherUserConnectedAsCostHost()
        }

    }

    //Override This Method
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for the request code this activity compares against re-run the permission
        // check and its dialog.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            permissionUtils?.apply {
                showPermissionDialog(this.checkPermissions(true).finalStatus)
            }
        }
    }

    //This method is for PlayingAnimation
    fun playAnimation(giftId: String) {
        // A cached GiftJson<id> file plays at once. Otherwise the file is downloaded and played
        // when saved. Errors are printed.
        try {
            binding.connectingAnimation.visibility = View.VISIBLE
            binding.connectingAnimation.bringToFront()
            val giftJson = "GiftJson" + giftId
            val file = File(filesDir, giftJson)
            if(!file.exists()){
                downloadAndSaveGiftsZip(giftId,true)
            }else{
                val inputStream: FileInputStream = applicationContext.openFileInput(giftJson)
                binding.connectingAnimation.setAnimation(inputStream, giftId)
                binding.connectingAnimation.playAnimation()
            }

        } catch (ex: Exception) {
            print(ex.message)
        }
    }

    fun psychicObject(psychicObjectForListeners: PsychicObjectForListeners) {
        this.psychicObjectForListeners = psychicObjectForListeners
    }

    /**
     * A new intent restarts the screen: this instance finishes and the intent launches a fresh
     * one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        finish()
        startActivity(intent)
    }

    /**
     * When this user's node is removed, the call ends without the end-session API and the queue
     * options return. For another user's node, the co-host views hide. roomUserDetail is cleared
     * afterwards in both cases.
     */
    fun onExpertRoomNodeRemoved(roomUserDetailModel: RoomUserDetailModel) {
        AppController.getInstance().logger.writeLog(TAG, "onExpertRoomNodeRemoved")

        if ((roomUserDetailModel.uid ?: 0) == userId) {
            blRemoveUTCNode = false
            leaveCurrentCall()
            updateUIForCallEnd()
        } else {
            hideUIViewsWhenOtherUserDisconnectedAsCoHost()

        }
        this.roomUserDetail = null
    }

    /**
     * Hides the joining text and refreshes the expert header, the waiting count and the queue
     * views.
     */
    fun showUIViewsForAudience(blRemoveTimer: Boolean) {

        AppController.getInstance().logger.writeLog(TAG, "showUIViewsForAudience : " + blRemoveTimer)

        runOnUiThread {
            binding.tvJoiningText.visibility = View.GONE
        }
        setDataToUIViewsForAudience(blRemoveTimer)
        setWaitingTimeToUIBtn()
        updateUIWhenUserAddOrRemoveInQueue()

    }

    /**
     * Cancels the countdown if one exists; safe to call when none was started.
     */
    fun stopSessionTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Refreshes the waiting badge and the waiting sheet's elapsed-time text from QT.
     */
    override fun onFetchQueueData() {
        AppController.getInstance().logger.writeLog(TAG, "onFetchQueueData callback")
        setWaitingTimeToUIBtn()
        var startQueueServiceTime = liveSessionPrefs.getLong("QT")
        runOnUiThread { updateTaskTime(startQueueServiceTime, binding.waitingSheet.waitTimeText) }
        // The wait timer is only started when a queue start time was stored under "QT".
        if (startQueueServiceTime > 0) {
            updateWaitTime()
        }

    }

    /**
     * Formats the elapsed time as hh:mm:ss; 3,723,000 ms gives "01:02:03".
     */
    private fun updateTaskTime(startQueueServiceTime: Long, textView: TextView) {
        val timeInMilliseconds = System.currentTimeMillis() - startQueueServiceTime
        val hours = timeInMilliseconds / (1000 * 60 * 60)
        val minutes = (timeInMilliseconds % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (timeInMilliseconds % (1000 * 60)) / 1000
        textView.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * The shown count is LiveSessionConstants.CONFIG_VIEWER_COUNT plus the room member count.
     */
    fun updateAndShowViewerCount(memberCount: Int) {
        val displayCount: Float = (LiveSessionConstants.CONFIG_VIEWER_COUNT + memberCount).toFloat()

        AppController.getInstance().logger.writeLog(
            TAG,
            "updateAndShowViewerCount1: " + LiveSessionConstants.CONFIG_VIEWER_COUNT
        )

        runOnUiThread {
            updateViewerCountText(displayCount, this@JoinChannelActivity)
        }
    }

    /**
     * Sets the global Constants.isHoroscopeLoaded flag on every resume.
     */
    override fun onResume() {
        super.onResume()
        Constants.isHoroscopeLoaded = true
    }

    /**
     * Saves the session before pausing, only while this user holds the room node.
     */
    override fun onPause() {
        if (roomUserDetail != null && (roomUserDetail?.uid ?: 0) == userId) {
            saveConnectedUserDetails()
        }
        super.onPause()
    }


    /**
     * Shows the login message and finishes the screen.
     */
    fun showLoginPopup() {
        runOnUiThread {
            AppController.getInstance().logger.writeLog(TAG, "CALL END UNAUTHORIZED 4")
            com.valmedor.util.showMessage(this@JoinChannelActivity, getString(R.string.invite_card_please_login))
            finish()
        }
    }





    // Lifecycle and callback members the pieces call but none of them held, written from the
    // helpers beside this class (JoinChannelWallet*Status/Proceed, LiveSessionManager callers).

    /** The signed-in user's id (0 when nobody is signed in), as the token callbacks read it. */
    internal val currentUserId: Int
        get() = userId

    /**
     * The order is binding, intent extras, UI (which creates apiViewModel), objects and observers,
     * then the live-channel check.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinChannelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntents()
        initUI()
        initObjects()
        // The session screen is built only while the expert's channel is still live; otherwise
        // handleLiveChannelCheck sends the user to the main screen.
        getLiveChannelExists { isExist -> handleLiveChannelCheck(this, isExist) }
    }

    /**
     * Stops the countdown, then leaves and destroys the engine before the activity is torn down.
     */
    override fun onDestroy() {
        stopSessionTimer()
        logOutZegoRoom()
        super.onDestroy()
    }

    /** The expert accepted this viewer's call request: the co-host session is opened on the server. */
    fun onExpertCallAccept(eid: Int) {
        AppController.getInstance().logger.writeLog(TAG, "onExpertCallAccept $eid")
        // Events for a different expert are ignored.
        if (eid != expertUid) return
        isOnCallAccept = true
        callCoHostJoinLiveSessionApi()
    }

    /** The expert declined (or the request failed): the call ends and the viewer stays in the audience. */
    fun onExpertCallDecline(eid: Int) {
        AppController.getInstance().logger.writeLog(TAG, "onExpertCallDecline $eid")
        // Events for a different expert are ignored. Otherwise the accepted flag is cleared before
        // the call is left.
        if (eid != expertUid) return
        isOnCallAccept = false
        leaveCurrentCall()
        updateUIForCallEnd()
    }

    /**
     * 401 refreshes the token and retries through JoinChannelWalletBalanceProceed. OK stores the
     * response. No-internet shows the poor-network message.
     */
    private fun onWalletBalanceChanged(response: WalletBalanceAndExpertPriceResponse?) {
        when (AppController.pendingCount) {
            StatusCode.Unauthorized.value -> JoinChannelWalletBalanceStatus(this)
                .refreshToken(JoinChannelWalletBalanceProceed(this))
            StatusCode.OK.value -> if (response != null) {
                walletBalanceAndExpertPriceResponse = response
                // The loader shown on joining closes here, unless Connect now waits on this balance.
                if (!isConnectNowBtnClicked) runOnUiThread { if (dialog.isShowing()) dialog.dismiss() }
                if (isConnectNowBtnClicked) {
                    isConnectNowBtnClicked = false
                    runOnUiThread { if (dialog.isShowing()) dialog.dismiss() }
                    addUserToLSTNodeOnFirebase()
                }
            }
            StatusCode.NO_INTERNET.value -> showMessageDialog(this@JoinChannelActivity, getString(R.string.poor_network))
        }
    }

    /**
     * Only the no-internet failure is reported. The icon already shows the removed state.
     */
    private fun onRemoveFavChanged(statusCode: Int?) {
        if (statusCode == null && AppController.pendingCount == StatusCode.NO_INTERNET.value) {
            showMessageDialog(this@JoinChannelActivity, getString(R.string.poor_network))
        }
    }

    /**
     * After a wallet refresh the gift buttons are re-evaluated against the stored balance. 401
     * refreshes the token and retries through JoinChannelWalletRefreshProceed.
     */
    private fun onWalletRefreshChanged(response: OperationResponse?) {
        when (AppController.pendingCount) {
            StatusCode.Unauthorized.value -> JoinChannelWalletRefreshStatus(this)
                .refreshToken(JoinChannelWalletRefreshProceed(this))
            StatusCode.OK.value -> if (response != null) {
                setGiftRechargeButtonVisibility()
                setGiftSendButtonVisibility()
            }
        }
    }

    /** Back from a payment screen: the wallet is read again. */
    private fun onStartForResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            callApiForWalletBalanceAndExpertPrice(false)
        }
    }

    /** Back from a recharge made to send a gift: the wallet is refreshed, then the gift sheet reopens. */
    private fun onStartForGiftsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            isRechargeDoneForGift = true
            callWalletRefreshWithoutTokenApi()
        }
    }

}
