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

class JoinChannelActivity : Hilt_JoinChannelActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, SendGiftAdapter.SendGiftListener,
    PermissionUtils.RequestPermissionsInterface {

    private var PERMISSIONS_REQUEST_CODE = 0
    private var waitTime: Long = 0
    private var channelID: Int = 0
    var currencyID: Int = 0
    private var schd_Date: String? = null
    private var customerName: String? = null
    private var expertName: String? = null
    private var customerProfilePic: String? = null
    private var expertProfilePic: String? = null
    private var customerHoroscopeProfilePic: String? = null
    private var horoscopeProfilePicList: java.util.ArrayList<String>? = null
    private var fromNavigation: Int? = null
    private var paymentBottomSheetDialog: BottomSheetDialog? = null
    private var paymentGateway: Int = 0
    private lateinit var apiViewModel: ApiViewModel
    private lateinit var apiViewModelMain: ApiViewModel
    private var guestUserScheduledChannelDetailResult: GuestUserScheduledChannelDetailResult? = null
    private var lapsedTime: Long = 0
    private var countDownTimer: CountDownTimer? = null

    @Inject
    lateinit var customerOfferLoader: CustomerOfferLoader

    private var isAudioCall: Boolean = false
    private var isExpertFavourite: Boolean = false
    private var isRechargeDoneForGift = false
    private var isTestUser = false
    var isComeFromNotificationWhenAppKill = false
    val TAG = JoinChannelActivity::class.simpleName

    private var liveSessionPrimaryKey: Int? = null
    private var liveSessionPrefs: LiveSessionPrefs? = null

    private var deepLinkUrl: String? = null

    var isMyGiftAnimationPlaying = false
    var isRemoteGiftAnimationPlaying = false

    private var appID: String = ""
    private var appSign: String? = null
    private var userName: String = ""

    private var engine: ZegoExpressEngine? = null
    private var zegoUser: ZegoUser? = null
    private var captureConfig: ZegoCustomVideoCaptureConfig? = null
    private var cohostZegoCanvasView: ZegoCanvas? = null
    var remoteZegoCanvasView: ZegoCanvas? = null

    private var isLocalAudioEnabled = true
    private var isLocalVideoEnabled = true
    private var isAudience = true
    private var isAudioEnabled = true

    var audienceUid = 0
    private var bottomSheetAddMsgDialog: BottomSheetDialog? = null
    private var blKeepUTCNode = false
    private var blRelaunchToConnect = false
    var blRemoveUTCNode: Boolean = false
    var callOnce: Boolean = false
    private var expertUid: Int = 0
    private var isConnectNowBtnClicked = false
    private var permissionUtils: PermissionUtils? = null
    private var platform = 1

    private var waitingQueueList = java.util.ArrayList<WaitingQueueListModel>()
    private var queueList = java.util.ArrayList<WaitingQueueListModel>()
    private var rechargePlans: List<PlanViewModel> = ArrayList()
    private var ipAddress: String = ""

    private var walletBalanceAndExpertPriceResponse: WalletBalanceAndExpertPriceResponse? = null
    private var bottomSheetBinding: BottomSheetDialog? = null
    private var isInQueue = false
    private var bottomSheetConnectedBehavior: BottomSheetBehavior<RelativeLayout>? = null

    var messagingRecyclerviewAdapter: MessagingRecyclerviewAdapter? = null
    var messagingList = java.util.ArrayList<MessagingModel>()
    lateinit var binding: ActivityJoinChannelBinding
    private var viewModelView: AgoraApiViewModel? = null
    private var psychicObjectForListeners: PsychicObjectForListeners? = null
    private lateinit var agoraLiveSessionFirebaseListeners: AgoraLiveSessionFirebaseListeners
    private var roomUserDetail: RoomUserDetailModel? = null

    /**
     * A zero-decimal format rounds half up, so 49.5 shows as "50" and 49.4 as "49".
     */
    private var priceFormat = "%.0f"

    var selectedGiftPrice = 0.0
    private var selectedGiftId = 0
    var selectedGiftName = "Gift"
    private var bottomSheetSendGiftBehavior: BottomSheetBehavior<RelativeLayout>? = null
    private var giftItemsList: ArrayList<GiftItems> = ArrayList()
    private var bottomSheetWaitingListBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var isOnCallAccept = false

    var showJoinedMessage: Boolean = false
    private var iconUrl = ""
    private var animationUrl = ""


    private val notificationAction = 3


    private val walletBalanceObserver: Observer<WalletBalanceAndExpertPriceResponse> =
        Observer { response ->
            onWalletBalanceChanged(response)
        }

    private val getCoHostJoinSessionObserver: Observer<NetworkResult<CoHostJoinLiveSessionResponseModel>> =
        Observer { response ->
            onCoHostJoinSessionChanged(response)
        }

    private val getEndSessionObserver: Observer<NetworkResult<EndSessionResponseModel>> =
        Observer { response ->
            onEndSessionChanged(response)
        }


    /**
     * registerForActivityResult must be called during field initialisation, before the activity
     * reaches STARTED. Moving it into a click handler would throw.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onStartForResult(result)
        }


    private val guestUserScheduledChannelDetailObserver: Observer<GuestUserScheduledChannelDetailResult> =
        Observer { result ->
            onGuestUserScheduledChannelDetailChanged(result)
        }

    private val updateProfileObserverWhenSignUp = object : Observer<Int?> {
        override fun onChanged(value: Int?) {
            // The loader is dismissed before any branching, so it closes whatever status arrives,
            // including the token-refresh path.
            dialog.dismissLoader()
            AppController.getInstance().logger.d(
                TAG,
                "updateProfileObserver live session Status code: ${AppController.pendingCount}"
            )
            // AppController.pendingCount is read as the status code, not the observed value.
            // Statuses other than Unauthorized and OK fall through with no action beyond the
            // loader dismissal above.
            when {
                AppController.pendingCount == StatusCode.Unauthorized.value -> {
                    // On Unauthorized the token is refreshed, and further handling is left to
                    // UpdateProfileTokenCallback rather than done here.
                    AccessTokenStatus(this@JoinChannelActivity)
                        .refreshToken(UpdateProfileTokenCallback(this@JoinChannelActivity))
                }
                AppController.pendingCount == StatusCode.OK.value -> {

                    if (userInfo != null) {
                        // The name is split on single spaces. For "Ana Maria Cruz" the loop sets
                        // firstName to "Ana" and lastName to "Maria", because every index after 0
                        // reads name[1], so a third word is dropped. A one-word name leaves
                        // lastName empty.
                        val name = getUserName().split(" ")
                        var firstName = ""
                        var lastName = ""
                        if (name.size > 1) {
                            for (i in name.indices) {
                                if (i == 0) firstName = name[0] else lastName = name[1]
                            }
                        } else {
                            firstName = name[0]
                        }
                        userInfo!!.getUserDetail().setFirstName(firstName)
                        // The display name is set to the first name alone, so a two-word name
                        // shows only its first word.
                        userInfo!!.getUserDetail().setDisplayName(firstName)
                        userInfo!!.getUserDetail().setLastName(lastName)

                        // Store the updated login info as JSON in preferences
                        val gson = Gson()
                        val json = gson.toJson(userInfo)
                        // This overwrites the stored "login_info" JSON with the whole edited
                        // userInfo, not just the name fields.
                        AppPref.putStringPref(this@JoinChannelActivity, "login_info", json)
                    }

                }
            }
        }
    }

    /**
     * A non-null status code is ignored here. The poor-network dialog appears only when the value
     * is null and pendingCount equals NO_INTERNET.
     */
    private val addFavObserver: Observer<Int?> = Observer { statusCode ->
        if (statusCode == null) {
            if (AppController.pendingCount == StatusCode.NO_INTERNET.value) {
                showMessageDialog(getString(R.string.poor_network))
            }
        }
    }


    private val removeFavObserver: Observer<Int> = Observer { statusCode ->
        onRemoveFavChanged(statusCode)
    }

    private val walletRefreshObserver: Observer<OperationResponse> = Observer { response ->
        onWalletRefreshChanged(response)
    }

    private val getGiftsResponseObserver: Observer<GiftsListResponseModel> = Observer { response ->
        onGiftsResponseChanged(response)
    }

    private val getSendGiftsResponseObserver: Observer<Any> = Observer { response ->
        onSendGiftsResponseChanged(response)
    }

    /**
     * Same registration-time rule as startForResult: this must stay a property initialiser.
     */
    private val startForGiftsResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onStartForGiftsResult(result)
        }

    // Builds the twelve horoscope picture URLs and picks one at random for the customer
    private fun addHoroscopeProfilePicToList() {
        horoscopeProfilePicList = java.util.ArrayList()
        // Indices 0 to 11 are substituted for "@INDEX_NO@", giving twelve URLs. The list is
        // rebuilt from scratch on every call.
        for (i in 0 until 12) {
            horoscopeProfilePicList?.add(
                Constants.USER_HOROSCOPE_PROFILE_PICTURE.replace("@INDEX_NO@", i.toString())
            )
        }
        // nextInt(12) yields 0 to 11, which matches the list size, so it[nextInt] stays in bounds.
        // If the loop count changes, this bound must change with it.
        val nextInt = Random().nextInt(12)
        horoscopeProfilePicList?.let {
            customerHoroscopeProfilePic = it[nextInt]
        }
    }

    private fun addUserToLSTNodeOnFirebase() {
        // The "is_cohost" flag defaults to false when absent, so only a stored true makes a
        // co-host skip creating the Firebase list node.
        if (!getSharedPreferences("Dashaspeaks", 0).getBoolean("is_cohost", false)) {
            agoraLiveSessionFirebaseListeners.createListNodeWithUserDetails(expertUid, userInfo, isAudioCall)
        }
        // This runs for co-hosts and regular users alike, whether or not a node was created.
        performOperationWhenUserAddedInQueue()
    }

    private fun callApiForWalletBalanceAndExpertPrice(isBlock: Boolean) {
        // The argument order is channel, expert, currency, logged-in user, then isBlock, and it
        // must match the request constructor.
        val request = WalletBalanceAndExpertPriceRequest(
            channelID,
            expertUid,
            currencyID,
            getLoggedInUserId(),
            isBlock
        )
        // This only starts the request. No result is returned to the caller here.
        apiViewModelMain.getWalletBalanceAndExpertPrice(request)
        AppController.getInstance().logger.d(TAG, "callApiForWalletBalanceAndExpertPrice")
    }

}
